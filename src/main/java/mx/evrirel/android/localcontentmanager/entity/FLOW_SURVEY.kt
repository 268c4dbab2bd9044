/*
 * Question kinds; Gson matches JSON strings to these constants by exact name.
 */
package mx.evrirel.android.localcontentmanager.entity

enum class FLOW_SURVEY {
    radio_button, binary, range, multiple_option, number, open, rating, emoji, description
}

/*
 * Holds items Gson parses from a JSON "value" array; the list starts empty.
 */
package mx.evrirel.android.localcontentmanager.i_c

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ListCategories {
    @SerializedName("value")
    var value:ArrayList<GenericItem> = arrayListOf()

}

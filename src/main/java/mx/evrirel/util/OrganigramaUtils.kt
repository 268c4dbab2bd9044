/*
 * Declares an empty class in the util package, with no members or companion object.
 */
package mx.evrirel.util

class OrganigramaUtils {

}

/*
 * Gson-parsed holder for two GenericItem arrays keyed "files" and "subcategories"; a missing key
 * leaves its list empty.
 */
package mx.evrirel.android.localcontentmanager.i_c

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ListDetailCategories {
    @SerializedName("files")
    var files:ArrayList<GenericItem> = arrayListOf()
    @SerializedName("subcategories")
    var subcategories:ArrayList<GenericItem> = arrayListOf()
}

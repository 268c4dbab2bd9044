/*
 * Holds JSON-mapped StrategyNote items under "news" and category names under "categories", both
 * starting as empty lists.
 */
package mx.evrirel.android.localcontentmanager.strategy

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ListStrategyNews {

    @SerializedName("news")
    var news: ArrayList<StrategyNote>? = ArrayList<StrategyNote>()

    @SerializedName("categories")
    var categories: ArrayList<String>? = ArrayList<String>()
}

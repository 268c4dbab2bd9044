/*
 * Backs a search dropdown of lost items. Once the typed query is long enough, the filter's
 * performFiltering calls LostThingsRepository.searchItems, and that call's callback replaces
 * resultList and notifies the list. getCount, getItem and getView read only resultList, not the
 * ArrayAdapter's own storage, so resultList decides which rows appear. Each returned item gets the
 * query stored in spannable, so getView can bold it inside the upper-cased description. An empty
 * reply becomes a single placeholder row, and any exception in the callback invalidates the data
 * set.
 */
package com.lantanor.discovermovies.Adapters

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import java.util.Locale
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity.LostSearchResponse
import mx.evrirel.android.localcontentmanager.Entity.LostSearchResponse.LostItem
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.LostThingsRepository
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class SearchLostItemAdapter (context: Context, client : ServerClient, local:LocalData?): ArrayAdapter<LostItem>(context,
    R.layout.cardview_org_search
), Filterable {

    /**
     * Holds the rows currently shown. The filter callback replaces it as a whole, either with the
     * server's categories list or with a one-item placeholder list.
     */
    lateinit var resultList: List<LostItem>
    private var resourceId: Int = R.layout.cardview_org_search
    var service : ServerClient = client
    var localData : LocalData?  = local
    var category : String? = ""


    /**
     * Counts resultList rather than the base adapter's items, so the dropdown's size follows the
     * last search.
     */
    override fun getCount(): Int {
        return resultList.size
    }

    override fun getItem(index: Int): LostItem? {
        return resultList[index]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var view: View? = convertView

        // Reuses the recycled row when the list supplies one and inflates the card layout only
        // otherwise.
        if (view == null) {
            val vi: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = vi.inflate(resourceId, null)
        }

        val result = resultList[position]

        if (result != null && view != null) {


            // spannable holds the query the filter stamped on the item. The placeholder row never
            // gets one, so nothing is passed to bold there.
            var quote = result?.spannable
            // The description and the query are both upper-cased with the default locale, so they
            // reach setTextWithSpan in the same case.
            var resultDesc = "${result.itemInfo}"


            // Highlights the searched text inside the item description
            Utilies.setTextWithSpan(view.findViewById<TextView>(R.id.cardview_org_Search_name), resultDesc.toString().uppercase(Locale.getDefault()),quote?.uppercase(Locale.getDefault()),StyleSpan(Typeface.BOLD))

            // The second line shows where and when the item was collected: place P and date D
            // render as "P. D".
            view.findViewById<TextView>(R.id.cardview_org_search_staff_area).setText(
                "${result.placeCollection}. ${result.dateCollection}"
            )

        }

        return view!!
    }



    fun setCategoty(selectedCategory: String?) {
        category = selectedCategory
    }

    override fun getFilter(): Filter {

        return object : Filter(){

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                // Refreshes only when the FilterResults report at least one row; null results or a
                // count of 0 invalidate the view instead.
                if ((results?.count ?: -1) > 0) notifyDataSetChanged() else notifyDataSetInvalidated()

            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {


                val filterResults = FilterResults()

                constraint?.let {
                    // Searches only when the query is longer than Constants.SEARCH_LIMIT and is
                    // not a single space. Shorter input returns empty FilterResults and leaves
                    // resultList as it was.
                    if (it.length > Constants.SEARCH_LIMIT && !it.equals(" "))
                        // The repository URL-encodes the query as UTF-8.
                        LostThingsRepository.searchItems(context,
                            constraint.toString(), service, localData){


                                // The branch below is chosen from response alone, not from
                                // success.
                                success: Boolean, response: LostSearchResponse? ->
                            try {



                                var results = response?.categories

                                // Only a non-null, empty categories list takes this branch. A null
                                // response goes to the else branch, where the !! throws and the
                                // catch handles it.
                                if(response?.categories?.isEmpty() == true){

                                    // Single placeholder row telling that nothing was found
                                    val item = LostItem()
                                    item.itemInfo = context.getString(R.string.organigrama_not_results)

                                    val notificationArrayList : ArrayList<LostItem> = ArrayList()
                                    notificationArrayList.add(item)

                                    filterResults.values = notificationArrayList
                                    filterResults.count = notificationArrayList.size

                                    resultList = notificationArrayList
                                    notifyDataSetChanged()

                                }
                                else {

                                    results?.forEach {

                                        // Stamps the query on each item for getView's
                                        // highlighting.
                                        it?.spannable = constraint!!.toString()

                                    }


                                    filterResults.values = results
                                    filterResults.count = response?.categories!!.size
                                    resultList = response?.categories!!

                                    notifyDataSetChanged()
                                }


                            } catch (e: Throwable) {
                                e.printStackTrace()
                                // A failure here leaves resultList as it was and marks the shown
                                // data invalid.
                                notifyDataSetInvalidated()
                            }

                        }
                }



                // Returned at once; the rows reach the view through the callback's own assignment
                // to resultList and its notifyDataSetChanged.
                return filterResults

            }

        }
    }

}

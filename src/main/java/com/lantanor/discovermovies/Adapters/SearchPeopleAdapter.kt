/*
 * Backs a search dropdown of people from the organization chart. performFiltering URL-encodes the
 * query and calls OrganigramaRepository.searchOrganization, and the callback swaps resultList and
 * notifies the list. Each row shows the user's full name, upper-cased with the query bolded, above
 * the user's uo. An empty users list yields one placeholder row whose name is the no-results
 * string, and an exception in the callback invalidates the data set.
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
import java.net.URLEncoder
import java.util.Locale
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity.OrganizationResponse.OrganizationChart.User
import mx.evrirel.android.localcontentmanager.Entity.SearchResponse
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.OrganigramaRepository
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class SearchPeopleAdapter (context: Context, client : ServerClient, local : LocalData?): ArrayAdapter<User>(context,
    R.layout.cardview_org_search
), Filterable {

    /**
     * Rows currently shown. The search callback replaces this list, and getCount, getItem and
     * getView all read from it.
     */
    lateinit var resultList: ArrayList<User>
    private var resourceId: Int = R.layout.cardview_org_search
    var service : ServerClient = client
    var localData : LocalData?  = local

    override fun getCount(): Int {
        return resultList.size
    }

    override fun getItem(index: Int): User? {
        return resultList[index]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var view: View? = convertView

        // Inflates a new card only when the list has no recycled row to reuse.
        if (view == null) {
            val vi: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = vi.inflate(resourceId, null)
        }

        val user = resultList[position]

        if (user != null && view != null) {


            val quote = user?.spannable
            // Joins the three name parts with spaces: name A, lastName B and mothersLastName C
            // become "A B C" before upper-casing.
            val userDesc = "${user.name} ${user.lastName} ${user.mothersLastName}"


            // Highlights the searched text inside the full name
            Utilies.setTextWithSpan(view.findViewById<TextView>(R.id.cardview_org_Search_name),
                userDesc.uppercase(Locale.getDefault()),quote?.uppercase(Locale.getDefault()),StyleSpan(Typeface.BOLD))

     // The second line of the card shows the user's uo field.
     view.findViewById<TextView>(R.id.cardview_org_search_staff_area).setText(
         "${user.uo}")


        }

        return view!!
    }

    override fun getFilter(): Filter {

return object : Filter(){

     override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

         // Notifies a change when at least one row came back; null results or a count of 0
         // invalidate the view.
         if ((results?.count ?: -1) > 0) notifyDataSetChanged() else notifyDataSetInvalidated()

     }

    override fun performFiltering(constraint: CharSequence?): FilterResults {


        val filterResults = FilterResults()

        constraint?.let {
        // Skips the search unless the query is longer than Constants.SEARCH_LIMIT and is not a
        // single space.
        if (it.length > Constants.SEARCH_LIMIT && !it.equals(" "))
         // Encodes the query as UTF-8 form data before the call, so "a b" is sent as "a+b".
         OrganigramaRepository.searchOrganization(context,URLEncoder.encode(constraint.toString(), "UTF-8"), service, localData){


             success: Boolean, response: SearchResponse? ->
            try {



                var results = response?.users

                // Only a non-null, empty users list gives the placeholder. A null response reaches
                // the !! in the else branch, and the catch then handles it.
                if(response?.users?.isEmpty() == true){

                    // Single placeholder row telling that nobody was found
                    val user : User = User()
                    // The placeholder carries the message in name; its other name parts keep the
                    // values User() gives them and still appear in the joined name in getView.
                    user.name  = context.getString(R.string.organigrama_not_results)

                    val notificationArrayList : ArrayList<User> = ArrayList<User>()
                    notificationArrayList.add(user)

                    filterResults.values = notificationArrayList
                    filterResults.count = notificationArrayList.size

                    resultList = notificationArrayList
                    notifyDataSetChanged()

                    }
                else {

                    results?.forEach {

                        // Each user keeps the raw, unencoded query, so the bolding matches the
                        // text as typed.
                        it?.spannable = constraint!!.toString()

                    }


                    filterResults.values = results
                    filterResults.count = response?.users!!.size
                    resultList = response?.users!!

                    notifyDataSetChanged()
                }


            } catch (e: Throwable) {
                e.printStackTrace()
                // Any exception in the callback leaves resultList as it was and marks the shown
                // data invalid.
                notifyDataSetInvalidated()
                }

        }
        }

        // Returned at once; the callback's assignment to resultList and its own notify calls are
        // what update the rows.
        return filterResults

    }

}
    }

}

package mx.evrirel.adapters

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
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.AreaForServicesRepository
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

/**
 * Adaptador personalizado que proporciona sugerencias de áreas basadas en la entrada del usuario.
 * Filtra las áreas según el texto ingresado.
 */
class UbicationsAdapter(context: Context, private val serverClient: ServerClient) :
    ArrayAdapter<Entity.Area>(context, R.layout.cardview_ubications_element), Filterable {
    private val TAG = "Audi-UbicationsInner"
    /**
     * Must be assigned before the list is displayed, because getCount, getItem and getView read it
     * directly.
     */
    lateinit var resultList: ArrayList<Entity.Area>
    private var resourceID = R.layout.cardview_ubications_element

    /**
     * Obtiene el número total de elementos en la lista de resultados.
     * @return El tamaño de la lista de resultados.
     */
    override fun getCount() = resultList.size

    /**
     * Obtiene el elemento en la posición especificada.
     * @param position La posición del elemento en la lista de resultados.
     * @return El elemento en la posición especificada.
     */
    override fun getItem(position: Int) = resultList[position]
    /**
     * Obtiene la vista de un elemento en la posición especificada.
     * @param position La posición del elemento en la lista de resultados.
     * @param convertView La vista reciclada para reutilizar.
     * @param parent El grupo de vistas principal.
     * @return La vista del elemento en la posición especificada.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        resourceID= R.layout.cardview_ubications_element
        var convertView = convertView
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.cardview_ubications_element, null)
        }

        // Rows are read from resultList, which the filter replaces. The ArrayAdapter's own item
        // storage is not read here.
        val area = resultList[position]
        if (convertView != null) {
            val spannable = area.spannable
            // The label is "<id> | <name>" in upper case. For example, id 12 and name "Pintura"
            // give "12 | PINTURA". The stored query, also upper-cased, is passed with a bold
            // StyleSpan for emphasis.
            val text = area.nId_UArea.toString() + " | " + area.cUArea
            Utilies.setTextWithSpan(convertView.findViewById<TextView>(R.id.ubication_name), text.uppercase(Locale.getDefault()), spannable?.uppercase(Locale.getDefault()), StyleSpan(Typeface.BOLD))
        }

        return convertView!!
    }

    /**
     * Obtiene el filtro para el adaptador.
     * @return El filtro personalizado.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(cosntraints: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // Queries no longer than Constants.SEARCH_LIMIT characters skip the request and
                // return empty results.
                if (cosntraints != null && cosntraints.length > Constants.SEARCH_LIMIT && cosntraints != "") {
                        AreaForServicesRepository.requestAreasNew(context,serverClient){ result, areasList ->
                            try {
                                if (result){
                                    val newAreas = ArrayList<Entity.Area>()
                                    areasList.forEach{
                                        // Every area, matched or not, keeps the trimmed query for
                                        // use in getView.
                                        it.spannable = cosntraints.toString().trim()
                                        // This is a case-insensitive contains check in the default
                                        // locale. The query " pin " is trimmed to "pin" and
                                        // matches "Pintura". An area with a null cUArea is
                                        // skipped.
                                        if (it.cUArea?.lowercase(Locale.getDefault())?.contains(cosntraints.toString().lowercase(Locale.getDefault()).trim()) == true)
                                            newAreas.add(it)
                                    }

                                    filterResults.values = newAreas
                                    filterResults.count = newAreas.size
                                    // getView reads resultList, so replacing it here changes the
                                    // rows. filterResults only drives publishResults.
                                    resultList = newAreas
                                    notifyDataSetChanged()
                                }else{
                                    // When the request fails, resultList keeps its previous
                                    // contents.
                                    filterResults.values = ArrayList<Entity.Area>()
                                    filterResults.count = 0
                                    notifyDataSetChanged()
                                }
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                                notifyDataSetInvalidated()
                            }
                        }
                }
                return filterResults
            }

            /**
             * A null or empty result invalidates the list, and any match just refreshes it.
             */
            override fun publishResults(constraints: CharSequence?, results: FilterResults?) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

}

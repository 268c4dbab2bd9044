package mx.evrirel.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Locale

import mx.evrirel.android.localcontentmanager.gps_data.RoutesGPS
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.CardviewDetailGpsRouteBinding
import mx.evrirel.audimexico.databinding.CardviewTransportHeaderContentBinding
import mx.evrirel.audimexico.m20.Main

class TransportGPSAdapter(private val listener: OnItemInteraction): RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * HEADER_TITLE and BUSS_GPS_TYPE are view type codes. HEADER_TYPE is compared with item ids to
     * detect an empty section.
     */
    companion object {
        val TAG = TransportGPSAdapter::class.java.simpleName
        var BUSS_GPS_TYPE = 2
        val HEADER_TYPE = -1
        var HEADER_TITLE = 5
    }

    /** Para la información principal*/
    var list: ArrayList<RoutesGPS>? = null

    /** Para el filtrado de la información */
    var routeFilterList: ArrayList<RoutesGPS> =  ArrayList()


    /**
     * Indica el tipo de View a utilizar por el RecylerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_TITLE) {
            val bindingItem = CardviewTransportHeaderContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderContentHolder(bindingItem)
        } else if (viewType == BUSS_GPS_TYPE) {
            val bindingItem = CardviewDetailGpsRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RouteViewHolder(bindingItem)
        }else{
            val bindingItem = CardviewDetailGpsRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RouteViewHolder(bindingItem)
        }
    }

    /**
     * Obtiene el tamaño de la lista filtrada del adaptador.
     */
    override fun getItemCount(): Int {
        return routeFilterList.size
    }

    /**
     * Indica si debe de mostrar el titulo o la información de los Objetos correspondientes.
     */
    override fun getItemViewType(position: Int): Int {
        val item = routeFilterList[position]

        // Only Main.HEADER_STOPS_TYPE gets the header layout. Every other viewType,
        // BUS_TO_GPS_LIST_TYPE included, uses the route layout.
        return if(item.viewType == Main.HEADER_STOPS_TYPE) HEADER_TITLE else if (item.viewType == Main.BUS_TO_GPS_LIST_TYPE) BUSS_GPS_TYPE else BUSS_GPS_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemViewType = holder.itemViewType
        if (itemViewType == HEADER_TITLE) {
            val headerTitleHolder = holder as HeaderContentHolder
            val item = routeFilterList[position]
            // The header reads its neighbour from the filtered list at this filtered position, so
            // both indexes refer to the same list.
            headerTitleHolder.bind(item, routeFilterList, position)

        } else if (itemViewType == BUSS_GPS_TYPE) {
            val busGPSHolder = holder as RouteViewHolder
            val item = routeFilterList[position]
            // Realiza el Binding de la información
            busGPSHolder.bind(item)
            // Listener del adaptador para ejecutar la acción onItemSelected
            busGPSHolder.itemView.setOnClickListener {
                listener.onItemSelected(
                    routeFilterList[position]
                )
            }
        }
    }

    fun addAll(list: ArrayList<RoutesGPS>){
        this.list = list
        // Both fields share one instance, and an empty query restores it in the filter.
        routeFilterList = list

        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val charString = constraint.toString()
                val filtered: ArrayList<RoutesGPS> = if (charString.isEmpty()) {
                    /** Si la busqueda está vacía pasé todos los eventos detectados */
                    list ?: this@TransportGPSAdapter.routeFilterList
                } else {
                    val filteredList: ArrayList<RoutesGPS> = ArrayList()
                    (list ?: this@TransportGPSAdapter.routeFilterList).forEach {
                        // This is a case-insensitive substring match using Locale.ROOT, so results
                        // do not change with the device language; for example, "norte" matches
                        // "Ruta 5 Norte". Every item needs a non-null descBusLine.
                        if(it.descBusLine!!.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))){
                            filteredList.add(it)
                        }
                    }
                    filteredList

                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(p0: CharSequence?, filterResults: FilterResults?) {
                this@TransportGPSAdapter.routeFilterList = filterResults?.values as ArrayList<RoutesGPS>
                notifyDataSetChanged()
            }

        }
    }

    /** Viewholder para los recorridos encontrados en el mapa */
    class RouteViewHolder(val binding: CardviewDetailGpsRouteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(get: RoutesGPS) {
            binding.detailPlaceName.text = get.descBusLine!!
            binding.detailFavBtn.visibility = View.GONE
        }
    }

    /**
     Mete como valores por default de un ViewHolder para indicar que está vacío y lo complementa con
     Texto.
     */
    class HeaderContentHolder(val binding: CardviewTransportHeaderContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(get: RoutesGPS,list: ArrayList<RoutesGPS>, position: Int) {

            // This checks the row after the header, or the header itself when it is last. With 4
            // rows, positions 2 and 3 both read index 3.
            val id = list[if (position + 1 <= list.size - 1) position + 1 else position].id

            // An id of -1 on that row marks an empty section, so the empty message is shown.
            if (id != null && id == HEADER_TYPE) {
                binding.defaulDescriptionEmpty.visibility = View.VISIBLE
                // The favourites header shows only its no-favourites text. Other headers also take
                // their title from descBusLine and centre the text.
                if(Main.HEADER_FAV_TYPE == get.viewType){
                    binding.defaulDescriptionEmpty.setText(binding.root.context.getString(R.string.text_no_content_fav))
                }else{
                    binding.titleHeader.text = get.descBusLine!!
                    binding.defaulDescriptionEmpty.setText(binding.root.context.getString(R.string.text_not_content_gps))
                    binding.defaulDescriptionEmpty.gravity = Gravity.CENTER
                }

            } else {
                // The message is hidden explicitly because a reused holder may still show it from
                // an earlier bind. The header still takes its title from descBusLine.
                binding.titleHeader.text = get.descBusLine!!
                binding.defaulDescriptionEmpty.visibility = View.GONE
            }
        }
    }

    interface OnItemInteraction {
        fun onItemSelected(item: RoutesGPS)
    }
}

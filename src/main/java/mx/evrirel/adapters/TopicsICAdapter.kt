package mx.evrirel.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import mx.evrirel.android.localcontentmanager.i_c.GenericItem
import mx.evrirel.audimexico.R

/**
 * Adaptador personalizado para la lista de Items
 */
class TopicsICAdapter (private var listener: OnItemClicked) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var topicList: ArrayList<GenericItem>? = null
    private val VIEW_TYPE_MENU = 1
    private val VIEW_TYPE_ITEM = 2

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val getofset = topicList?.get(position)
        // Only a typeView equal to 1 picks the menu layout. A null typeView or any other value
        // falls back to the item layout.
        return if (getofset?.typeView != null && getofset.typeView == VIEW_TYPE_MENU) VIEW_TYPE_MENU else VIEW_TYPE_ITEM
    }

    /** Aquí se indica el archivo XML que contiene la estructura individual
     * para la celda.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if(viewType == VIEW_TYPE_MENU){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_seccion_menu_ic, parent, false)
            vh = MenuViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cardview_item_integrity, parent, false)
            vh = TopicsViewHolder(view)
        }
        return vh
    }

    override fun getItemCount(): Int {
        // Before addAll is called the list is null, so no rows are shown.
        return topicList?.size ?: 0
    }

    /** Indica el contenido que debe mostrarse para cada vista, para
     * este caso se utiliza un listener de clic para notificar el tema
     * que fue seleccionado.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemAux = topicList?.get(position)
        itemAux?.let {
            if (it.typeView != null && it.typeView == VIEW_TYPE_MENU) {
                // This cast holds only because getItemViewType applies the same typeView test, so
                // the two checks must change together.
                val view = holder as MenuViewHolder
                if (it.idColor != null) {
                    view.txvTitleMenu.text = it.nameSection
                }
                it.icon?.let { icon ->
                    view.imvIconMenu.setImageResource(icon)
                }
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // an idColor that is present must be valid, such as "#RRGGBB".
                it.idColor?.let { color ->
                    view.vDividerMenu.setBackgroundColor(Color.parseColor(color))
                }
            } else {
                val view = holder as TopicsViewHolder
                view.vLineItem.setBackgroundColor(Color.parseColor(it.idColor))
                it.icon?.let { icon ->
                    view.imvItemIcon.setImageResource(icon)
                }
                view.txvTitleItem.text = it.name
            }
            // Holders are reused, so the click listener is replaced on each bind and reports the
            // position from this bind.
            holder.itemView.setOnClickListener {
                listener.onItemClicked(itemAux, position)
            }
        }
    }

    /**
     * This replaces the rows rather than appending to them. The caller's list is kept by
     * reference.
     */
    fun addAll(topicList: ArrayList<GenericItem>){
        this.topicList = topicList
        notifyDataSetChanged()
    }
    /** Sirve como relación para pasar el tema seleccionado desde el adaptador.
     *
     */
    interface OnItemClicked {
        fun onItemClicked(item: GenericItem, position: Int)
    }
    class TopicsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vLineItem: View = view.findViewById(R.id.vLineItem)
        val imvItemIcon: ImageView = view.findViewById(R.id.imvItemIcon)
        val txvTitleItem: TextView = view.findViewById(R.id.txvTitleItem)
    }
    class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vDividerMenu: View = view.findViewById(R.id.vDividerMenu)
        val imvIconMenu: ImageView = view.findViewById(R.id.imvIconMenu)
        val txvTitleMenu: TextView = view.findViewById(R.id.txvTitleMenu)
    }
}

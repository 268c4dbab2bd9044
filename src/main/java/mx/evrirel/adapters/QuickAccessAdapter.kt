/*
 * Lists sections as quick-access cards and reports card taps to an OnItemInteraction listener.
 * Each bind picks English or Spanish text from the device locale and resolves the section's icon
 * by drawable name. It then styles the card red with white text and a white icon when the
 * section's state is true, or white with black text otherwise. The click listener is set again on
 * every bind, so it carries the section and position of the current binding.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class QuickAccessAdapter(private val context: Context, private var items: ArrayList<Entity.Sections>,
                         private var listener: OnItemInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val TAG: String = "Audi-AccesAdapter"

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * The !! calls make a view missing from cardview_quick_access fail when the holder is
         * created rather than later at bind time.
         */
        val image = itemView.findViewById<ImageView>(R.id.ivSection)!!
        val title = itemView.findViewById<TextView>(R.id.tvTitle)!!
        val description = itemView.findViewById<TextView>(R.id.tvDescription)!!
        val cardView = itemView.findViewById<CardView>(R.id.routesHomeBtn)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_quick_access, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder SurveyAdapter started position=$position")
        onBindViewSurveyHolder(holder as ViewHolder, position)
    }

    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {
        val section: Entity.Sections? = items[position]
        // Only the language code "en" selects English. Any other language, such as "es", uses the
        // Spanish fields, and a null field becomes an empty string.
        val isEnglish: Boolean = Locale.getDefault().language == "en"
        val txtName: String = if (isEnglish) section?.nameEn ?: "" else section?.nameEs ?: ""
        val description: String = if (isEnglish) section?.descriptionEn ?: "" else section?.descriptionEs ?: ""

        // The section and its state must be non-null, because the !! here and below throw
        // NullPointerException otherwise.
        var boolean: Boolean? = section!!.state

        holder.title.text = txtName
        holder.description.text = description
        holder.image.setImageResource(getImage(section.image,""))


        // Both branches set every color, so a recycled holder does not keep the styling of a
        // section it showed before.
        if (boolean!!) {
            holder.cardView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.red)
            holder.title.setTextColor(0xFFFFFFFF.toInt()) // Blanco
            holder.description.setTextColor(0xFFFFFFFF.toInt()) // Blanco

            val colorWhite = context.resources.getColor(R.color.white, context.theme) // filtro color blanco

            holder.image.setColorFilter(colorWhite)
        }else{
            holder.cardView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
            holder.title.setTextColor(0xFF000000.toInt()) // Negro
            holder.description.setTextColor(0xFF000000.toInt()) // Negro
            holder.image.clearColorFilter()
        }
        handleClick(holder.itemView, holder.itemView, section, position)
    }

    private fun getImage(nameImage: String?, color:String): Int{
        // getIdentifier returns 0 when no drawable has that name. A non-empty color adds a _bco
        // suffix to the name, but the only call here passes an empty string, so the plain image
        // name is used.
        return if(color.isNotEmpty()) context.resources.getIdentifier("${nameImage}_bco","drawable", context.packageName)
        else context.resources.getIdentifier(nameImage,"drawable", context.packageName)
    }

    fun setItems(items: ArrayList<Entity.Sections>) {
        // This replaces the list that getItemCount and binding read from.
        this.items = items
    }

    interface OnItemInteraction {
        fun onItemClicked(item: Entity.Sections?, containerView: View, position: Int)
    }

    /**
     * containerView and mainClickedView may be different views, but here both receive the row
     * view. A null item makes the tap do nothing.
     */
    private fun handleClick(containerView: View, mainClickedView: View, item: Entity.Sections?, position: Int) {
        mainClickedView.setOnClickListener {
            if (item != null) {
                listener.onItemClicked(item, containerView, position)
            }
        }
    }
}

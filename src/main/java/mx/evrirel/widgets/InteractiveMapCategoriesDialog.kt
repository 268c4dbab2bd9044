/*
 * Full-width dialog that shows categories in a grid, lets the user pick at most four and sends the
 * picks and the checkbox state to the host activity through onFilterCategories. The init block
 * saves the constructor values into the arguments, onCreate reads them back, onCreateView inflates
 * the layout and wires the buttons, and onActivityCreated attaches the adapter once the view
 * exists.
 */
package mx.evrirel.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.Gson
import java.util.HashMap
import mx.evrirel.adapters.InteractiveCategoriesAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

/**
 * Categories and preselected IDs come through the constructor and are kept in the arguments, so a
 * dialog the system restores builds its adapter from them again.
 */
class InteractiveMapCategoriesDialog(
    private var categories: List<Entity.CategoriesResponse.Categories> = emptyList(),
    private var preselectedID: IntArray? = null
) : DialogFragment(){

    companion object {
        val ARGUMENT_IDS = "IDS"
        val ARGUMENT_CATEGORIES = "CATEGORIES"
    }

    init {
        // Categories are stored as a JSON string and IDs as an integer list; a null preselectedID
        // stores a null list.
        arguments = Bundle().apply {
            putString(ARGUMENT_CATEGORIES, Gson().toJson(categories))
            putIntegerArrayList(ARGUMENT_IDS, preselectedID?.toCollection(ArrayList()))
        }
    }

    private var listener: onFilterCategories? = null
    private var recycler: GridView? = null
    private var btnClose: ImageView? = null
    private var btnAccept: Button? = null
    private var showBuilds: MaterialCheckBox? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement onFilterCategories; otherwise attaching fails with
            // a ClassCastException that names the activity.
            listener = activity as onFilterCategories
        } catch (e: ClassCastException) {
            throw ClassCastException("${activity} must implement onFilterCategories")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_interactivemap_categories_dialog, container, false)
        recycler = v.findViewById(R.id.interactivemap_categories_recycler)
        btnClose = v.findViewById(R.id.interactivemap_categories_close)
        btnAccept = v.findViewById(R.id.interactivemap_categories_accept)
        showBuilds = v.findViewById(R.id.interactivemap_categories_checkbox)

        btnClose?.setOnClickListener {
            dismiss()
        }

        btnAccept?.setOnClickListener {
            (recycler?.adapter as? InteractiveCategoriesAdapter)?.let { adapter ->
                val categories = adapter.getSelectedCategories()
                // This parses as (size ?: 0) <= 4, so a null selection counts as 0 and is
                // accepted, while five selections show the toast and leave the dialog open.
                if (categories?.size?:0<=4){
                   // A missing checkbox view passes null to the adapter; otherwise its checked
                   // state is passed.
                   adapter.showBuilds(if(showBuilds==null) null else showBuilds?.isChecked)
                    // When the checkbox view is missing, showBuilds is reported as true.
                    listener?.onFilter(adapter.getSelectedCategories(), showBuilds?.isChecked?:true)
                    dismiss()
                } else {
                    Toast.makeText(context,context?.resources?.getString(R.string.maps_interactive_categories_error), Toast.LENGTH_SHORT).show()
                }
            }
        }

        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This runs after onCreate and onCreateView, so the grid gets the categories and IDs that
        // were just rebuilt from the arguments.
        recycler?.run {
            invalidate()
            adapter = InteractiveCategoriesAdapter(context, categories, preselectedID)
        }
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Values read back from the arguments replace the constructor fields; Gson parses the
            // JSON into an array, which is then turned into a list.
            categories = Gson().fromJson(it.getString(ARGUMENT_CATEGORIES), Array<Entity.CategoriesResponse.Categories>::class.java).toList()
            preselectedID = it.getIntegerArrayList(ARGUMENT_IDS)?.toIntArray()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.run {
                // The no-title feature is requested here, on the window returned by the
                // superclass, before the dialog gets any content.
                requestFeature(Window.FEATURE_NO_TITLE)
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The dialog fills the screen width and is only as tall as its content.
                setLayout(width, height)
                setBackgroundDrawable(ColorDrawable(
                    ContextCompat.getColor(context, R.color.general_background_light))
                )
                // Window has no setCancelable, so this call goes to the fragment and lets the user
                // cancel the dialog.
                setCancelable(true)
            }
        }
    }

    /**
     * Selected categories are keyed by Int; showBuilds carries the checkbox state.
     */
    interface onFilterCategories {
        fun onFilter(categories: HashMap<Int, Entity.CategoriesResponse.Categories>, showBuilds: Boolean)
    }

}

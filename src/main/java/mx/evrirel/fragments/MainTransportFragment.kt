package mx.evrirel.fragments

import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList

import mx.evrirel.adapters.TransporAdapter
import mx.evrirel.android.localcontentmanager.Entity

/**
 * Starts as an empty list rather than null, so it can be read before any places are loaded.
 */
private var placesList: ArrayList<Entity.PlaceTransPort> = ArrayList()
/**
 * Reading any lateinit view or adapter here before it is assigned throws
 * UninitializedPropertyAccessException.
 */
private lateinit var adapterList: TransporAdapter

private lateinit var searchView: SearchView

private lateinit var container_btnmap: LinearLayout
private lateinit var container_btnAnden: LinearLayout
private lateinit var ediText_date: TextInputEditText
private lateinit var inputLayout_date: TextInputLayout
private lateinit var txv_descRoute: TextView
private lateinit var txv_changeRoute: TextView


private lateinit var stopsRecyclerView: RecyclerView

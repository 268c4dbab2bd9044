/*
 * Shows a women-share KPI. The JSON list passed to newInstance is stored in the fragment
 * arguments, read back in onCreate and parsed with Gson when initDefaultContent runs. initViews
 * binds the value, target and deviation text views. getInfoKPI then fills them from the last
 * query2 entry of each women-share KPI, scaled to a percentage with one decimal. With no JSON, all
 * three views show "0.0".
 */
package mx.evrirel.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

private const val ARG_PARAM1 = "param_kpi"

class WomenShare : MainSectionFragment() {

    private var kpiJson: String? = null
    private val gson = Gson()

    private var tvTitle: TextView? = null
    private var tvValueReal: TextView? = null
    private var tvTargetValue: TextView?= null
    private var tvDeviation: TextView? = null

    companion object {
        @JvmStatic
        val TAG = "Audi-WomanShareFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param kpiJson JSON list of KPI entries.
         * @return A new instance of fragment WomenShare.
         */
        fun newInstance(kpiJson: String) =
            WomenShare().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, kpiJson)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields the empty string, which getInfoKPI treats like null, so the
            // zero placeholders are shown.
            kpiJson = it.getString(ARG_PARAM1, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_women_share, container, false)
        // initViews looks its views up through currentFragmentView, so it finds them only after
        // this assignment.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        this.innerTag = TAG
        return view
    }

    override fun initViews() {
        Log.d(TAG, "onCreateView")

        this.tvValueReal = currentFragmentView?.findViewById(R.id.tvValueReal)
        this.tvTargetValue = currentFragmentView?.findViewById(R.id.tvTargetValue)
        this.tvDeviation = currentFragmentView?.findViewById(R.id.tvDeviation)
    }

    override fun initDefaultContent() {
        getInfoKPI()
    }

    private fun getInfoKPI(){
        if(kpiJson != null && kpiJson?.isNotEmpty() == true){
            // The anonymous TypeToken keeps the generic element type that erasure would drop, so
            // Gson builds KpiArray objects rather than maps.
            val listType = object : TypeToken<ArrayList<Entity.KpiArray>>(){}.type
            val arrayKPIS = gson.fromJson<ArrayList<Entity.KpiArray>>(kpiJson, listType)
            // Every KPI with query2 data overwrites the same views, so the last such KPI in the
            // list is the one left on screen.
            arrayKPIS?.forEach { kpiarray ->
                kpiarray.womenShare?.forEach { kpi ->
                    val unit = kpi?.units ?: ""

                    tvTitle?.text = kpi?.kpi ?: getString(R.string.title_women_share)
                    if (kpi?.query2.isNullOrEmpty().not()) {
                        // Values are fractions: actual 0.253 with unit "%" shows as "25.3%", and a
                        // null actual counts as 0.0. String.format uses the default locale, so the
                        // decimal separator can vary.
                        tvValueReal?.text = String.format("%.1f", ((kpi?.query2?.last()?.actual?:0.0) * 100)) + unit
                        tvTargetValue?.text = String.format("%.1f", ((kpi?.query2?.last()?.target ?: 0.0) * 100)) + unit
                        tvDeviation?.text = getString(R.string.deviation_porcent) + String.format("%.1f", ((kpi?.query2?.last()?.vs ?: 0.0) * 100)) + unit

                        // A blank colour falls back to a fixed grey, and Color.parseColor throws
                        // on a string it cannot parse.
                        val colorDevition = if(kpi?.query2?.last()?.color.isNullOrEmpty().not()) kpi?.query2?.last()?.color.orEmpty() else "#d3d3d3"
                        tvDeviation?.setTextColor(Color.parseColor(colorDevition))
                    }
                }
            }
        }
        else{
            tvValueReal?.text = "0.0"
            tvTargetValue?.text = "0.0"
            tvDeviation?.text = "0.0"
        }
    }
}

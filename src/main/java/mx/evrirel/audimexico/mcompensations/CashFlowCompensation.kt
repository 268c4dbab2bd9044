/*
 * Shows one year's compensation cash flow as an animated list, starting with the current year.
 * onCreate sets up the header, list and year spinner from the intent extras and then fetches the
 * current year's summary. The tabs switch between the current year and the year before it, and
 * each switch fetches again. Every fetch goes through getDataCompensations, which attaches a new
 * adapter, shows the loader, and hides it again in both the success and failure callbacks.
 */
package mx.evrirel.audimexico.mcompensations

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout

import mx.evrirel.adapters.ComSummaryAdapter
import mx.evrirel.android.localcontentmanager.compensation.ItemSummary
import mx.evrirel.android.localcontentmanager.compensation.ItemSummaryEnum
import mx.evrirel.audimexico.databinding.ActivityCashFlowCompensationsBinding
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mic.UtilsIC
import mx.evrirel.repositories.CompensationsRepository

class CashFlowCompensation : MainActivity2(), ComSummaryAdapter.OnItemClicked{

    companion object{
        val TAG: String = CashFlowCompensation::class.java.simpleName
    }

    private lateinit var binding: ActivityCashFlowCompensationsBinding

    private var mainAdapter : ComSummaryAdapter? = null

    /**
     * Built once when the activity is constructed; it is the data behind the year spinner set up
     * in initDefault.
     */
    private val listYears = UtilsCompensation.getListYears()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashFlowCompensationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefault()
        initListener()
    }

    private fun initDefault(){

        // This is assigned before the fetch at the end of this method runs, because that fetch
        // calls showLoader and hideLoader.
        loaderContainer = findViewById(R.id.loaderContainer)
        // If the activity was started with no extras, this block is skipped entirely: the header
        // title stays as laid out and the activity does not finish.
        intent.extras?.let {
            // A missing typeView defaults to 2, and zero or negative values close the activity;
            // finish() does not return from initDefault, so the list setup and the first fetch
            // below still run.
            val typeView = it.getInt("typeView",2)
            val title = it.getString("titleView","")
            binding.include.headerTitle.text = title
            if(typeView>0){
                showData(ItemSummaryEnum.fromInt(typeView))
            }else{
                finish()
            }
        }

        // mainAdapter is created only here, and getDataCompensations decides whether to swap in a
        // fresh adapter by checking whether this one exists.
        applicationContext?.let {
            mainAdapter = ComSummaryAdapter(this)
            binding.rvCashFlow.apply {
                onFlingListener = null
                layoutAnimation = AnimationUtils.loadLayoutAnimation(it, R.anim.layout_animation_fall_down)
                adapter = mainAdapter
                layoutManager = LinearLayoutManager(it)
            }
        }



        val adapter = ArrayAdapter(
            this,
            R.layout.compensation_spinner_item,
            this.listYears)
        binding.spYear.adapter = adapter
        getDataCompensations(UtilsIC.getCurrentYear())
    }

    private fun initListener() {
        binding.include.headerBackBtn.setOnClickListener{
            finish()
        }

        binding.spYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected( parent: AdapterView<*>, view: View, position: Int, id: Long
            ) {

            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are matched by their visible text, so these strings must equal the tab
                // labels; any other label does nothing.
                when (tab?.text) {
                    "Año en curso" -> {
                        binding.lnHistoryYear.visibility= View.GONE
                        getDataCompensations(UtilsIC.getCurrentYear())
                    }
                    "Historial" -> {
                        binding.lnHistoryYear.visibility= View.VISIBLE
                        // If getCurrentYear returns Y, the history tab labels and fetches Y-1
                        // only; the year spinner is not consulted here.
                        binding.txvYearSummary.text = (UtilsIC.getCurrentYear()-1).toString()
                        getDataCompensations(UtilsIC.getCurrentYear()-1)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                Log.e(TAG, "ontabSelected")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Log.e(TAG, "ontabUnSelected")
            }
        })
    }

    private fun showData(typeView: ItemSummaryEnum){
        Log.e(TAG, " -- ${typeView.name}")
    }

    /**
     * Each call attaches a new ComSummaryAdapter to the list before fetching, so the callbacks'
     * addAll targets the adapter currently shown.
     */
    private fun getDataCompensations(year : Int){
        if (mainAdapter != null) {
            mainAdapter = ComSummaryAdapter(this)
            binding.rvCashFlow.adapter = mainAdapter
        }
        showLoader()
        // Success adds the cash-flow rows built from data.detail, but only when the call succeeded
        // and returned data; otherwise nothing is added and the list stays as it is.
        CompensationsRepository.getSummaryCompensations(applicationContext,serverClient,year,{ isSuccess, data ->
            hideLoader()
            if( isSuccess && data != null) {
                mainAdapter?.addAll(UtilsCompensation.getCashflow(data.detail))
            }
        }, { _, message ->
            hideLoader()
            // On failure the current year gets a fixed no-data message, while earlier years show
            // the message passed to the failure callback.
            if(year == UtilsIC.getCurrentYear())
                mainAdapter?.addAll(UtilsCompensation.getEmptyItem("El año en curso no cuenta con información registrada en el sistema."))
            else
                mainAdapter?.addAll(UtilsCompensation.getEmptyItem(message))
        })
    }

    override fun onItemClicked(item: ItemSummary, position: Int) {
        TODO("Not yet implemented")
    }
}

/*
 * Shows the detail of one compensation summary in up to two animated lists. The view type, title
 * and a JSON summary come from the intent extras. Two view types fetch their rows from
 * CompensationsRepository into the first list and hide the second. Every other type splits the
 * parsed summary's detail into a people list and a company list, or shows a single placeholder row
 * when there is no data. The loader appears only around the repository fetches.
 */
package mx.evrirel.audimexico.mcompensations

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import mx.evrirel.adapters.ComSummaryAdapter
import mx.evrirel.android.localcontentmanager.compensation.ItemSummary
import mx.evrirel.android.localcontentmanager.compensation.ItemSummaryEnum
import mx.evrirel.android.localcontentmanager.compensation.Summary
import mx.evrirel.audimexico.databinding.ActivityDetailCompensationsBinding
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.CompensationsRepository

class DetailSummaryCompensation : MainActivity2(), ComSummaryAdapter.OnItemClicked{

    private lateinit var binding: ActivityDetailCompensationsBinding
    private var mainAdapter : ComSummaryAdapter? = null
    private var secondaryAdapter : ComSummaryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailCompensationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefault()
        initListener()
    }

    private fun initDefault(){
        loaderContainer = findViewById(R.id.loaderContainer)
        // Both adapters and both lists are set up before the extras are read, because showData
        // adds rows to these adapters right away.
        mainAdapter = ComSummaryAdapter(this)
        secondaryAdapter = ComSummaryAdapter(this)

        applicationContext?.let {
            binding.rvDetailOne.apply {
                onFlingListener = null
                layoutAnimation = AnimationUtils.loadLayoutAnimation(it, R.anim.layout_animation_fall_down)
                adapter = mainAdapter
                layoutManager = LinearLayoutManager(it)
            }

            binding.rvDetailTwo.apply {
                onFlingListener = null
                layoutAnimation = AnimationUtils.loadLayoutAnimation(it, R.anim.layout_animation_fall_down)
                adapter = secondaryAdapter
                layoutManager = LinearLayoutManager(it)
            }
        }

        // No extras at all means nothing is shown and the activity stays open.
        intent.extras?.let {
            val typeView = it.getInt("typeView",2)
            val title = it.getString("titleView","")
            binding.include.headerTitle.text = title
            // When typeView is positive, the "data" extra is required: data!! throws if it is
            // missing.
            val data = it.getString("data")
            if(typeView>0){
                showData(ItemSummaryEnum.fromInt(typeView),data!!)
            }else{
                finish()
            }
        }
    }

    private fun showData(typeView: ItemSummaryEnum, data : String){
        // The summary is parsed for every type but read only in the else branch, which first
        // checks that data has content and is not the literal "null" before touching
        // summary.detail.
        val summary = Gson().fromJson(data, Summary::class.java)

        when(typeView) {
            ItemSummaryEnum.NON_ECONOMIC_BENEFITS_PER_EVENT->{
                showLoader()
                binding.rvDetailTwo.visibility = View.GONE
                // Inside this callback, data is the repository result, not the JSON string
                // parameter. The loader is hidden whatever the outcome, and rows are added only on
                // success with non-null data.
                CompensationsRepository.getNoEconomicsBenefits(applicationContext, serverClient, { isSuccess, data ->
                    hideLoader()
                        if (isSuccess && data != null) {
                            mainAdapter?.addAll(data)
                        }
                })
            }
            ItemSummaryEnum.SUBSIDIZED_BENEFITS->{
                showLoader()
                binding.rvDetailTwo.visibility = View.GONE
                CompensationsRepository.getSubsidaryBenefits(applicationContext, serverClient, { isSuccess, data ->
                    hideLoader()
                    if (isSuccess && data != null) {
                        mainAdapter?.addAll(data)
                    }
                })
            }
            else -> {
                // Data is present in this branch, so both lists are shown: the first holds the
                // people rows and the second the company rows, both taken from the same
                // summary.detail.
                if(data.isNotEmpty() && data != "null" ) {
                    binding.rvDetailTwo.visibility = View.VISIBLE
                    binding.rvDetailOne.visibility = View.VISIBLE
                    mainAdapter?.addAll(UtilsCompensation.getNonEconomicBenefitsPeople(summary.detail))
                    secondaryAdapter?.addAll(UtilsCompensation.getNonEconomicBenefitsCompany(summary.detail))
                }else{
                    binding.rvDetailTwo.visibility = View.GONE
                    binding.rvDetailOne.visibility = View.VISIBLE
                    // This placeholder text refers to the current year regardless of which summary
                    // was passed in.
                    mainAdapter?.addAll(UtilsCompensation.getEmptyItem("El año en curso no cuenta con información registrada en el sistema."))
                }
            }
        }
    }

    private fun initListener() {
        binding.include.headerBackBtn.setOnClickListener{ finish() }
    }

    override fun onItemClicked(item: ItemSummary, position: Int) {
        TODO("Not yet implemented")
    }

}

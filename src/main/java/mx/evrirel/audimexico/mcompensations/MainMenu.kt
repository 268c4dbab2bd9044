/*
 * Loads a compensation summary through CompensationsRepository when the screen is created and
 * again on every resume, showing the loader while the request runs. The last successful result is
 * kept in a field. A fixed menu from UtilsCompensation fills the list through ComSummaryAdapter,
 * which reports taps back to onItemClicked. A tap on the cash-flow item opens
 * CashFlowCompensation; any other item opens DetailSummaryCompensation with the stored summary
 * serialized to JSON.
 */
package mx.evrirel.audimexico.mcompensations

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import mx.evrirel.adapters.ComSummaryAdapter
import mx.evrirel.android.localcontentmanager.compensation.ItemSummary
import mx.evrirel.android.localcontentmanager.compensation.ItemSummaryEnum
import mx.evrirel.android.localcontentmanager.compensation.Summary
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.ActivityMenuCompensationsBinding
import mx.evrirel.repositories.CompensationsRepository

/**
 * Activity que muestra la información de las compensaciones globales.
 */
class MainMenu : MainActivity2(), ComSummaryAdapter.OnItemClicked {

    /**
     * Holds the most recent successful summary. A failed or empty response leaves the earlier
     * value in place, and the field stays null until the first success.
     */
    private var summary: Summary? = null
    private lateinit var binding: ActivityMenuCompensationsBinding
    /**
     * Nullable because it is only created inside the applicationContext block below.
     */
    private var menuAdapter: ComSummaryAdapter? = null

    /**
     * Extra keys for the screens opened from the menu; TYPE_VIEW carries an ItemSummaryEnum id.
     */
    companion object {
        const val TYPE_VIEW = "typeView"
        const val TITLE_VIEW = "titleView"
        const val DATA = "data"
        val TAG: String = MainMenu::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuCompensationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefault()
        initListener()
    }

    private fun initDefault() {
        binding.include.headerTitle.text = getString(R.string.compensaciones_globales)
        // Assigned before getDataCompensations runs, because that call shows the loader at once.
        loaderContainer = findViewById(R.id.loaderContainer)
        // Obtenemos informacion universal
        getDataCompensations()

        // Generamos informacion local
        applicationContext?.let { ctx ->
            menuAdapter = ComSummaryAdapter(this)
            binding.rvMenu.let { rvHome ->
                rvHome.onFlingListener = null
                rvHome.layoutAnimation = AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_animation_fall_down)
                rvHome.adapter = menuAdapter
                rvHome.layoutManager = LinearLayoutManager(ctx)
            }
        }

        // Agregamos informacion
        menuAdapter?.addAll(UtilsCompensation.getMainMenu())

    }

    private fun initListener() {
        binding.include.headerBackBtn.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to this screen, so coming back from a detail screen refreshes
        // summary. On first launch it follows the fetch already started in initDefault.
        getDataCompensations()

    }

    private fun getDataCompensations() {
        showLoader()
        // Both callbacks hide the loader. Only a successful, non-null result replaces summary;
        // errors are only logged.
        CompensationsRepository.getSummaryCompensations(applicationContext, serverClient, onFinish = { success, result ->
            hideLoader()
            if (success) {
                result?.let {
                    summary = it
                }
            }
        }, onError = { _, errorMessage ->
            hideLoader()
            Log.e(TAG, errorMessage)
        })
    }

    /**
     * @param item the item clicked
     * @param position the item position
     */
    override fun onItemClicked(item: ItemSummary, position: Int) {
        // The cash-flow item receives just its title and a fixed type. Every other item receives
        // its own type id plus the whole summary as JSON.
        val intent = if (item.itemView == ItemSummaryEnum.CASH_FLOW) {
            val i = Intent(this, CashFlowCompensation::class.java)
            i.putExtra(TITLE_VIEW, item.concept)
            i.putExtra(TYPE_VIEW, ItemSummaryEnum.CASH_FLOW.id)
            i
        } else {
            val i = Intent(this, DetailSummaryCompensation::class.java)
            // itemView is forced non-null here, so a non-cash-flow item without one throws.
            i.putExtra(TYPE_VIEW, item.itemView!!.id)
            i.putExtra(TITLE_VIEW, item.concept)
            i.putExtra(DATA, Gson().toJson(summary))
            i
        }
        startActivity(intent)
    }

}

/*
 * Base screen that shows one detail entry. onActivityCreate looks up the header views, then sets
 * up default content, then attaches listeners. On resume, it either reuses the cached detailData
 * or reads a JSON string from the launching intent. That string is parsed on a background thread,
 * cached, and then showData is called on the main thread. Subclasses override initViews,
 * initDefaultContent and showData to supply content, and showData is not called when the extra is
 * missing, empty or cannot be parsed.
 */
package mx.evrirel.audimexico.m07

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.iCDPSubActivity
import mx.evrirel.audimexico.m07.List

open class Detail : iCDPSubActivity() {

    private val TAG: String = "Audi-MainDetail"

    /**
     * Cached parse result; once it is set, later resumes skip parsing and go straight to showData.
     */
    protected var detailData: Entity.GeneralInfo? = null
    /**
     * Holds the last intent extra read; if a later call finds no extra, the previous string is
     * parsed again.
     */
    protected var stringData: String = ""

    open var headerBackBtn: ImageButton? = null
    open var headerTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate started")
        super.onCreate(savedInstanceState)
    }

    open fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")

        // Views are looked up before listeners are attached, because initListeners only attaches
        // to headerBackBtn when findViewById returned it.
        initViews()
        initDefaultContent()
        initListeners()
    }

    open fun initViews() {
        Log.d(TAG, "initViews started")

        headerBackBtn = findViewById(R.id.header_back_btn) as ImageButton?
        headerTitle = findViewById(R.id.header_title) as TextView?

        loaderContainer = findViewById(R.id.loaderContainer) as FrameLayout?

        headerBackBtn?.setVisibility(View.VISIBLE)
    }

    open fun initListeners() {
        Log.d(TAG, "initListeners started")

        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    open fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    open fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")

        if (detailData == null) {
            // The lambda parameter detailData shadows the field; getSectionData has already stored
            // the field before this callback runs.
            getSectionData { success, detailData ->
                if (success && detailData != null) {
                    showData()
                }
            }

        } else {
            showData()
        }
    }

    open fun getSectionData(onFinish: (Boolean, Entity.GeneralInfo?) -> Unit) {
        Log.d(TAG, "getSectionData started")

        intent.getStringExtra(List.DETAIL_KEY)?.let { stringData = it }

        deserializeData(stringData) { success, detailData ->
            Log.d(TAG, "getSectionData ended success=" + success)

            if (success && detailData != null) {
                // The qualified this is needed to write the field rather than the shadowing lambda
                // parameter.
                this@Detail.detailData = detailData
                onFinish(true, this@Detail.detailData)

            } else {
                onFinish(false, null)
            }
        }
    }

    open fun showData() {
        Log.d(TAG, "showData started")
    }


    private fun deserializeData(stringData: String,
                                onFinish: (Boolean, Entity.GeneralInfo?) -> Unit) {

        Log.d(TAG, "deserializeData started")

        // An empty string fails at once and synchronously, without starting a coroutine.
        if (stringData.length > 0) {
            // Parse off the main thread, then report back on the main thread
            GlobalScope.async(Dispatchers.Default) {

                val gsonParser: Gson = Gson()
                var result: Entity.GeneralInfo? = null

                try {
                    // Malformed JSON throws and is caught below, leaving result null so the
                    // callback reports failure.
                    result = gsonParser.fromJson<Entity.GeneralInfo>(stringData, Entity.GeneralInfo::class.java)
                    Log.d(TAG, "gsonParser.fromJson(stringData, Entity.GeneralInfo::class.java) completed")

                } catch(e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }

                // The result is delivered on the main thread so subclasses' showData can safely
                // update views.
                withContext(Dispatchers.Main) {
                    if (result != null) {
                        Log.d(TAG, "deserializeData ended")
                        onFinish(true, result)

                    } else {
                        Log.e(TAG, "deserializeData ended, result = null")
                        onFinish(false, null)
                    }
                }
            }

        } else {
            Log.e(TAG, "deserializeData ended and failed, stringData.isNotEmpty()")
            onFinish(false, null)
        }
    }
}

/*
 * Shows a year screen that loads no content. Its header title is cleared and its back button calls
 * onBackPressed. onCreate inflates the layout, then finds views and sets listeners, and each
 * resume hides the loader.
 */
package mx.evrirel.audimexico.m00

import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.TextView
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

class YearActivity : MainActivity2() {
    private val TAG = "Audi-Year"

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "initViews")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_year)
        onActivityCreate()
    }

    fun onActivityCreate() {
        Log.d(TAG, "initViews")
        initViews()
        initListeners()
        initDefaultContent()
    }

    fun initViews() {
        Log.d(TAG, "initViews")
        // This is set in onCreate, which runs before onResume, so the field is already assigned
        // when resumeActivity calls hideLoader.
        loaderContainer = findViewById(R.id.loaderContainer)
        findViewById<TextView>(R.id.headerTitle)?.let {
            it.text = ""
        }
    }

    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent")
    }

    fun initListeners() {
        Log.d(TAG, "initListeners")
        // Unlike the title lookup, this call assumes the layout contains headerBackBtn.
        findViewById<ImageButton>(R.id.headerBackBtn).setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    fun resumeActivity() {
        Log.d(TAG, "onResume started")
        // Nothing loads on this screen, so the loader the layout shows is hidden on every resume.
        hideLoader()
    }
}

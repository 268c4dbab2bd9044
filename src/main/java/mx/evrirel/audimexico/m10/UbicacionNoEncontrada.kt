/*
 * Collects a location reference and a column value in two text fields and forwards them to
 * DescripcionIncidente, together with any extras this activity was started with. onCreate stores
 * the incoming extras, then onActivityCreate binds the views, sets up the header and wires the
 * listeners. Both text fields re-run checkInputTexts after every edit, which enables the continue
 * button only while the description field has text.
 */
package mx.evrirel.audimexico.m10

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

class UbicacionNoEncontrada : MainActivity2() {
    private val TAG = "Audi-Ubicacion 404"
    private var closeHaderBtn: ImageView? = null
    private var helpHeaderBtn: ImageView? = null
    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null
    private var columnsInputText: TextInputEditText? = null
    private var problemDescriptionTextInput: TextInputEditText? = null
    private var continueButton: AppCompatButton? = null
    /**
     * Holds the launching intent's extras. It is assigned only when extras exist, so any reader
     * must check isInitialized first, as the continue click does.
     */
    private lateinit var bundle: Bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ubicacion_no_encontrada)
        if (intent.extras != null) {
            bundle = intent.extras!!
        }
        // Runs after setContentView so that the findViewById calls in initViews find views in the
        // inflated layout.
        onActivityCreate()
        // Keep the soft keyboard hidden when the screen opens
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        // Views are looked up first because the next two steps call methods on these fields. A
        // lookup that fails leaves its field null, and the safe calls then skip that view.
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")
        columnsInputText = findViewById(R.id.columnInputText)
        problemDescriptionTextInput = findViewById(R.id.problemDescriptionTextInput)
        continueButton = findViewById(R.id.continueButton)
        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        closeHaderBtn = findViewById(R.id.closeHaderBtn)
        helpHeaderBtn = findViewById(R.id.helpHeaderBtn)
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        headerBackBtn?.setOnClickListener { v: View? -> onBackPressed() }
        headerTitle?.setText(getString(R.string.service_line_form_ubication_title))
        // Close and help icons are not used on this screen. GONE also removes the space they would
        // take in the header.
        closeHaderBtn?.setVisibility(View.GONE)
        helpHeaderBtn?.setVisibility(View.GONE)
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")
        // Edits to the column field also trigger the check, but the check reads only the
        // description field, so the column can stay empty.
        columnsInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkInputTexts()
            }
        })
        problemDescriptionTextInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkInputTexts()
            }
        })
        continueButton?.setOnClickListener { v: View? ->
            val intent = Intent(applicationContext, DescripcionIncidente::class.java)
            // The incoming extras are copied first so that whatever earlier screens collected is
            // passed on. The two keys below are added afterwards and replace any extras with the
            // same name.
            if (::bundle.isInitialized) intent.putExtras(bundle)
            // The description field is sent as locationReference and the column field as
            // columnLocationReference.
            intent.putExtra("locationReference", problemDescriptionTextInput?.getText().toString())
            intent.putExtra(
                    "columnLocationReference",
                    columnsInputText?.getText().toString()
            )
            startActivity(intent)
        }
        headerBackBtn?.setOnClickListener { v: View? -> onBackPressed() }
    }

    /**
     * Enabled state and background change together, so the button looks disabled exactly when it
     * is. Example: typing "x" in the description makes the text non-empty, so the button is
     * enabled and turns black. Deleting back to empty disables it and turns it gray.
     */
    private fun checkInputTexts() {
        if (problemDescriptionTextInput?.getText().isNullOrEmpty()) {
            continueButton?.setEnabled(false)
            continueButton?.setBackground(getDrawable(R.drawable.background_main_gray_bnt))
        } else {
            continueButton?.setEnabled(true)
            continueButton?.setBackground(getDrawable(R.drawable.background_main_black_bnt))
        }
    }
}

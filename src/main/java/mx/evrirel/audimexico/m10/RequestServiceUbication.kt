/*
 * Collects a three-level service location (a general area chosen from search suggestions, a
 * secondary area and a denomination chosen from spinners) plus a free-text level, then forwards
 * them to DescripcionIncidente along with the extras this screen was started with. Choosing a
 * general area asks AreaForServicesRepository for its secondary areas, and choosing a secondary
 * area asks for its denominations; both requests report through callback objects that receive this
 * activity. The later controls start disabled and are enabled one step at a time as each earlier
 * step gets a real choice. The continue button's enabled state and background are switched by
 * several listeners, and the search view's close button resets the whole cascade.
 */
package mx.evrirel.audimexico.m10

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import java.io.Serializable
import mx.evrirel.adapters.EspecificUbicationsAdapter
import mx.evrirel.adapters.SecondaryUbicationsAdapter
import mx.evrirel.adapters.UbicationsAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.AreaForServicesRepository
import mx.evrirel.util.hideKeyboard

/**
 * Uses serverClient, loaderContainer, showLoader and hideLoader without declaring them, so they
 * must be available from MainActivity2 or elsewhere in scope.
 */
class RequestServiceUbication : MainActivity2() {

    companion object {
        private const val TAG = "Audi-Service-Ubication"
    }

    /**
     * Holds the launching intent's extras and is passed on to every screen opened from here; being
     * lateinit, it is assigned only when the intent carried extras.
     */
    private lateinit var bundle: Bundle
    /**
     * The internal fields can be reached by other code in the module, such as the callback objects
     * built below with this activity.
     */
    internal var nivelInputText: TextInputEditText? = null
    private var generalUbicationSearhView: SearchView? = null
    internal var seconUbicationSpinner: Spinner? = null
    /**
     * Indexed directly by spinner position in the secondary listener, so it must stay in step with
     * the adapter set on seconUbicationSpinner; position 0 is handled as the placeholder row.
     */
    internal var secondUbicationArraySpinnerModel = ArrayList<Entity.AreaSecundaria>()
    internal var especificUbicationSpinner: Spinner? = null
    /**
     * Indexed by position in the denomination listener in the same way, with position 0 as the
     * placeholder.
     */
    internal var especificUbicationArraySpinnerModel = ArrayList<Entity.AreaDenominacion>()
    internal var especificUbicationCustomSpinner: EspecificUbicationsAdapter? = null
    internal var seconUbicationCustomSpinner: SecondaryUbicationsAdapter? = null
    private var continueButton: AppCompatButton? = null
    internal var root: ConstraintLayout? = null
    private var searchAutoCompleteGeneralUbication: SearchView.SearchAutoComplete? = null
    /**
     * Both flags are set back to their defaults by the search close button.
     */
    private var selectedControl = "0"
    private var updateBottom = true
    private var ubicacion404: TextView? = null
    private var launchQRActivity: AppCompatButton? = null
    private var helpHeaderBtn: ImageView? = null
    private var headerBackBtn: ImageButton? = null
    private var closeHaderBtn: ImageView? = null
    private var headerTitle: TextView? = null
    internal var spinnerSecondContent: TextView? = null
    internal var spinnerEspecificContent: TextView? = null
    private var seeAl: TextView? = null

    //Identificadores de selección
    private var idArea: String = ""
    private var idSecundaria: String = ""

    /**
     * The six location fields are what the continue button sends on; the ids start at 0 and the
     * names at null until a choice is made.
     */
    private var generalLocation: String? = null
    private var generalLocationId: Int? = 0
    private var secondaryLocation: String? = null
    private var secondaryLocationId: Int? = 0
    private var technicalLocation: String? = null
    private var technicalLocationId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate started");
        super.onCreate(savedInstanceState)
        //Se indica que esta actividad tiene una vista
        setContentView(R.layout.activity_service_ubication)

        // Copies the extras only when present; otherwise bundle stays unassigned.
        if (intent.extras != null) {
            bundle = intent.extras!!
        }

        onActivityCreate()

        // Keeps the soft keyboard hidden on entry, and onResume sets the same mode again.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

    }

    /**
     * Views must be found before defaults and listeners run, because both use the nullable
     * references, and every safe call would do nothing if they were still null.
     */
    private fun onActivityCreate() {
        Log.d(TAG, "onoActivityCreate started");
        initViews()
        initDefualtContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started");
        launchQRActivity = findViewById(R.id.launchQRActivity)
        ubicacion404 = findViewById(R.id.ubication404)
        generalUbicationSearhView = findViewById(R.id.generalUbicationSearchView)
        seconUbicationSpinner = findViewById(R.id.secondUbicationSpinner)
        especificUbicationSpinner = findViewById(R.id.especificUbicationSpinner)
        nivelInputText = findViewById(R.id.nivelInputText)
        headerTitle = findViewById(R.id.header_title)
        headerBackBtn = findViewById(R.id.header_back_btn)
        closeHaderBtn = findViewById(R.id.close_header_btn)
        helpHeaderBtn = findViewById(R.id.help_header_btn)
        continueButton = findViewById(R.id.continueButton)
        spinnerSecondContent = findViewById(R.id.spinnerSecondContent)
        spinnerEspecificContent = findViewById(R.id.spinnerEspecificContent)
        root = findViewById<ConstraintLayout>(R.id.root)
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        seeAl = findViewById(R.id.seeAll)
        // search_src_text is the auto-complete text field inside the androidx SearchView; it is
        // fetched so the suggestion adapter, hint and font can be set on it directly.
        searchAutoCompleteGeneralUbication =
            generalUbicationSearhView?.findViewById(R.id.search_src_text)
        searchAutoCompleteGeneralUbication?.hint =
            getString(R.string.service_line_form_ubication_search_placeholder)
        searchAutoCompleteGeneralUbication?.typeface =
            ResourcesCompat.getFont(this, R.font.audi_type_screen)
    }

    /**
     * Leaves only the general area search usable; the secondary spinner, denomination spinner and
     * level input wait for earlier choices.
     */
    private fun initDefualtContent() {
        Log.d(TAG, "initDefaultContent started");
        headerTitle?.text = getString(R.string.service_line_form_ubication_title)
        closeHaderBtn?.visibility = View.GONE
        helpHeaderBtn?.visibility = View.GONE
        seconUbicationSpinner?.isEnabled = false
        especificUbicationSpinner?.isEnabled = false
        nivelInputText?.isEnabled = false
    }

    private fun initListeners() {
        //Seleccionar todas las ubicacioes
        spinnerSecondContent?.setOnClickListener {
            seconUbicationSpinner?.performClick()
        }
        //Seleccionar las denominaciones
        spinnerEspecificContent?.setOnClickListener {
            especificUbicationSpinner?.performClick()
        }
        //Buscar todas
        seeAl?.setOnClickListener {
            // Submits a query of two spaces and expands the view; because its length is 2, the
            // empty-query branches of the query listener are not taken.
            generalUbicationSearhView?.setQuery("  ", true)
            generalUbicationSearhView?.isIconified = false
        }
        //Ir a la ubicación no encontrada
        ubicacion404?.setOnClickListener {
            // Opens the location-not-found screen with the same extras this screen received.
            val intent = Intent(applicationContext, UbicacionNoEncontrada::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        //Ir a la actividad de QR
        launchQRActivity?.setOnClickListener {
            // Opens the QR camera screen, again forwarding the original extras.
            val intent = Intent(applicationContext, ActivityQRCamera::class.java);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        //atras del header
        headerBackBtn?.setOnClickListener {
            onBackPressed();
        }

        //obtencion de areas generales
        val generalUbicationAdapter: UbicationsAdapter? =
            UbicationsAdapter(applicationContext, serverClient)
        searchAutoCompleteGeneralUbication?.setAdapter(generalUbicationAdapter)
        // The loader is shown here but not hidden in this listener. The query text is replaced
        // without submitting, so an area with id 12 named Torre shows as "12 | Torre" and
        // onQueryTextSubmit does not run.
        searchAutoCompleteGeneralUbication?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                showLoader()
                hideKeyboard()
                val ubication = parent.getItemAtPosition(position) as Entity.Area
                generalLocation = ubication.cUArea
                generalLocationId = ubication.nId_UArea
                generalUbicationSearhView?.setQuery(
                    ubication.nId_UArea.toString() + " | " + ubication.cUArea,
                    false
                )
                Log.d(
                    TAG,
                    ("El área seleccionada fue: ID: " + ubication.nId_UArea + " Name: " + ubication.cUArea)
                )
                AreaForServicesRepository.requestAreasSecundariasNewAmap(
                    arrayOf(ubication.nId_UArea).get(0),
                    applicationContext,
                    serverClient,
                    AreaSecundariasCallback(this)
                )
            }

        // Returns the screen to its initial state: the query and the selection flags are cleared,
        // the spinner adapters are removed, the level text is emptied, the later controls are
        // disabled and the spinner labels get their placeholder text and colour again.
        val mCloseButton =
            generalUbicationSearhView?.findViewById<View?>(R.id.search_close_btn)
        mCloseButton?.setOnClickListener {
            generalUbicationSearhView?.setQuery("", false)
            selectedControl = "0"
            idArea = ""
            idSecundaria = ""
            updateBottom = true
            hideKeyboard()
            seconUbicationSpinner?.adapter = null
            especificUbicationSpinner?.adapter = null
            nivelInputText?.text = Editable.Factory.getInstance().newEditable("")
            seconUbicationSpinner?.isEnabled = false
            especificUbicationSpinner?.isEnabled = false
            nivelInputText?.isEnabled = false
            spinnerSecondContent?.text =
                getString(R.string.service_line_form_ubication_secondary_subtitle_placeholder)
            spinnerEspecificContent?.text =
                getString(R.string.service_line_form_ubication_denomination_subtitle_placeholder)
            // Uses the same colour that unselected spinner labels get elsewhere in this file.
            spinnerSecondContent?.setTextColor(Color.parseColor("#99000000"))
            spinnerEspecificContent?.setTextColor(Color.parseColor("#99000000"))
        }

        // Fires whenever a secondary area row is selected, including row 0, and reads the matching
        // entry from secondUbicationArraySpinnerModel.
        seconUbicationSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    showLoader()
                    val selectedSecon = secondUbicationArraySpinnerModel[position];
                    val areaSecu: Entity.AreaSecundaria = selectedSecon
                    var nameUbic: String? = ""
                    // A real choice unlocks the denomination spinner. Row 0 locks it again and
                    // clears the technical location, the level text and the continue button, so a
                    // stale denomination cannot be sent.
                    if (position != 0) {
                        especificUbicationSpinner?.isEnabled = true
                        spinnerSecondContent?.setTextColor(getColor(R.color.black))
                        spinnerEspecificContent?.isEnabled = true
                    } else {
                        especificUbicationSpinner?.isEnabled = false
                        spinnerSecondContent?.setTextColor(Color.parseColor("#99000000"))
                        spinnerEspecificContent?.isEnabled = false
                        technicalLocation = null
                        technicalLocationId = 0
                        nivelInputText?.isEnabled = false
                        nivelInputText?.text = Editable.Factory.getInstance().newEditable("")
                        continueButton?.isEnabled = false
                        continueButton?.background =
                            getDrawable(R.drawable.background_main_gray_bnt)
                    }
                    var id_Secu_Selected: Int = 0
                    // If reading the entry throws, the id stays 0 and the name stays an empty
                    // string; since that is not "Seleccione", denominations are then requested for
                    // id 0.
                    try {
                        id_Secu_Selected = areaSecu.nId_USecundaria
                        nameUbic = areaSecu.cUSecundaria
                        secondaryLocation = nameUbic
                        secondaryLocationId = id_Secu_Selected
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Rows whose name is "Seleccione" issue no request and hide the loader here;
                    // every other row leaves hiding the loader to the request path.
                    if (nameUbic != "Seleccione") {
                        AreaForServicesRepository.requestAreasDenominacionesNew(
                            id_Secu_Selected,
                            applicationContext,
                            serverClient, AreaDenominacionesCallback(
                                this@RequestServiceUbication, nameUbic
                            )
                        )
                    } else {
                        hideLoader()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // Stores the technical location for every row, row 0 included, before deciding which
        // controls to enable.
        especificUbicationSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    val selectedSecon: Entity.AreaDenominacion =
                        especificUbicationArraySpinnerModel[position];
                    val nameUB = selectedSecon.cUTecnica
                    technicalLocation = nameUB
                    technicalLocationId = selectedSecon.nId_UDenominacion
                    // A real choice enables the continue button even while the level is still
                    // empty; the next edit of the level text re-evaluates it through
                    // checkAllFields.
                    if (position != 0) {
                        nivelInputText?.isEnabled = true
                        spinnerEspecificContent?.setTextColor(getColor(R.color.black))
                        continueButton?.isEnabled = true
                        continueButton?.background =
                            getDrawable(R.drawable.background_main_black_bnt)
                    } else {
                        nivelInputText?.isEnabled = false
                        spinnerEspecificContent?.setTextColor(Color.parseColor("#99000000"))
                        nivelInputText?.text = Editable.Factory.getInstance().newEditable("");
                        continueButton?.isEnabled = false
                        continueButton?.background =
                            getDrawable(R.drawable.background_main_gray_bnt)
                    }
                    // The label shows cUDenominacion, while technicalLocation keeps cUTecnica from
                    // the same entry.
                    spinnerEspecificContent?.text = selectedSecon.cUDenominacion;
                    // Moves focus to the root layout so that neither the spinner nor the level
                    // input keeps it.
                    root?.requestFocus()
                    if (nameUB == "Seleccione") {
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // Re-checks the continue button after every edit of the level text.
        nivelInputText?.addTextChangedListener(NivelTextWatcher())
        generalUbicationSearhView?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // An empty submit greys out the continue button; returning false lets the
                // SearchView carry on with its own handling.
                if (query == null || query.length == 0) {
                    continueButton?.let {
                        it.isEnabled = false
                        it.background = getDrawable(R.drawable.background_main_gray_bnt)
                    }
                }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the query greys out the continue button. The loader is shown and hidden
                // within the same call.
                if (newText == null || newText.length == 0) {
                    showLoader()
                    continueButton?.let {
                        it.isEnabled = false
                        it.background = getDrawable(R.drawable.background_main_gray_bnt)
                    }
                    hideLoader()
                }
                return false
            }

        })

        // Sends the original extras plus the three names, the level text and the three ids.
        continueButton?.setOnClickListener {
            val intent = Intent(applicationContext, DescripcionIncidente::class.java)
            intent.putExtras(bundle)
            intent.putExtra("generalLocation", generalLocation)
            intent.putExtra("secondaryLocation", secondaryLocation)
            intent.putExtra("technicalLocation", technicalLocation)
            intent.putExtra("level", nivelInputText?.text.toString())
            // The casts select the Serializable overload of putExtra for the nullable Int ids.
            intent.putExtra("generalLocationId", generalLocationId as Serializable?)
            intent.putExtra("secondaryLocationId", secondaryLocationId as Serializable?)
            intent.putExtra("technicalLocationId", technicalLocationId as Serializable?)
            startActivity(intent)
        }

        // Hides the keyboard whenever either spinner gains focus, so it does not cover the
        // dropdown.
        seconUbicationSpinner?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    hideKeyboard()
                }
            };
        especificUbicationSpinner?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    hideKeyboard()
                }
            };
    }

    /**
     * Only afterTextChanged acts, so the check runs once the edit has been applied.
     */
    private inner class NivelTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkAllFields()
        }
    }

    /**
     * The result depends only on whether the level text is empty; the spinner selections are not
     * checked here.
     */
    private fun checkAllFields() {
        if (nivelInputText?.text.isNullOrEmpty()) {
            continueButton?.isEnabled = false
            continueButton?.background = getDrawable(R.drawable.background_main_gray_bnt)
        } else {
            continueButton?.isEnabled = true
            continueButton?.background = getDrawable(R.drawable.background_main_black_bnt)
        }
    }

    /**
     * On every return to this screen, the keyboard is kept hidden, the search view is collapsed
     * and made non-focusable, and focus moves to the root layout.
     */
    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        generalUbicationSearhView?.clearFocus()
        generalUbicationSearhView?.isIconified = true
        generalUbicationSearhView?.isFocusable = false
        root?.requestFocus()
    }
}

/*
 * Runs a form screen where an employee fills in an open-to-move request: current and wanted
 * organizational unit and sub-unit, reason, personnel and contract type, contract end date,
 * tenure, mobility, languages, software experience, and CV and license PDFs. Nearly every widget
 * listener writes its value straight into the shared dataRequest object as the user edits, so the
 * object is already mostly filled when the send button is pressed. On send, fillData adds the
 * experience list from preferences and the visible language blocks, validData flags every missing
 * field at once, and sendDataRequest copies the uploaded file URLs in before posting through
 * OpenToMoveRepository. Setup must run in the order views, default content, listeners, then the
 * default radio checks, so those checks reach listeners that already exist. Confirming the success
 * dialog closes the screen with RESULT_OK and stores a preference flag.
 */
package mx.evrirel.audimexico.m17

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar

import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.models.SpinnerModel
import mx.evrirel.repositories.OpenToMoveRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.FileUtils
import mx.evrirel.util.Utilies

/**
 * Activity behind the open-to-move form; it inherits preferences, serverClient, aws, the loader
 * helpers and showMessageDialog from MainActivity2.
 */
class Main : MainActivity2() {


    private val TAG = "Audi-OpenToMove"
    private lateinit var headerTitle: TextView
    private lateinit var headerBackBtn: ImageButton
    private var radioUnidad: RadioGroup? = null
    private var radioUnidadInteres: RadioGroup? = null
    private var radioCedula: RadioGroup? = null
    private var radioTipoPersonal: RadioGroup? = null
    private var radioAnos: RadioGroup? = null
    private var radioMovilidad: RadioGroup? = null
    private var radioTipoContrato: RadioGroup? = null
    private var subUnidadSpinnerAdapter: CustomSpinnerAdapter? = null
    private var subUnidadInteresSpinnerAdapter: CustomSpinnerAdapter? = null
    private var languageSpinnerAdapter: CustomSpinnerAdapter? = null
    private var levelSpinnerAdapter: CustomSpinnerAdapter? = null
    private val arraySpinnerSubUnit = ArrayList<SpinnerModel>()
    private val arraySpinnerSubUnidadInteres = ArrayList<SpinnerModel>()
    private val arraySpinnerReason = ArrayList<SpinnerModel>()
    private val arraySpinnerLanguage = ArrayList<SpinnerModel>()
    private val arraySpinnerLevel = ArrayList<SpinnerModel>()
    private var dataRequest: Entity.OpenToMoveRequest? = null
    private var spinnerReason:AppCompatSpinner? = null
    private var spinnerSubUnidad: AppCompatSpinner? = null
    private var spinnerLevel: AppCompatSpinner? = null
    private var spinnerLevel1: AppCompatSpinner? = null
    private var imageLanguajeAdd: ImageView? = null
    private var imageLanguajeAdd1: ImageView? = null
    private var imageLanguajeDelete1: ImageView? = null
    private var imageLanguajeDelete: ImageView? = null
    private var spinnerLanguaje: AppCompatSpinner? = null
    private var spinnerLanguaje1 : AppCompatSpinner? = null
    private var spinnerSubUnidadInteres: AppCompatSpinner? = null
    private var btnAddCV: AppCompatButton? = null
    private var btnAddCedula: AppCompatButton? = null
    private var btnSendRequests: AppCompatButton? = null
    private var txtResume: TextView? = null
    private var txtSoftware: AppCompatEditText? = null
    private var txtCountSoftware: TextView? = null
    private var subunits: ArrayList<Entity.Unit>? = null
    /**
     * True only after an upload callback reports success; a tap on the discard icon sets it back
     * to false. validData and sendDataRequest rely on this flag, not on urlPdfCV.
     */
    private var successFileCV: Boolean = false
    private var successFileCedula: Boolean = false
    /**
     * Upload URL from the last CV upload; it is kept even after a discard, so sendDataRequest
     * reads it only while successFileCV is true.
     */
    private var urlPdfCV: String? = null
    private var urlPdfCedula: String? = null
    private var errorSubOu: LinearLayout? = null
    private var errorReason: LinearLayout? = null
    private var errorSubOuInteres: LinearLayout? = null
    private var ErrorDateEnd: LinearLayout? = null
    private var errorExper: LinearLayout? = null
    private var errorSoftware: LinearLayout? = null
    private var errorDoc: LinearLayout? = null
    private var errorCv: LinearLayout? = null
    private var reasons: ArrayList<Entity.Reason>? = null
    private var errorLanguaje: LinearLayout? = null
    private var errorLanguaje1: LinearLayout? = null
    private var constraintLanguaje1:ConstraintLayout? = null
    private var contentLanguaje: LinearLayout? = null
    private var reasonSpinnerAdapter: CustomSpinnerAdapter? = null
    private var textInputFecha: TextInputLayout?= null
    private var editextFecha:EditText?= null
    private var constraintFechaContrato: ConstraintLayout? = null

    /**
     * These request codes are passed to startActivityForResult and also tell onActivityResult
     * which file or screen the result belongs to.
     */
    var REQUEST_CEDULA_PDF=100
    var REQUEST_CV_PDF=101
    var REQUEST_RESUME=102


    /**
     * The first of two language entries edited in place by the spinner listeners; fillData adds
     * these same instances to dataRequest.languages, so later spinner changes also show up in the
     * request.
     */
    private var language : Entity.Language = Entity.Language()
    private var language1 : Entity.Language = Entity.Language()






    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_requests)
        Log.d(TAG, "onActivityCreate started")
        onActivityCreate()
    }

    /**
     * Builds the screen. Setup order matters: views must be found before defaults and listeners
     * are attached, and the radio checks come after initListeners so that each check that changes
     * the selection fires its listener and seeds dataRequest with the default answer.
     */
    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
        radioUnidad?.check(R.id.radio_MG)
        radioCedula?.check(R.id.radio_NA)
        radioUnidadInteres?.check(R.id.radio_MG_interes)
        radioTipoPersonal?.check(R.id.radio_indirecto)
        radioTipoContrato?.check(R.id.radio_temporal)
        radioAnos?.check(R.id.radio_menor1)
        radioMovilidad?.check(R.id.radio_No)
        // A single loader covers both network calls. Each callback hides it, so it disappears when
        // the first call finishes, whether or not it succeeded.
        showLoader()
        // Once the sub-units load, both sub-unit spinners are rebuilt. This first filter uses the
        // label text of the checked radio button, while later radio changes filter by the
        // Constants.TYPE_OU_* values. The list is cached in subunits for those later changes.
        OpenToMoveRepository.getSubUnits(applicationContext, serverClient) { success, data ->
            hideLoader()
            if (success){
                subunits = data?.items
                // The non-null assertions throw if either radio group was not found in the layout.
                val radioUnidadId = radioUnidad!!.checkedRadioButtonId
                val radioUnidadInteresId = radioUnidadInteres!!.checkedRadioButtonId
                val radioButtonUnits = findViewById<RadioButton>(radioUnidadId)
                val radioButtonUnidadInteres = findViewById<RadioButton>(radioUnidadInteresId)
                setArraySpinnerModelSubUnit(radioButtonUnits.text.toString(), subunits)
                setArraySpinnerModelSubUnidadInteres(radioButtonUnidadInteres.text.toString(), subunits)
                subUnidadSpinnerAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerSubUnit)
                spinnerSubUnidad?.adapter = subUnidadSpinnerAdapter
                spinnerSubUnidad?.setSelection(0)
                subUnidadInteresSpinnerAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerSubUnidadInteres)
                spinnerSubUnidadInteres?.adapter = subUnidadInteresSpinnerAdapter
                spinnerSubUnidadInteres?.setSelection(0)
            }
        }
        // Runs in parallel with getSubUnits; on failure the reason spinner keeps whatever adapter
        // it had, so its item listener never sees a real choice.
        OpenToMoveRepository.getReasons(applicationContext,serverClient){ success, data ->
            hideLoader()
            if (success){
                reasons= data?.items
                setArraySpinnerReason(reasons)
                reasonSpinnerAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerReason)
                spinnerReason?.adapter = reasonSpinnerAdapter
                spinnerReason?.setSelection(0)
            }

        }
        // Only READ_EXTERNAL_STORAGE is checked, but when it is missing both the read and write
        // permissions are requested under request code 0.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 0)
        }
    }

    /**
     * Rebuilds the reason list with a placeholder at index 0, which the reason listener treats as
     * no choice. A null list gives only the placeholder, and a reason with a null id, name or uuid
     * throws.
     */
    private fun setArraySpinnerReason(reasons: ArrayList<Entity.Reason>?) {
        arraySpinnerReason.clear()
        val strLabel = getString(R.string.reason_label_select_option)
        arraySpinnerReason.add(0,SpinnerModel("0", strLabel, ""))
        if (reasons!=null){
            for (reason in reasons) {
                val id:String = reason.id!!
                val name= reason.name!!
                val uuid:String = reason.uuid as String
                arraySpinnerReason.add(SpinnerModel(id,name,uuid))
            }
        }

    }


    /**
     * Only binds views to fields; no listener is set here. It also sets an initial empty sub-unit
     * adapter, which the sub-unit callback replaces later.
     */
    private fun initViews() {
        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        radioUnidad = findViewById(R.id.radioUnidad)
        radioUnidadInteres = findViewById(R.id.radioUnidadInteres)
        radioTipoPersonal = findViewById(R.id.radioTipoPersonal)
        radioTipoContrato = findViewById(R.id.radioTipoContrato)
        radioAnos = findViewById(R.id.radioAnos)
        radioMovilidad = findViewById(R.id.radioMovilidad)
        spinnerSubUnidad = findViewById(R.id.spinnerSubUnidad)
        spinnerSubUnidadInteres = findViewById(R.id.spinnerSubUnidadInteres)
        spinnerReason = findViewById(R.id.spinnerReason)
        txtResume = findViewById(R.id.txtResume)
        radioCedula = findViewById(R.id.radioCedula)
        btnAddCedula = findViewById(R.id.btnAddCedula)
        btnAddCV = findViewById(R.id.btnAddCV)
        btnSendRequests = findViewById(R.id.btnSendRequests)
        contentLanguaje = findViewById(R.id.contentLanguaje)
        constraintLanguaje1 = findViewById(R.id.constraintLanguaje1)
        imageLanguajeAdd = findViewById(R.id.imageLanguajeAdd)
        imageLanguajeAdd1 = findViewById(R.id.imageLanguajeAdd1)
        imageLanguajeDelete = findViewById(R.id.imageLanguajeDelete)
        imageLanguajeDelete1 = findViewById(R.id.imageLanguajeDelete1)
        txtSoftware = findViewById(R.id.txtSoftware)
        txtCountSoftware = findViewById(R.id.txtCountSoftware)
        spinnerLanguaje = findViewById(R.id.spinnerLanguaje)
        spinnerLanguaje1 = findViewById(R.id.spinnerLanguaje1)
        spinnerLevel = findViewById(R.id.spinnerLevel)
        spinnerLevel1 = findViewById(R.id.spinnerLevel1)
        subUnidadSpinnerAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerSubUnit)
        spinnerSubUnidad?.adapter = subUnidadSpinnerAdapter
        errorSubOu = findViewById(R.id.ErrorSubOu)
        errorReason = findViewById(R.id.ErrorReason)
        errorExper = findViewById(R.id.ErrorResume)
        errorDoc = findViewById(R.id.ErrorDoc)
        errorCv = findViewById(R.id.ErrorCv)
        errorSubOuInteres = findViewById(R.id.ErrorSubOuInteres)
        errorSoftware = findViewById(R.id.ErrorSoftware)
        errorLanguaje = findViewById(R.id.ErrorLanguaje)
        errorLanguaje1 = findViewById(R.id.ErrorLanguaje1)
        loaderContainer = findViewById(R.id.loaderContainer)
        textInputFecha = findViewById(R.id.textInputLayout)
        editextFecha = findViewById(R.id.EditextFecha)
        constraintFechaContrato = findViewById(R.id.constraintFechaContrato)
        ErrorDateEnd = findViewById(R.id.ErrorDateEnd)
    }

    /**
     * Creates the request object that all listeners write into, then fills the fixed language and
     * level lists. Index 0 of each list is a placeholder that the listeners map to an empty
     * string.
     */
    private fun initDefaultContent() {
        headerTitle.text = getString(R.string.config_openToMove_panel_title)
        dataRequest = Entity.OpenToMoveRequest()
        // Lista de Idiomas
        arraySpinnerLanguage.add(SpinnerModel("", "Idiomas"))
        arraySpinnerLanguage.add(SpinnerModel("en", "Inglés"))
        arraySpinnerLanguage.add(SpinnerModel("de", "Alemán"))

        // Lista de Nivel
        arraySpinnerLevel.add(SpinnerModel("", "Nivel"))
        arraySpinnerLevel.add(SpinnerModel("1", "Básico"))
        arraySpinnerLevel.add(SpinnerModel("2", "Intermedio"))
        arraySpinnerLevel.add(SpinnerModel("3", "Avanzado"))

        languageSpinnerAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerLanguage)
        spinnerLanguaje?.adapter = languageSpinnerAdapter
        spinnerLanguaje?.setSelection(0)

        // Both language spinners share one adapter, and both level spinners share another, so both
        // rows always offer the same options.
        spinnerLanguaje1?.adapter= languageSpinnerAdapter
        spinnerLanguaje1?.setSelection(0)

        levelSpinnerAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerLevel)
        spinnerLevel?.adapter= levelSpinnerAdapter
        spinnerLevel?.setSelection(0)

        spinnerLevel1?.adapter= levelSpinnerAdapter
        spinnerLevel1?.setSelection(0)

    }

    /**
     * Wires every input to dataRequest. Spinners follow one pattern: position 0 is the placeholder
     * and stores an empty string, and any other position stores the model's name. validData then
     * checks these values for emptiness.
     */
    private fun initListeners() {
        headerBackBtn.setOnClickListener {
            onBackPressed()
        }
        // Changing the current unit rebuilds the sub-unit list from the cached subunits and resets
        // the spinner to the placeholder. Before the data loads, subunits is null and the list
        // holds only the placeholder. An unknown id stores an empty ou, which validData reports
        // with a toast.
        radioUnidad?.setOnCheckedChangeListener { radioGroup, i ->
            var type:String = ""
            type = when(i){
                R.id.radio_MG->{
                    Constants.TYPE_OU_G
                }
                R.id.radio_MS->{
                    Constants.TYPE_OU_S
                }
                R.id.radio_MF->{
                    Constants.TYPE_OU_F
                }
                else -> ""
            }
            // A new adapter is created each time because setArraySpinnerModelSubUnit clears and
            // refills the same backing list.
            setArraySpinnerModelSubUnit(type, subunits)
            subUnidadSpinnerAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerSubUnit)
            spinnerSubUnidad?.adapter = subUnidadSpinnerAdapter
            spinnerSubUnidad?.setSelection(0)

            dataRequest?.ou = type
        }

        // Fires after each setSelection(0) above, so switching units also clears ouSub and forces
        // the user to choose a sub-unit again.
        spinnerSubUnidad?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                if (position==0){
                    dataRequest?.ouSub = ""
                }else{
                    dataRequest?.ouSub = arraySpinnerSubUnit[position].name
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        radioTipoPersonal?.setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.radio_directo ->{
                    dataRequest?.employeeType = "Directo"
                }
                R.id.radio_indirecto ->{
                    dataRequest?.employeeType = "Indirecto"
                }
            }
        }

        // Only "Temporal" shows the end-date row, and validData requires contractEndDate only for
        // that value. Switching to "Indeterminado" hides the row but leaves any date already
        // stored.
        radioTipoContrato?.setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.radio_indeterminado ->{
                    dataRequest?.contractType ="Indeterminado"
                    constraintFechaContrato?.visibility= View.GONE
                }
                R.id.radio_temporal ->{
                    dataRequest?.contractType ="Temporal"
                    constraintFechaContrato?.visibility=View.VISIBLE
                }
            }
        }

        // Stores the tenure as the strings "<1", ">1" or "1", depending on the chosen button.
        radioAnos?.setOnCheckedChangeListener { radioGroup, i ->
            when(i){

                R.id.radio_menor1 ->{
                    dataRequest?.lengthEmployment = "<1"
                }
                R.id.radio_mayor1 ->{
                    dataRequest?.lengthEmployment = ">1"
                }
                R.id.radio_1 ->{
                    dataRequest?.lengthEmployment = "1"
                }

            }
        }

        // Mirrors the current-unit listener for the wanted unit, filling ouInterest and the second
        // sub-unit list.
        radioUnidadInteres?.setOnCheckedChangeListener { radioGroup, i ->
            var type:String = ""
            type = when(i){
                R.id.radio_MG_interes->{
                    Constants.TYPE_OU_G
                }
                R.id.radio_MS_interes->{
                    Constants.TYPE_OU_S
                }
                R.id.radio_MF_interes->{
                    Constants.TYPE_OU_F
                }
                else -> ""
            }
            setArraySpinnerModelSubUnidadInteres(type, subunits)
            subUnidadInteresSpinnerAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerSubUnidadInteres)
            spinnerSubUnidadInteres?.adapter= subUnidadInteresSpinnerAdapter
            spinnerSubUnidadInteres?.setSelection(0)

            dataRequest?.ouInterest = type
        }

        spinnerSubUnidadInteres?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position==0){
                    dataRequest?.ouSubInterest = ""
                }else{
                    dataRequest?.ouSubInterest = arraySpinnerSubUnidadInteres[position].name
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        radioMovilidad?.setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.radio_No->{
                    dataRequest?.internationalMobility = false
                }
                R.id.radio_Si->{
                    dataRequest?.internationalMobility = true
                }
            }
        }

        spinnerReason?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position==0){
                    dataRequest?.reasons = ""
                }else{
                    dataRequest?.reasons = arraySpinnerReason[position].name
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Updates the counter and the stored text on every edit. For example, twelve typed
        // characters show "12/280". This watcher only counts; it does not enforce the limit.
        txtSoftware?.addTextChangedListener(object:
            TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                txtCountSoftware?.text = s.length.toString()+"/280"
                dataRequest?.softwareExperience = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Opens the MainResume screen. Its result carries an "aptitudes" count, which
        // onActivityResult shows in txtResume.
        txtResume?.setOnClickListener{
            startActivityForResult(Intent(this, MainResume::class.java), REQUEST_RESUME)
        }

        listenerLanguaje()
        btnAddCedula?.setOnClickListener {
            openDirectory(REQUEST_CEDULA_PDF)
        }

        btnAddCV?.setOnClickListener {
            openDirectory(REQUEST_CV_PDF)
        }

        // Sets licenseType and whether the license upload button is visible. "None" also clears
        // license. An id not covered here stores an empty licenseType.
        radioCedula?.setOnCheckedChangeListener { radioGroup, i ->
            var type = ""
            when(i){
                R.id.radio_carttram->{
                    btnAddCedula?.visibility = View.VISIBLE
                    type =Constants.TYPE_DOC_INPROCESS
                }
                R.id.radio_cedula ->{
                    btnAddCedula?.visibility = View.VISIBLE
                    type =Constants.TYPE_DOC_CED
                }
                R.id.radio_NA ->{
                    btnAddCedula?.visibility = View.GONE
                    dataRequest?.license = ""
                    type = "none"
                }
            }
            dataRequest?.licenseType= type

        }

        // fillData has to run before validData, because validation reads currentExperience and the
        // language entries that fillData puts into dataRequest. dataRequest is never null here,
        // since initDefaultContent creates it.
        btnSendRequests?.setOnClickListener {
            fillData()
            val isValid = validData()
            if (isValid){
                sendDataRequest(dataRequest!!)
            }
        }

        // The end icon of the date field opens the picker, which writes the chosen date into
        // editextFecha and so fires the watcher below.
        textInputFecha?.setEndIconOnClickListener {
            showDataPicker()
        }
        editextFecha?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e(TAG, "onTextChanged")
                // Empty text leaves contractEndDate unchanged. Any other text goes through
                // changeformatDate, so it must match dd/MM/yyyy, or SimpleDateFormat.parse throws
                // ParseException.
                if (!(s===null || s.isEmpty()==true)) {
                    val stringFecha = changeformatDate(s.toString())
                    dataRequest?.contractEndDate= stringFecha
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    /**
     * Finishes the request just before validation. It reads the experience list that preferences
     * hold under "aptitudes" and rebuilds the language list from whichever language blocks are
     * visible.
     */
    private fun fillData() {
        // A missing or empty entry leaves currentExperience as it was. Unparsable JSON is logged
        // and replaced by an empty list, which validData then rejects.
        val dataString = preferences?.getString("aptitudes", "")
        if (!dataString.isNullOrEmpty()) {
            val gson = Gson()
            val myType = object : TypeToken<ArrayList<Entity.CurrentExperience>>() {}.type
            val currentExperience: ArrayList<Entity.CurrentExperience> = try {
                gson.fromJson(dataString, myType)
            } catch (exception: Exception) {
                exception.printStackTrace()
                Log.e(TAG, "UnitConvert")
                exception.message?.let { Log.e(TAG, it) }
                arrayListOf()
            }
            dataRequest?.currentExperience = currentExperience

        }

        // A new list each time, so repeated submits do not duplicate entries. The same
        // language and language1 instances are added each time, with language1 first.
        dataRequest?.languages = arrayListOf()
        // Visibility of each language block is the only signal that the block is in use; the same
        // test appears in validData.
        if (constraintLanguaje1?.visibility == View.VISIBLE){
            dataRequest?.languages?.add(language1)
        }

        if (contentLanguaje?.visibility== View.VISIBLE){
            dataRequest?.languages?.add(language)
        }

    }

    /**
     * Connects the two language rows. The spinners write into language and language1, and the add
     * and delete icons toggle visibility. Each add icon reveals the other row and each delete icon
     * hides it, so at most the icons swap; the row holding the icon itself stays.
     */
    fun listenerLanguaje() {
        spinnerLanguaje?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position==0){
                    language.name = ""
                }else{
                    language.name = arraySpinnerLanguage[position].name
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        spinnerLanguaje1?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position==0){
                    language1.name = ""
                }else{
                    language1.name = arraySpinnerLanguage[position].name
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        spinnerLevel?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position==0){
                    language.level = ""
                }else{
                    language.level = arraySpinnerLevel[position].name
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        spinnerLevel1?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position==0){
                    language1.level = ""
                }else{
                    language1.level = arraySpinnerLevel[position].name
                }

            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // This add icon reveals the second row (constraintLanguaje1) and hands removal to
        // imageLanguajeDelete, whose handler below hides contentLanguaje.
        imageLanguajeAdd?.setOnClickListener {
            constraintLanguaje1?.visibility = View.VISIBLE
            imageLanguajeDelete?.visibility = View.VISIBLE
            imageLanguajeAdd?.visibility = View.GONE
        }
        imageLanguajeAdd1?.setOnClickListener {
            contentLanguaje?.visibility = View.VISIBLE
            imageLanguajeDelete1?.visibility = View.VISIBLE
            imageLanguajeAdd1?.visibility = View.GONE
        }

        // Hides contentLanguaje, which takes language out of both fillData and validData, and
        // brings back imageLanguajeAdd1 so it can be shown again.
        imageLanguajeDelete?.setOnClickListener {
            contentLanguaje?.visibility = View.GONE
            imageLanguajeAdd1?.visibility = View.VISIBLE
            imageLanguajeDelete1?.visibility = View.GONE
        }

        imageLanguajeDelete1?.setOnClickListener {
            constraintLanguaje1?.visibility = View.GONE
            imageLanguajeAdd?.visibility = View.VISIBLE
            imageLanguajeDelete?.visibility = View.GONE
        }

    }

    /**
     * Opens a system picker limited to PDF files. The request code says which upload (CV or
     * license) the chosen file is for.
     */
    private fun openDirectory(type: Int) {
        var chooseFile = Intent(Intent.ACTION_GET_CONTENT)
        chooseFile.type = "application/pdf"
        startActivityForResult(chooseFile, type)
    }

    /**
     * After the default back handling, the screen closes with RESULT_CANCELED and without the
     * isOpenToMove flag.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity(false)
    }

   /**
    * Handles results from the file picker and the resume screen; results that are not RESULT_OK
    * are ignored. The PDF branches copy the chosen file into the cache, check its size and upload
    * it, then set the button state and discard listener from the upload callback.
    */
   override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        if (resultCode == Activity.RESULT_OK) {
            result!!
            if (result != null) {
                if (requestCode == REQUEST_CV_PDF) {
                    val uri: Uri = result.data!!
                    val cacheFile = getFileFromUri(applicationContext, uri) ?: return
                    // Integer division turns the size into whole KiB, and the limit of 10240 KiB
                    // is 10 MiB. For example, exactly 10485760 bytes gives 10240 and is accepted,
                    // while 10486784 bytes gives 10241 and shows the limit dialog.
                    var nameFie = cacheFile.length()/1024
                    val size = nameFie.toString()
                    var sizeview = size.toInt()
                    System.out.print(sizeview)
                    if (sizeview>10240){
                        showDialogLimitFile()
                    }else{
                        showLoader()
                        // The callback sets the button label, icon and discard listener whether or
                        // not the upload succeeded. Only successFileCV shows whether validation
                        // and sending will accept the file.
                        uploadFile("resumen", cacheFile) { success, url ->
                            urlPdfCV = url
                            successFileCV = success
                            btnAddCV?.text = cacheFile.name
                            btnAddCV?.setCompoundDrawablesWithIntrinsicBounds(null, null,getDrawable(
                                R.drawable.ic_cancel_open
                            ), null)
                            addListenerCv()
                            hideLoader()
                        }
                    }
                } else if(requestCode==REQUEST_CEDULA_PDF){
                    val uri: Uri = result.data!!
                    val cacheFile = getFileFromUri(applicationContext, uri) ?: return
                    var nameFie = (cacheFile.length()/1024).toString()
                    if (nameFie.toInt()>10240){
                        showDialogLimitFile()
                    }else{
                        showLoader()
                        uploadFile("license", cacheFile) { success, url ->
                            urlPdfCedula = url
                            successFileCedula = success
                            btnAddCedula?.text = cacheFile.name
                            btnAddCedula?.setCompoundDrawablesWithIntrinsicBounds(null, null,getDrawable(
                                R.drawable.ic_cancel_open
                            ), null)
                            addListenerCedula()
                            hideLoader()
                        }
                    }
                }else if(requestCode==REQUEST_RESUME){
                    // Shows the count that the resume screen returns, defaulting to 0. The
                    // experience list itself is read later from preferences in fillData.
                    val dataInt = result.getIntExtra("aptitudes", 0)
                    txtResume?.text = getString(R.string.txtResumeCount, dataInt)

                    hideLoader()
                }
            }
        }

    }

    /**
     * Clears the "aptitudes" entry so that a later visit to this form does not pick up this
     * session's experience list in fillData.
     */
    override fun onDestroy() {
        super.onDestroy()
        val sharedPref = preferences
        sharedPref?.edit()?.remove("aptitudes")?.apply()
    }

    /**
     * Copies a content URI into the external cache under the picked file's name and returns that
     * file, or null when the resolved path would leave the cache directory. Taking .name drops any
     * directory part of the reported name. The containment check runs only when the external cache
     * exists.
     */
    fun getFileFromUri(context: Context, uri: Uri?): File? {
        val name = File(FileUtils.getFileName(context, uri)).name
        val baseDir = context.externalCacheDir
        val file = File(baseDir, name)
        if (baseDir != null && !file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            return null
        }
        // createNewFile does nothing if a file with that name already exists; FileOutputStream
        // then truncates it, so the copy replaces older content. If the resolver gives no stream,
        // the file is returned as it is.
        file.createNewFile()
        contentResolver.openInputStream(uri!!)?.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return file
    }

    /**
     * Request code 0 matches the permission request in onActivityCreate; no action depends on the
     * result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }


    /**
     * Only the success dialog passes DIALOG_BTN_CONFIRM_TYPE as its action, so only confirming it
     * closes the screen with success. The error dialog passes an empty action and leaves the form
     * open for another try.
     */
    override fun onDialogDismissed(action: String) {
        if (action == ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE) {
            finishActivity(true)
        }
    }

    /**
     * Rebuilds the current-unit sub-unit list: first the placeholder with id "0", then every unit
     * whose ou equals unit exactly, labelled as ouSub, a space and the name. A unit with a null id
     * or uuid throws.
     */
    private fun setArraySpinnerModelSubUnit(unit:String, data:ArrayList<Entity.Unit>?){
        arraySpinnerSubUnit.clear()
        val strLabel = getString(R.string.general_label_select_option)
        arraySpinnerSubUnit.add(SpinnerModel("0", strLabel, ""))
        val filterList = data?.filter { i ->
            i.ou==unit
        }
        if (filterList!=null){
            for (sub in filterList) {
                val name = sub.ouSub +" "+ sub.name
                arraySpinnerSubUnit.add(SpinnerModel(sub.id!!, name, sub.uuid as String))
            }
        }

    }


    /**
     * Same procedure as setArraySpinnerModelSubUnit, but it fills the list behind the wanted-unit
     * spinner.
     */
    private fun setArraySpinnerModelSubUnidadInteres(unit:String, data:ArrayList<Entity.Unit>?){
        arraySpinnerSubUnidadInteres.clear()
        val strLabel = getString(R.string.general_label_select_option)
        arraySpinnerSubUnidadInteres.add(SpinnerModel("0", strLabel, ""))
        val filterList = data?.filter { i ->
            i.ou == unit
        }
        if (filterList!=null){
            for (sub in filterList) {
                val name = sub.ouSub +" "+ sub.name
                arraySpinnerSubUnidadInteres.add(SpinnerModel(sub.id!!, name, sub.uuid as String))
            }
        }

    }

    private fun showDialogSuccess() {
        val messageType = ConfirmationDialog.DIALOG_TYPE_SUCCESS_CONFIRMATION
        val messageTitle = getString(R.string.config_popup_message_success_request)
        val messageBtnConfirm = getString(R.string.general_accet_label)
        // The confirm action passed here is what onDialogDismissed compares against to finish the
        // screen.
        showMessageDialog(messageType, "", messageTitle, messageBtnConfirm, "",ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE)
    }

    private fun showDialogError(){
        val messageType = ConfirmationDialog.DIALOG_TYPE_ERROR_CONFIRMATION
        val messageTitle = getString(R.string.config_popup_message_error_request)
        val messageBtnConfirm = getString(R.string.general_accet_label)
        showMessageDialog(messageType, "", messageTitle, messageBtnConfirm, "","")
    }

    /**
     * Shown when a picked PDF is over the 10240 KiB limit; nothing is uploaded in that case.
     */
    private fun showDialogLimitFile(){
        val messageType = ConfirmationDialog.DIALOG_TYPE_WARNING_CONFIRMATION
        val messageTitle = getString(R.string.config_popup_message_limitFile)
        val messageBtnConfirm = getString(R.string.general_accet_label)
        showMessageDialog(messageType, "", messageTitle, messageBtnConfirm, "")
    }

    /**
     * Checks every rule without stopping early, so all error views update on one press, and
     * returns true only if none failed. Error views for hidden language blocks are left as they
     * were. The unit check only shows a toast, since no error view is bound for it.
     */
    private fun validData():Boolean{
        val data = dataRequest?: return false
        var errors = 0
        if (!data.ou.isNullOrEmpty()) {

        } else {
            Toast.makeText(applicationContext, "selecciona una unidad organizacional", Toast.LENGTH_SHORT).show()
            errors++
        }

        if (!data.ouSub.isNullOrEmpty()) {
            errorSubOu?.visibility = View.GONE
        } else {
            errorSubOu?.visibility = View.VISIBLE
            errors++
        }

       // A null experience list counts as size 0, so at least one experience entry is required.
       val ExperienceSize =  data.currentExperience?.size ?: 0
        if (ExperienceSize<1){
            errorExper?.visibility = View.VISIBLE
            errors++
        }else{
            errorExper?.visibility = View.GONE
        }

        if (!data.ouSubInterest.isNullOrEmpty()) {
            errorSubOuInteres?.visibility = View.GONE
        } else {
            errorSubOuInteres?.visibility = View.VISIBLE
            errors++
        }

        if (!data.reasons.isNullOrEmpty()) {
            errorReason?.visibility = View.GONE
        } else {
            errorReason?.visibility = View.VISIBLE
            errors++
        }

        if (contentLanguaje?.visibility == View.VISIBLE){
            if (language.name.isNullOrEmpty() || language.level.isNullOrEmpty()){
                errorLanguaje?.visibility = View.VISIBLE
                errors++
            }else{
                errorLanguaje?.visibility = View.GONE
            }
        }

        if (constraintLanguaje1?.visibility == View.VISIBLE){
            if (language1.name.isNullOrEmpty() || language1.level.isNullOrEmpty()){
                errorLanguaje1?.visibility = View.VISIBLE
                errors++
            }else{
                errorLanguaje1?.visibility = View.GONE
            }
        }

        if (!data.softwareExperience.isNullOrEmpty()) {
            errorSoftware?.visibility = View.GONE
        } else {
            errorSoftware?.visibility = View.VISIBLE
            errors++
        }

        // A license upload is required for every license option except "none". The non-null
        // assertion throws if the radio group is missing.
        if (radioCedula!!.checkedRadioButtonId !=R.id.radio_NA){
            if (!successFileCedula){
                errorDoc?.visibility = View.VISIBLE
                errors++
            }else {
                errorDoc?.visibility = View.GONE
            }
        }

        // A successful CV upload is always required, whatever else is chosen.
        if (!successFileCV){
            errorCv?.visibility = View.VISIBLE
            errors++
        }else {
            errorCv?.visibility = View.GONE
        }

        // The string compared here must match the value that the contract-type listener stores.
        if (data.contractType=="Temporal"){
            if (data.contractEndDate.isNullOrEmpty()){
                ErrorDateEnd?.visibility = View.VISIBLE
                errors++
            }else{
                ErrorDateEnd?.visibility = View.GONE
            }
        }else{
            ErrorDateEnd?.visibility = View.GONE
        }

        return errors==0


    }

    /**
     * data is the same object as dataRequest, so the URLs copied in below are part of what gets
     * posted. A file that was uploaded and then discarded has its success flag cleared and is
     * skipped.
     */
    private fun sendDataRequest(data:Entity.OpenToMoveRequest){
        showLoader()
        // getString falls back to "", so controlNumber is null only when preferences itself is
        // null, and in that case the non-null assertion below throws.
        val controlNumber = preferences?.getString(Constants.userControlNumber,"")

        if (!urlPdfCV.isNullOrEmpty() && successFileCV) {
            dataRequest?.resume = urlPdfCV
        }

        if (!urlPdfCedula.isNullOrEmpty() && successFileCedula && radioCedula?.checkedRadioButtonId != R.id.radio_NA) {
            dataRequest?.license = urlPdfCedula
        }

        // On success the confirmation dialog leads to finishActivity(true) through
        // onDialogDismissed. Any failure shows the generic error dialog; code and message are not
        // used.
        OpenToMoveRepository.sendDataRequest(data, controlNumber!!, applicationContext, serverClient,
            { success ->
                hideLoader()
                if (success) showDialogSuccess()
            }, { code, message ->
                hideLoader()
                showDialogError()
            }
        )
    }




    /**
     * Success records Constants.isOpenToMove in preferences before returning RESULT_OK; otherwise
     * the screen closes with RESULT_CANCELED and preferences stay as they are.
     */
    private fun finishActivity(success: Boolean) {
        if (success) {
            val sharedPref = preferences
            sharedPref?.edit()?.putBoolean(Constants.isOpenToMove, true)?.apply()
            setResult(RESULT_OK)
            finish()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }




    /**
     * Uploads the file to the given folder through aws and reports whether it worked plus the
     * public URL. Without internet the callback fires right away with false and an empty URL.
     */
    private fun uploadFile(bucket:String,file: File, onUploadedFinished: (success: Boolean, url: String) -> Unit) {
        Log.d(TAG, "uploadImage started, fileImage=" + file.name)

        if (ServerClient.appHasInternet(applicationContext)) {
            aws?.uploadFile(file, "/$bucket"){
                    success: Boolean, message:String ->
                if (success && message.isNotEmpty()){
                    Log.d(TAG, "uploadFile ended, success=$success, url=" + buildUrlFromBucket(bucket,file))
                    onUploadedFinished(true, buildUrlFromBucket(bucket, file))
                }else{
                    Log.e(TAG, "uploadFile ended, success=$success")
                    onUploadedFinished(false, "")
                }
            }
        } else {
            Log.e(TAG, "requestLogin ended and failed, login.controlNumber or password are empty")
            onUploadedFinished(false, "")
        }

    }

    /**
     * Builds the URL as the configured base, then the bucket, then "/", then the file name. For
     * example, bucket "resumen" and file cv.pdf end in "resumen/cv.pdf".
     */
    private fun buildUrlFromBucket(bucket:String,fileImage: File): String {
        return Utilies.getConstant(applicationContext.getString(R.string.e)) + bucket + "/" + fileImage.name
    }

    private fun removeListenerCv() {
        btnAddCV?.setOnTouchListener(null)
    }

    // A tap on the end drawable discards the selected file
    @SuppressLint("ClickableViewAccessibility")
    private fun addListenerCv() {
        // The listener returns true for every event, so while a file is attached the normal click
        // (which opens the picker) never fires. Only a release on the end icon discards the file
        // and removes this listener, which brings the click back.
        btnAddCV?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables[2] is the end drawable set by
                // setCompoundDrawablesWithIntrinsicBounds. With a 600 px button and a 48 px icon,
                // a release at x of 552 or more counts as a tap on the icon.
                val drawableEnd = btnAddCV!!.width - btnAddCV!!.compoundDrawables[2].bounds.width()
                if (event.x >= drawableEnd) {
                    successFileCV = false
                    removeListenerCv()
                    btnAddCV?.text = getString(R.string.config_add_file_popup_title)
                    btnAddCV?.setCompoundDrawablesWithIntrinsicBounds(null, null,getDrawable(
                        R.drawable.drawable_document_pdf
                    ), null)
                }
            }
            true
        }
    }

    private fun removeListenerCedula() {
        btnAddCedula?.setOnTouchListener(null)
    }

    // A tap on the end drawable discards the selected file
    @SuppressLint("ClickableViewAccessibility")
    private fun addListenerCedula() {
        // Same behavior as addListenerCv, for the license button: taps are swallowed until the end
        // icon is released on, which clears successFileCedula and restores the picker click.
        btnAddCedula?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableEnd = btnAddCedula!!.width - btnAddCedula!!.compoundDrawables[2].bounds.width()
                if (event.x >= drawableEnd) {
                    successFileCedula = false
                    removeListenerCedula()
                    btnAddCedula?.text = getText(R.string.config_add_file_popup_title)
                    btnAddCedula?.setCompoundDrawablesWithIntrinsicBounds(null, null,getDrawable(
                        R.drawable.drawable_document_pdf
                    ), null)
                }
            }
            true
        }
    }

    /**
     * Opens a calendar-style picker that starts at today and does not allow earlier dates. The
     * chosen date is written as dd/MM/yyyy into editextFecha.
     */
    private fun showDataPicker() {
        val calAux= Calendar.getInstance()
        val dayInit= calAux.get(Calendar.DAY_OF_MONTH)
        val monthInit= calAux.get(Calendar.MONTH )
        val yearInit= calAux.get(Calendar.YEAR)
        val  dpd = DatePickerDialog(this, R.style.datepicker,DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val day = String.format("%02d", dayOfMonth)
            val month = String.format("%02d",monthOfYear + 1)
            val date = "$day/$month/$year"
            editextFecha?.setText(date)
        }, yearInit, monthInit, dayInit)
        dpd.datePicker.minDate = calAux.timeInMillis
        dpd.datePicker.spinnersShown = false
        dpd.setTitle("")
        dpd.setCustomTitle(null)
        dpd.show()
        // The buttons are styled only after show(), because getButton returns the dialog's buttons
        // only once the dialog has been created.
        dpd.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY)
        dpd.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        dpd.getButton(DatePickerDialog.BUTTON_POSITIVE).setBackgroundColor(Color.WHITE)
        dpd.getButton(DatePickerDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.WHITE)
    }

    /**
     * Reorders a dd/MM/yyyy string into yyyy-MM-dd for the request. Both formats use the default
     * locale and lenient parsing, so out-of-range days or months roll over into the next month or
     * year instead of failing.
     */
    private fun changeformatDate(stringDate:String): String {
        val date = SimpleDateFormat("dd/MM/yyyy").parse(stringDate)
        Log.e(TAG, "formato de fecha: $date")
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val dateStr = sdf.format(date)
        Log.e(TAG, "nuevo formato: $dateStr")
        return dateStr
    }

}

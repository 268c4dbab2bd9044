/*
 * Shows a trip summary for the bus operator and lets it be shared as a screenshot. onCreate binds
 * the views, reads the intent extras (trip id, back flag, view type) and picks the navigation
 * controls. Every onResume then requests the trip detail from QrAccessRepository; a successful
 * reply is stored in travelData and showdata copies it into the text views. The share button
 * captures the window into a bitmap, writes it as a PNG under the cache directory and offers it to
 * other apps through a FileProvider content URI. In "board" mode the only way out is goToBegin,
 * which returns to MainActivity.
 */
package mx.evrirel.audimexico.bdu00

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.QrAccessRepository
import mx.evrirel.repositories.offline.UtilsOffline

/**
 * Vista de viaje para operador
 */
class TravelDriverShare : MainActivity2() {

    //region VARIABLES
    //----------------------------------------------------------------------------
    private var passengersOnBoard: Int = 0 // De extras
    /**
     * Stays empty when the intent has no extras bundle, which selects the non-board layout. The
     * "board" default only applies when a bundle exists but lacks the key.
     */
    private var typeView = ""
    /**
     * Sent to the detail request on every resume; it is 0 when the extra is missing.
     */
    private var idTravel: Int = 0
    /**
     * 0 makes the header back button pop this activity; any other value opens MainActivity with
     * CLEAR_TOP instead.
     */
    private var backFlaq: Int = 0

    /**
     * Set only by a successful detail request, so it is null until the first reply arrives.
     */
    private var travelData: Entity.Travel? = null

    /**
     * Views
     */
    private var headerBackBtn: ImageView? = null
    private var headerTitle: TextView? = null
    private var include: RelativeLayout? = null
    private var buttonShare: Button? = null
    private var txv_codigo: TextView? = null

    private var txv_idViaje : TextView? = null
    private var txv_ruta :TextView? = null
    private var txv_turno :TextView? = null
    private var txv_direccion: TextView? = null
    private var txv_tiempo :TextView? = null
    private var txv_idViaje2 :TextView? = null

    private var goToBegin: TextView? = null

    //----------------------------------------------------------------------------
    //endregion

    //region INIT
    //----------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        // Views must be bound before the next two calls, which reach them through safe calls; a
        // missing id would just leave a field null and skip its step.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_driver_share)

        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews(){
        Log.d(TAG, "initViews started")

        // This field is declared in MainActivity2 and has to be bound before getDataTravel shows
        // the loader.
        this.loaderContainer = findViewById(R.id.loaderContainer)

        this.include = findViewById(R.id.include)
        this.headerBackBtn = findViewById(R.id.header_back_btn)
        this.headerTitle = findViewById(R.id.header_title)
        this.buttonShare = findViewById(R.id.btnShare)
        this.txv_idViaje = findViewById(R.id.txv_idViaje)
        this.txv_ruta = findViewById(R.id.txv_ruta)
        this.txv_turno = findViewById(R.id.txv_turno)
        this.txv_direccion = findViewById(R.id.txv_direccion)
        this.txv_tiempo = findViewById(R.id.txv_tiempo)
        this.txv_idViaje2 = findViewById(R.id.txv_idViaje2)
        this.txv_codigo = findViewById(R.id.textCodigo)
        this.goToBegin = findViewById(R.id.goToBegin)
    }

    fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")

        intent.extras?.let{ extras ->
            passengersOnBoard = extras.getInt("numberPassengers")
            idTravel = extras.getInt("idTravel", 0)
            backFlaq = extras.getInt("backFlag", 0)
            typeView = extras.getString("typeView", "board")
        }

        this.headerTitle?.text = ""


        // Board mode hides the header container and back button, so leaving the screen has to go
        // through goToBegin.
        if (typeView == "board"){
            this.include?.visibility = View.GONE
            this.headerBackBtn?.visibility = View.GONE
            this.goToBegin?.visibility = View.VISIBLE
        }
        else{
            this.include?.visibility = View.VISIBLE
            this.headerBackBtn?.visibility = View.VISIBLE
            this.goToBegin?.visibility = View.GONE
        }
    }

    fun initListeners() {
        Log.d(OnboardingTravelActivity.TAG, "initListeners started")

        //Header nav
        this.headerBackBtn?.setOnClickListener {

            if (backFlaq == 0){
                onBackPressed()
            }
            else{
                val intent = Intent(applicationContext, MainActivity::class.java)
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task
                // rather than stacking a new copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }

        this.buttonShare?.setOnClickListener {
            // The capture is of the whole window's root view, not only the content layout.
            val screenshot = takeScreenshotOfActivity(this)
            //Guarda la captura de pantalla en un archivo
            val savedFile = saveBitmapToFile(this, screenshot, "DriverTrip.png")
            // A write failure gives null, and then nothing is shared and the user gets no message.
            savedFile?.let { file ->
                shareScreenshot(this, file)
            }
        }

        this.goToBegin?.setOnClickListener {

            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            // Unlike the header path, this also finishes the current activity explicitly.
            finish()
        }
    }
    //----------------------------------------------------------------------------
    //endregion

    //region LOGIC
    //----------------------------------------------------------------------------
    /**
     * Obtiene la info del viaje que va a usar la vista
     */
    private fun getDataTravel(idTravel: Int){

        // The loader is hidden in both callbacks, including a reply with success false.
        this.showLoader()

        QrAccessRepository.getDetailTravelRequest(
            idTravel,
            this.applicationContext,
            this.serverClient,
            { success, response ->
                if (success) {
                    // A reply with success false leaves the previous travelData and the on-screen
                    // values untouched.
                    travelData = response
                    showdata()
                }
                this.hideLoader()
            },
            { t, _ ->
                Log.e(TAG, "getDetailTravelRequest failed: $t")
                this.hideLoader()
            }
        )
    }

    fun showdata(){
        // Any exception, including a null createdAt reaching !!, stops the remaining
        // views from being filled and is only printed.
        try{
            // If travelData is null, Kotlin's nullable toString yields the literal text "null".
            this.txv_idViaje?.text = travelData?.id.toString()
            this.txv_ruta?.text =  travelData?.busRouteName
            this.txv_turno?.text =  travelData?.workingShift
            // "go" gives the outbound label and any other non-null value gives the return label. A
            // null direction leaves the text as it was.
            travelData?.busDirection?.let { direction ->
                if (direction == "go")
                    this.txv_direccion?.text =  getString(R.string.label_direction_go)
                else
                    this.txv_direccion?.text =  getString(R.string.label_direction_back)
            }
            // This is filled only for a trip that has an endedAt value.
            travelData?.endedAt?.let { this.txv_idViaje2?.text = UtilsOffline.convertirZonaHoraria(it) }
            this.txv_codigo?.text =  travelData?.completionCode

            Log.e(TAG,"entro a los calculos de tiempo de viaje")
            this.txv_tiempo?.let {
                // For a trip without endedAt, the end point is the current value from
                // obtenerFechaActualUTC, so an open trip shows the time elapsed so far.
                it.text = UtilsOffline.calculateTripDuration(
                    travelData?.createdAt!!,
                    travelData?.endedAt ?: UtilsOffline.obtenerFechaActualUTC()
                )
            }
            Log.e(TAG,"salio de los calculos de tiempo de viaje")


        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    //----------------------------------------------------------------------------
    //endregion


    //region ANDROID_CALLS
    //----------------------------------------------------------------------------
    override fun onResume() {
        super.onResume()

        // Fetching on every resume refreshes the data after returning from the share chooser or
        // another screen.
        resumeActivity()
    }

    //----------------------------------------------------------------------------
    //endregion

    //region ANDROID_HELPERS
    //----------------------------------------------------------------------------
    fun resumeActivity() {

        getDataTravel(idTravel)
    }

    fun takeScreenshotOfView(view: View): Bitmap {
        // The bitmap is created before the cache is disabled, because disabling it discards the
        // cached drawing.
        view.isDrawingCacheEnabled = true
        val screenshot = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        return screenshot
    }

    fun takeScreenshotOfActivity(activity: Activity): Bitmap {
        val view = activity.window.decorView.rootView
        return takeScreenshotOfView(view)
    }

    fun saveBitmapToFile(context: Context, bitmap: Bitmap, filename: String): File? {
        // FileProvider.getUriForFile throws if this directory is not among the provider's
        // configured paths.
        val filesDir = File(context.cacheDir, "images")
        // The result of mkdirs is ignored; if the directory can't be made, the open below fails
        // and null is returned.
        filesDir.mkdirs() // Crea el directorio si no existe
        val imageFile = File(filesDir, filename)
        try {
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
            return imageFile
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun shareScreenshot(context: Context, imageFile: File) {
        // The authority string must match the provider declared for this app, or the call throws.
        val uri = FileProvider.getUriForFile(
            context, getString( R.string.general_file_provider),
            imageFile
        )
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the content URI without access to the
            // app's cache directory.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The chooser title is a fixed English string, not a string resource.
        context.startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))
    }
    //----------------------------------------------------------------------------
    //endregion

    //region CONSTANT_DEFINITIONS
    //----------------------------------------------------------------------------
    companion object{
        val TAG = "TravelDriverShare"

    }
    //----------------------------------------------------------------------------
    //endregion
}

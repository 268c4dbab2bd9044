package mx.evrirel.audimexico.h05

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

/**
 * Actividad general para mostrar los contenidos en WebView
 */
class WebViewActivity : MainActivity2() {

    private val TAG = "Audi-MainWebView"
    private  var  url = ""
    private var  webChromeClient: WebViewClient? = null
    private var  headerBackBtn: ImageButton? = null
    private var  headerTitle: TextView? = null
    private var  webview: WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_w)
        intent.extras?.apply {
            // A missing or empty "url" extra leaves url empty, and initWebView then loads nothing,
            // so the screen shows only the header.
            this.getString("url","")?.let {
                if (it.isNotEmpty()){
                    url = it
                }

            }
        }

        // Invocamos el método onActivityCreate para inicializar la vista y los datos
        onActivityCreate()
        // Invocamos el método initWebView para configurar el WebView
        initWebView()

    }
    /**
     * Método llamado cuando una actividad se crea.
     * Inicializa los componentes y el contenido predeterminado de la actividad.
     */
    fun onActivityCreate() {
        Log.d(TAG,"onActivityCreate started")
        // Invocamos el método initViews para inicializar los componentes de la vista
        initViews()
        // Invocamos el método initDefaultContent para configurar el contenido predeterminado
        initDefaultContent()
        // Invocamos el método initListeners para configurar los listeners de la vista
        initListeners()
    }
    /**
     * Inicia las vistas de la actividad.
     */
    fun initViews() {
        Log.d(TAG,"initViews started")
        // Asignamos los componentes del XML
        headerBackBtn = findViewById(R.id.headerBackBtn)
        headerTitle = findViewById(R.id.headerTitle)
        webview = findViewById(R.id.webview)

        // Configuramos el contenedor de la vista de carga
        loaderContainer = findViewById(R.id.loaderContainer)

        // Configuramos el cliente de WebView
        webChromeClient = object : WebViewClient() {
            // Hides the loader that onPageStarted shows; every navigation inside the view repeats
            // this show and hide pair.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Ocultamos el indicador de carga
                hideLoader()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Mostramos el indicador de carga
                showLoader()
            }

            // Returning false keeps every link loading inside this WebView instead of handing it
            // to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }
        }
    }

    /**
     * Inicia los listeners de la actividad.
     */
    fun initListeners() {
        Log.d(TAG,"initListeners started")
        // Configuramos el listener del botón de retroceso en el encabezado
        headerBackBtn?.setOnClickListener {
            // Al hacer clic en el botón de retroceso, regresamos a la pantalla anterior
            onBackPressed()
        }
    }

    /**
     * Inicia el contenido predeterminado de la actividad.
     */
    fun initDefaultContent() {
        Log.d(TAG,"initDefaultContent started")
    }

    /**
     * Sobrescribimos el método onResume de la clase padre.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Inicia el WebView con la URL proporcionada.
     * Configura los ajustes del WebView para habilitar JavaScript y los controles de zoom.
     * También establece el cliente de WebView y carga la URL.
     */
    private fun initWebView(){

        Log.d(TAG,"initWebView started")
        // Setting the web Title
        setWebTitle()

        // Verifies the receiver url
        if (url.isNotEmpty()){
            // Accedemos al objeto de configuración del WebView
            webview?.settings?.apply {
                // Habilitamos el JavaScript, los controles de zoom y el soporte de zoom
                javaScriptEnabled = true
                // builtInZoomControls enables pinch zoom; displayZoomControls also shows the
                // on-screen zoom buttons.
                builtInZoomControls = true
                displayZoomControls = true
                setSupportZoom(true)

            }

            // Establecemos el cliente de WebView y cargamos la URL
            webview?.webViewClient = webChromeClient!!
            // webChromeClient is assigned only in initViews, so onActivityCreate must run before
            // this method or the !! above throws. The client is set before loadUrl so the first
            // load also shows the loader.
            webview?.loadUrl(url)
        }
    }

    /**
     * In this method we set a generic title
     */
    private fun  setWebTitle(){
        Log.d(TAG,"setWebTitle started")
        // Substring match anywhere in the url, query included; every other page gets an empty
        // title. Reads url, so it must run after onCreate has copied the extra.
        if (url.contains("typeform")){
            headerTitle?.text = applicationContext.getString(R.string.survey_notification_title)
        }else{
            headerTitle?.text = ""
        }
    }
}

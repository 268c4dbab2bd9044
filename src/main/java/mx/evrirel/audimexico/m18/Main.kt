/*
 * Shows a fixed list of five benefit categories in a vertical list. Tapping a category downloads
 * its PDF through AWSClient and opens the local file in an external PDF viewer. onCreate looks up
 * the views first, then builds the list and then attaches listeners, so the RecyclerView and the
 * back button exist before they are used. The loader shown when a download starts is hidden in
 * both the success and the failure callback.
 */
package mx.evrirel.audimexico.m18

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.Locale
import mx.evrirel.adapters.BenefitAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

class Main: MainActivity2(), BenefitAdapter.OnItemInteraction {

    private val TAG = "Audi-Main-Benefits"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_benefits_club)

        onActivityCreate()
    }

    /**
     * The order matters because initDefaultContent reads recyclerView and initListeners reads the
     * lateinit headerBackBtn, both assigned in initViews. Running either one earlier would leave
     * the list unattached or throw UninitializedPropertyAccessException.
     */
    private fun onActivityCreate(){
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the existing rows whenever the screen returns to the foreground, for example
        // after the PDF viewer closes; the benefits list itself is not rebuilt.
        adapter?.notifyDataSetChanged()

    }

    lateinit var headerBackBtn: ImageButton
    private var recyclerView: RecyclerView?=null
    private var adapter: BenefitAdapter?=null
    private var benefits: ArrayList<Benefit>?= null
    private fun initViews(){
        Log.d(TAG, "initViews started")
        headerBackBtn = findViewById<ImageButton>(R.id.headerBackBtn)
        // loaderContainer is inherited and is assigned here so the loader overlay has a view
        // before any download calls showLoader.
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
    }

    private fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")
        benefits = ArrayList()
        val locale = Locale.getDefault().language
        // Each Benefit takes an icon name, an id string, a localized title and its PDF location.
        // Rows appear in insertion order, so the item with id "5" is shown fourth, before id "4".
        benefits?.add(Benefit("ic_educacion","1", getString(R.string.education), "https://benefits-files.example/club-de-beneficios/educacion.pdf"))
        benefits?.add(Benefit("ic_servicios","2", getString(R.string.services), "https://benefits-files.example/club-de-beneficios/servicios.pdf"))
        benefits?.add(Benefit("ic_salud","3", getString(R.string.health), "https://benefits-files.example/club-de-beneficios/salud.pdf"))
        benefits?.add(Benefit("ic_gastronomia","5", getString(R.string.gastronomy),"https://benefits-files.example/club-de-beneficios/gastronomia.pdf"))
        benefits?.add(Benefit("ic_entretenimiento","4", getString(R.string.entertainment), "https://benefits-files.example/club-de-beneficios/entretenimiento.pdf"))

        // The activity is passed both as the context and as the interaction listener, so row taps
        // arrive in onItemClicked.
        adapter = BenefitAdapter(this, benefits, this )
        // The list holds five entries and is not changed after this point, so the fixed-size hint
        // holds.
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration( DividerItemDecoration( applicationContext, DividerItemDecoration.VERTICAL ))
    }

    private fun initListeners(){
        Log.d(TAG, "initListeners started")
        headerBackBtn.setOnClickListener{ onBackPressed() }
    }

    /**
     * A download starts only when the tapped item has a non-null, non-empty url; otherwise the tap
     * does nothing.
     */
    override fun onItemClicked(item: Benefit, position: Int) {
        item?.url?.let {
            if (item.url.isNullOrEmpty().not()) {
                downloadPdf(item.url!!)
            }
        }
    }

    /**
     * The callback receives a success flag and the downloaded File. The file is opened only when
     * both are good; otherwise the generic error toast is shown, and the loader is hidden in
     * either case.
     */
    private fun downloadPdf(url: String){
        showLoader()

        //Descargar para poder visualizar
        AWSClient.getInstance(applicationContext).downLoadFile(url){ result, response ->
            if(result && response != null){
                hideLoader()
                openPDFDocument(response)
            }else {
                hideLoader()
                Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    fun openPDFDocument(pdfFile: File){
        //FUNCION PARA ABRIR EL ARCHIVO PDF
        val intent = Intent(Intent.ACTION_VIEW)
        // The read grant lets the external viewer open this app's FileProvider content URI, which
        // it could not read as a plain file path.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The authority comes from the general_file_provider string and must match the app's
        // declared FileProvider, and the file must lie under a path that provider exposes;
        // otherwise getUriForFile throws IllegalArgumentException.
        intent.setDataAndType( FileProvider.getUriForFile(applicationContext, getString(R.string.general_file_provider), pdfFile), "application/pdf" )
        startActivity(intent)
    }
}

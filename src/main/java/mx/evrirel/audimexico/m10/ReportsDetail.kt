/*
 * Shows the details of one service report, read entirely from the launching intent's extras.
 * onCreate keeps the extras, looks up the views, sets the header and wires the back button. Each
 * onResume shows the loader, fills every field from the same bundle and hides the loader one
 * second later. Text fields show a no-information string when their value reads as "null".
 * Optional sections (location, QR, location reference, column reference, photo) are hidden when
 * their key has no non-empty String value.
 */
package mx.evrirel.audimexico.m10

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import java.util.TimeZone
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class ReportsDetail : MainActivity2() {
    /**
     * Assigned only when the launching intent carries extras, so the activity must be started with
     * extras before onResume reads this property.
     */
    private lateinit var bundle: Bundle

    // Views
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var closeHaderBtn: ImageView? = null
    private var helpHeaderBtn: ImageView? = null
    private var introText: TextView? = null
    private var folioValue: TextView? = null
    private var fechaValue: TextView? = null
    private var nombreSolicitanteValue: TextView? = null
    private var telefonoValue: TextView? = null
    private var correoElectrónicoValue: TextView? = null
    private var servicioSolicitadoValue: TextView? = null
    private var ubicacionLabel: TextView? = null
    private var ubicacionValue: TextView? = null
    /**
     * Each ...View field is hidden together with its matching label and value whenever that
     * section has nothing to show.
     */
    private var ubicacionView: View? = null
    private var descripcionIncidenteValue: TextView? = null
    private var informacionAdicionalValue: TextView? = null
    private var fotografiaLabel: TextView? = null
    private var fotografia: ImageView? = null
    private var fotografiaView: View? = null
    private var qrLabel: TextView? = null
    private var qrValue: TextView? = null
    private var qrView: View? = null
    private var referenciaLocacionLabel: TextView? = null
    private var referenciaLocacionValue: TextView? = null
    private var referenciaLocacionView: View? = null
    private var referenciaColumnaLabel: TextView? = null
    private var referenciaColumnaValue: TextView? = null
    private var referenciaColumnaView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reports_detail)
        // Extras are captured here because setData runs in onResume, which always follows
        // onCreate.
        intent.extras?.let { bundle = it }
        onCreateActivity()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Views must be looked up first, because the later steps reach them through safe calls and
     * would silently do nothing while the fields are still null.
     */
    private fun onCreateActivity() {
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        // loaderContainer is not declared in this class; it is assigned here before onResume calls
        // showLoader and hideLoader.
        loaderContainer = findViewById(R.id.loaderContainer)
        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        closeHaderBtn = findViewById(R.id.closeHaderBtn)
        helpHeaderBtn = findViewById(R.id.helpHeaderBtn)
        introText = findViewById(R.id.introText)
        folioValue = findViewById(R.id.folioValue)
        fechaValue = findViewById(R.id.fechaValue)
        nombreSolicitanteValue = findViewById(R.id.nombreSolicitanteValue)
        telefonoValue = findViewById(R.id.telefonoValue)
        correoElectrónicoValue = findViewById(R.id.correoElectrónicoValue)
        servicioSolicitadoValue = findViewById(R.id.servicioSolicitadoValue)
        ubicacionLabel = findViewById(R.id.ubicacionLabel)
        ubicacionValue = findViewById(R.id.ubicacionValue)
        ubicacionView = findViewById(R.id.ubicacionView)
        descripcionIncidenteValue = findViewById(R.id.descripcionIncidenteValue)
        informacionAdicionalValue = findViewById(R.id.informacionAdicionalValue)
        fotografiaLabel = findViewById(R.id.fotografiaLabel)
        // This field is bound to the fotografiaValue id, unlike its label and container, which use
        // the plain names.
        fotografia = findViewById(R.id.fotografiaValue)
        fotografiaView = findViewById(R.id.fotografiaView)
        qrLabel = findViewById(R.id.qrLabel)
        qrValue = findViewById(R.id.qrValue)
        qrView = findViewById(R.id.qrView)
        referenciaLocacionLabel = findViewById(R.id.referenciaLocacionLabel)
        referenciaLocacionValue = findViewById(R.id.referenciaLocacionValue)
        referenciaLocacionView = findViewById(R.id.referenciaLocacionView)
        referenciaColumnaLabel = findViewById(R.id.referenciaColumnaLabel)
        referenciaColumnaValue = findViewById(R.id.referenciaColumnaValue)
        referenciaColumnaView = findViewById(R.id.referenciaColumnaView)
    }

    private fun initDefaultContent() {
        headerTitle?.setText(R.string.service_line_detail_report_title)
        // The close and help buttons of the shared header are hidden; only the back button stays
        // active.
        closeHaderBtn?.visibility = View.GONE
        helpHeaderBtn?.visibility = View.GONE
    }

    private fun initListeners() {
        headerBackBtn?.setOnClickListener { onBackPressed() }
    }

    /**
     * Runs on every return to the foreground, so the fields are refilled from the same bundle each
     * time.
     */
    override fun onResume() {
        super.onResume()
        showLoader()
        setData()
    }

    private fun setData() {
        // intro
        val status = bundle["status"]
        if (status?.equals("open")!! || status?.equals("waitingForApproval")!!) {
            introText?.text = getString(R.string.service_line_detail_report_subtitle_open)
        } else {
            introText?.text = getString(R.string.service_line_detail_report_subtitle_closed)
        }

        // folio
        folioValue?.let {
            // A missing key turns into the text "null" through toString(), so it matches here, as
            // does a stored " null " after trimming. An empty string does not match and is shown
            // as empty.
            val folio: CharSequence = if (bundle["folio"].toString().trim().uppercase() == "NULL") {
                getString(R.string.service_line_no_information)
            } else {
                bundle["folio"].toString().trim()
            }
            it.text = folio
        }

        // fecha
        fechaValue?.let {
            it.text =
                if (bundle["reportDate"].toString().trim().uppercase() == "NULL") {
                    getString(R.string.service_line_no_information)
                } else {
                    // The raw server date is formatted by Utilies using the device's default time
                    // zone, then trimmed.
                    Utilies.handleServerDate_ddMMM_yyyy_Without_time(
                        bundle["reportDate"].toString(),
                        TimeZone.getDefault()
                    ).trim()
                }
        }

        // nombreSolicitante
        nombreSolicitanteValue?.let {
            val nombreSolicitante: CharSequence =
                if (bundle["fullName"].toString().trim().uppercase() == "NULL") {
                    getString(R.string.service_line_no_information)
                } else {
                    bundle["fullName"].toString().trim()
                }
            it.text = nombreSolicitante
        }

        // telefono
        telefonoValue?.let {
            val telefono: CharSequence =
                if (bundle["phone"].toString().trim().uppercase() == "NULL") {
                    getString(R.string.service_line_no_information)
                } else {
                    bundle["phone"].toString().trim()
                }
            it.text = telefono
        }

        // correoElectrónico
        correoElectrónicoValue?.let {
            val correoElectrónico: CharSequence =
                if (bundle["email"].toString().trim().uppercase() == "NULL") {
                    getString(R.string.service_line_no_information)
                } else {
                    bundle["email"].toString().trim()
                }
            it.text = correoElectrónico
        }

        // servicioSolicitado
        servicioSolicitadoValue?.let {
            val servicioSolicitado: CharSequence =
                if (bundle["requestedService"].toString().trim().uppercase() == "NULL") {
                    getString(R.string.service_line_no_information)
                } else {
                    bundle["requestedService"].toString().trim()
                }
            it.text = servicioSolicitado
        }

        // ubicacion
        val generalLocation = bundle.getString("generalLocation", "")
        val secondaryLocation = bundle.getString("secondaryLocation", "")
        val technicalLocation = bundle.getString("technicalLocation", "")

        // The section is hidden only when all three parts are empty. If any part is present, the
        // present parts are joined and the missing ones are left out.
        if (generalLocation.isNullOrEmpty() && secondaryLocation.isNullOrEmpty() && technicalLocation.isNullOrEmpty()) {
            ubicacionLabel?.visibility = View.GONE
            ubicacionValue?.visibility = View.GONE
            ubicacionView?.visibility = View.GONE
        } else {
            ubicacionValue?.let {
                // Example: general "Planta A", secondary "", technical " T1 " and level "2" give
                // "Planta A, T1, <level subtitle> 2". A part made only of spaces passes the
                // filter, because the filter looks at the untrimmed value, and it joins as an
                // empty entry.
                val ubicacionLevel = bundle.getString("level")
                val complement = if (!ubicacionLevel.isNullOrEmpty()) {
                    ", ${getString(R.string.service_line_form_ubication_level_subtitle)} ${
                        bundle["level"].toString().trim()
                    }"
                } else {
                    ""
                }

                it.text =
                    listOf(generalLocation, secondaryLocation, technicalLocation)
                        .filter { part -> !part.isNullOrEmpty() }
                        .joinToString(", ") { part -> part.trim() } + complement
            }
        }

        // descripcionIncidente
        descripcionIncidenteValue?.let {
            val descripcionIncidente: CharSequence =
                if (bundle["incidentDescription"].toString().trim().uppercase() == "NULL") {
                    getString(R.string.service_line_no_information)
                } else {
                    bundle["incidentDescription"].toString().trim()
                }
            it.text = descripcionIncidente
        }

        // informacionAdicional
        informacionAdicionalValue?.let {
            // Unlike the other fields, the value is compared without trimming. A missing key is
            // turned into the text "null" through toString() and shows the no-information text.
            val informacionAdicional: CharSequence =
                if (bundle["additionalIncidentInformation"].toString()
                        .uppercase() == "NULL"
                ) {
                    getString(R.string.service_line_no_information)
                } else {
                    bundle["additionalIncidentInformation"].toString().trim()
                }
            it.text = informacionAdicional
        }

        // qr
        val qrCode = bundle.getString("code", "")
        // The section is shown only for a non-empty String code. The "null" check then compares
        // the value without trimming, so " null " is shown as is.
        if (!qrCode.isNullOrEmpty()) {
            qrValue?.let {
                val qr: CharSequence =
                    if (bundle.getString("code")?.uppercase() == "NULL") {
                        getString(R.string.service_line_no_information)
                    } else {
                        bundle["code"].toString().trim()
                    }
                it.text = qr
            }
        } else {
            qrLabel?.visibility = View.GONE
            qrValue?.visibility = View.GONE
            qrView?.visibility = View.GONE
        }

        // referenciaLocacion
        val referenciaLocacion = bundle.getString("locationReference", "")
        // The text is the trimmed reference, a space, then the complement, for example "Ref A /
        // <column label> C3". Without a column value, the text keeps a trailing space: "Ref A ".
        if (!referenciaLocacion.isNullOrEmpty()) {
            referenciaLocacionValue?.let {
                val columnLocationReference = bundle.getString("columnLocationReference")
                val complement = if (!columnLocationReference.isNullOrEmpty()) {
                    "/ ${getString(R.string.service_line_detail_form_12)} ${
                        bundle.getString(
                            "columnLocationReference"
                        )?.trim()
                    }"
                } else {
                    ""
                }

                it.text = "${bundle["locationReference"].toString().trim()} $complement"
            }
        } else {
            referenciaLocacionLabel?.visibility = View.GONE
            referenciaLocacionValue?.visibility = View.GONE
            referenciaLocacionView?.visibility = View.GONE
        }

        // referenciaColumna
        val referenciaColumna = bundle.getString("columnLocationReference", "")
        // Both branches hide the column section, so the column value reaches the screen only
        // through the complement appended to the location reference above.
        if (!referenciaColumna.isNullOrEmpty()) {
            referenciaColumnaValue?.let {
                it.text =
                    if (bundle["columnLocationReference"].toString().trim().uppercase() == "NULL") {
                        getString(R.string.service_line_no_information)
                    } else {
                        bundle["columnLocationReference"].toString().trim()
                    }
            }
            referenciaColumnaLabel?.visibility = View.GONE
            referenciaColumnaValue?.visibility = View.GONE
            referenciaColumnaView?.visibility = View.GONE
        } else {
            referenciaColumnaLabel?.visibility = View.GONE
            referenciaColumnaValue?.visibility = View.GONE
            referenciaColumnaView?.visibility = View.GONE
        }

        // imagen
        val imagen = bundle.getString("image", "")
        if (!imagen.isNullOrEmpty()) {
            Utilies.handleImage(
                applicationContext,
                fotografia!!,
                bundle["image"].toString(),
                R.drawable.place_holder
            )
        } else {
            fotografiaLabel?.visibility = View.GONE
            fotografia?.visibility = View.GONE
            fotografiaView?.visibility = View.GONE
        }

        // Handler() binds to the current thread's looper, here the main thread. The loader is
        // hidden after a fixed 1000 ms, whether or not the image has finished loading.
        Handler().postDelayed({ hideLoader() }, 1000)
    }
}

package mx.evrirel.audimexico.m09

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.gson.Gson
import java.util.Calendar
import mx.evrirel.adapters.TimesAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.util.CenterZoomLayoutManager
import mx.evrirel.util.LostThingsUtils
import mx.evrirel.util.isValid
import mx.evrirel.util.showCalendar

class RequestPickup : MainActivity2() {

    private var headerTitle: TextView? = null
    private var headerCloseBtn: ImageView? = null
    private var headerBackBtn: ImageView? = null

    var etDescription: EditText? = null
    var etPlace: EditText? = null
    private var btnCalendar: ImageButton? = null
    var textDate: TextView? = null
    private var recyclerHours: RecyclerView? = null
    private var recyclerMinutes: RecyclerView? = null
    private var btnNext: Button? = null

    private var currentHour: String = "" // Este es el valor original que se va almacenando del recycler de las horas
    private var currentMinute: String = "" // Este es el valor original que se va almacenando del recycler de los minutos
    private var currentFormat: String = ""
    var hourPosition: Int = 0
    var minutePosition: Int = 0

    var data: Entity.LostSearchResponse.LostItem? = Entity.LostSearchResponse.LostItem()


    companion object{
        private val TAG = "Audi-lostThings"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_pickup)
        // Views must be bound before listeners are attached, because every listener call is
        // null-safe and would silently do nothing on an unbound view.
        onActivityCreate()
    }

    /**
     *  This must be always the first method to be called.
     *  Only initializes views and basic processes to show this screen.
     *  - initViews
     *  - initDefaultContent
     *  - initListeners
     */
    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     *  To initialize views or variables with references from the layout.
     */
    fun initViews() {
        headerTitle = findViewById(R.id.header_title)
        headerCloseBtn = findViewById(R.id.header_close_btn)
        headerBackBtn = findViewById(R.id.header_back_btn)

        headerTitle?.text = getString(R.string.lost_things_pickup_title)
        headerCloseBtn?.visibility = View.VISIBLE
        headerBackBtn?.visibility = View.GONE

        etDescription = findViewById(R.id.requestpickup_description)
        etPlace = findViewById(R.id.requestpickup_place)

        btnCalendar = findViewById(R.id.requestpickup_calendar)
        textDate = findViewById(R.id.requestpickup_date)

        recyclerHours = findViewById(R.id.requestpickup_recycler_hours)
        // setHasFixedSize tells the RecyclerView that its own size does not depend on the
        // adapter's contents.
        recyclerHours?.let { recycler ->
            recycler.setHasFixedSize(true);
            recycler.invalidate();
            recycler.layoutManager = CenterZoomLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)
            recycler.adapter = TimesAdapter(recycler.context, LostThingsUtils.getHours())
        }

        recyclerMinutes = findViewById(R.id.requestpickup_recycler_minutes)
        recyclerMinutes?.let { recycler ->
            recycler.setHasFixedSize(true);
            recycler.invalidate();
            recycler.layoutManager = CenterZoomLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)
            recycler.adapter = TimesAdapter(recycler.context, LostThingsUtils.getMinutes())
        }


        btnNext = findViewById(R.id.requestpickup_next)
    }

    /**
     *  Here we initialize contents (strings, images, data bynding if it is necessary).
     */
    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

    }

    /**
     * Do here all logic required after resume this activity
     */
    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     *  Called after the activity is resumed.
     */
    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")

    }

    /**
     *  To initialize all listeners for all buttons or views with listeners.
     */
    fun initListeners() {
        headerCloseBtn?.setOnClickListener {
            finish()
        }

        btnCalendar?.setOnClickListener { showCalendar() }

        btnNext?.setOnClickListener {
            if(isValid()){
                if (findViewById<MaterialRadioButton>(R.id.requestpickup_am).isChecked) {
                    currentFormat = "am"
                    if (currentHour.toInt() == 12) currentHour = "00"
                } else {
                    currentFormat = "pm"
                    // The hour list holds 12-hour values, so PM adds 12 to the stored string; for
                    // example "3" becomes "15" and "12" stays "12". The string must parse as an Int
                    // here.
                    currentHour = (currentHour.toInt() % 12 + 12).toString()
                }

                data?.itemInfo = etDescription?.text.toString().trim()
                data?.placeCollection = etPlace?.text.toString().trim()
                // The date field shows year/month/day with slashes, and this sends the same text
                // with dashes.
                data?.dateCollection = textDate?.text.toString().replace("/", "-")
                // Joins the hour and minute strings exactly as stored, for example "15" and "05"
                // give "15:05".
                data?.timeCollection = "$currentHour:$currentMinute"

               val intentRequestPic = Intent(this, RequestPickupConfirm::class.java)
               // The item is passed to the confirm screen as a JSON string under the "data" key,
               // so that screen must parse it back into the same LostItem type.
               intentRequestPic.putExtra("data", Gson().toJson(data))
               startActivity(intentRequestPic)

               // This screen is closed once the confirm screen starts, so going back from there
               // does not return here.
               finish()

            }else {
                /**
                 * Activating error messages here because we need this button click to not active them before
                 */
                if (etDescription?.text.toString().isEmpty()) etDescription?.error = resources.getString(R.string.neccesary) else etDescription?.error = null
                if (etPlace?.text.toString().isEmpty()) etPlace?.error = resources.getString(R.string.neccesary) else etPlace?.error = null
            }
        }

        etDescription?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etDescription?.error = null
                // The Next button's enabled state is checked again whenever either field gains or
                // loses focus, so it matches isValid() as the user moves between fields.
                btnNext?.isEnabled = isValid()
            } else {
                btnNext?.isEnabled = isValid()
            }
        }

        etPlace?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etPlace?.error = null
                btnNext?.isEnabled = isValid()
            } else {
                btnNext?.isEnabled = isValid()
            }
        }

        etDescription?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                btnNext?.isEnabled = isValid()
            }
        })

        etPlace?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                btnNext?.isEnabled = isValid()
            }
        })

        //RECYCLERS - Empieza
        val snapHelperHour = LinearSnapHelper()     // There's no way to re-use a SnapHelper so a new one must be instantiated for every RecyclerView.
        val snapHelperMinute = LinearSnapHelper()   // There's no way to re-use a SnapHelper so a new one must be instantiated for every RecyclerView.
        // The snap helpers and scroll listeners are attached before setTime(), so the scrolls it
        // starts end in an idle state that this listener reads to store the starting hour and
        // minute.
        snapHelperHour.attachToRecyclerView(recyclerHours)
        snapHelperMinute.attachToRecyclerView(recyclerMinutes)

        //Escuchar la posicion en la que se deja el recycler de hora
        recyclerHours?.addOnScrollListener(object : RecyclerView.OnScrollListener() {  //listen change position of recycler view
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The hour is stored only once scrolling stops, so rows passed during a fling
                // never overwrite the selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {                 //change position
                    // The snap view is the child the snap helper treats as centered, and its
                    // adapter position indexes the same list the adapter was built from.
                    val centerView = snapHelperHour.findSnapView(recyclerHours?.layoutManager)
                    val pos = centerView?.let { recyclerHours?.layoutManager?.getPosition(it) }
                    if (pos != null) {
                        // This lookup relies on the adapter and this call both using getHours(),
                        // so positions line up.
                        currentHour = LostThingsUtils.getHours()[pos]
                        hourPosition = pos
                    }
                }
            }
        })

        //Escuchar la posicion en la que se deja el recycler de los minutos
        recyclerMinutes?.addOnScrollListener(object : RecyclerView.OnScrollListener() {  //listen change position of recycler view
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {                 //change position
                    val centerView = snapHelperHour.findSnapView(recyclerMinutes?.layoutManager)
                    val pos = centerView?.let { recyclerMinutes?.layoutManager?.getPosition(it) }
                    if (pos != null) {
                        currentMinute = LostThingsUtils.getMinutes()[pos]
                        minutePosition = pos
                    }
                }
            }
        })
        //RECYCLERS - Termina


        //TimePicker Hour - Emieza
        setTime()

        findViewById<ImageView>(R.id.requestpickup_up_hour).setOnClickListener {
            // Hour positions run from 0 to 11, so the arrows stop at either end instead of
            // scrolling past the list.
            if (hourPosition < 11) recyclerHours?.smoothScrollToPosition(hourPosition + 1)
        }
        findViewById<ImageView>(R.id.requestpickup_down_hour).setOnClickListener {
            if (hourPosition > 0) recyclerHours?.smoothScrollToPosition(hourPosition - 1)
        }
        //TimePicker Hour - Termina



        //TimePicker Minutes - Emieza
        findViewById<ImageView>(R.id.requestpickup_up_minutes).setOnClickListener {
            // Minute positions are kept between 0 and 59.
            if (minutePosition < 59) recyclerMinutes?.smoothScrollToPosition(minutePosition + 1)
        }
        findViewById<ImageView>(R.id.requestpickup_down_minutes).setOnClickListener {
            if (minutePosition > 0) recyclerMinutes?.smoothScrollToPosition(minutePosition - 1)
        }
        //TimePicker Minutes - Termina



    }

    /**
     * Set the current time wit the scroll in the current position.
     */
    private fun setTime() {
        val calendarHour = Calendar.getInstance()
        val currentMinute: Int = calendarHour[Calendar.MINUTE]
        // Calendar.HOUR runs from 0 to 11, with AM_PM (0 for AM) giving the half of the day. The
        // radio buttons below mirror that half.
        val currentHour: Int = calendarHour[Calendar.HOUR]
        val currentFormat = calendarHour[Calendar.AM_PM]

        // detect the format hour
        if (currentFormat == 0) {
            findViewById<MaterialRadioButton>(R.id.requestpickup_am).isChecked = true
            this.currentFormat = "am"
        } else {
            findViewById<MaterialRadioButton>(R.id.requestpickup_pm).isChecked = true
            this.currentFormat = "pm"
        }

        // Set the minute at the current position
        recyclerMinutes?.smoothScrollToPosition(currentMinute)

        // Set the hour at the current position
        // The positions of AM & PM at the hours recycler are different that why there is a validate here
        if (currentHour > 0) recyclerHours?.smoothScrollToPosition(currentHour - 1)
        else recyclerHours?.smoothScrollToPosition(11)

        // Set the current date in the date field
        val currentDay = calendarHour[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based, so 1 is added to show the calendar month.
        val currentMonth = (calendarHour[Calendar.MONTH]) + 1
        val currentYear = calendarHour[Calendar.YEAR]
        // Month and day are zero-padded to two digits, for example 3 becomes "03".
        val selectedStringMonth = String.format("%02d", currentMonth)
        val selectedStringDay = String.format("%02d", currentDay)
        textDate?.text = "$currentYear/$selectedStringMonth/$selectedStringDay"

        // Set position of position in time to modify de data from recycler position
        hourPosition = if (currentHour > 0) currentHour - 1 else 11
        minutePosition = currentMinute
        // A list already at its position doesn't scroll, so its listener stores nothing: store the starting values here.
        this.currentHour = LostThingsUtils.getHours()[hourPosition]
        this.currentMinute = LostThingsUtils.getMinutes()[minutePosition]
    }
}

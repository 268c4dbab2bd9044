/*
 * Drives the home screen: a horizontal news carousel, a five-day forecast with current weather, a
 * row of quick-access shortcuts and some fixed shortcut cards. Each tap is either handed to the
 * host through mainListener or started here as an activity. initViews must run before
 * initListeners, because it builds the adapters, the ServerClient from the stored token and every
 * view reference that listeners and callbacks use. On resume, news come from NewsRepository with a
 * local fallback, and showData then fills the carousel and rebuilds quick access from the
 * "sections" preference. Weather is requested only on pull to refresh, and the shared calendar
 * field carries the current hour into the first forecast icon.
 */
package mx.evrirel.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import mx.evrirel.adapters.NewsAdapterHorizontal
import mx.evrirel.adapters.QuickAccessAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h03.menu.MenuActivity
import mx.evrirel.audimexico.h03.reader.ReaderActivity
import mx.evrirel.audimexico.h04.MainCompleteSurvey
import mx.evrirel.audimexico.m00.Detail2
import mx.evrirel.audimexico.m01.Detail
import mx.evrirel.audimexico.m01.QuickAccesMain
import mx.evrirel.audimexico.m02.Main
import mx.evrirel.audimexico.m08.OrganigramaActivty
import mx.evrirel.audimexico.m09.LostThingsActivity
import mx.evrirel.audimexico.m16.MainTrips
import mx.evrirel.audimexico.m16.MainTurno
import mx.evrirel.audimexico.p.Model
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.LoginModel
import mx.evrirel.models.PoUpContent
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.HomeRepository
import mx.evrirel.repositories.NewsRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.LinePagerIndicatorDecoration
import mx.evrirel.util.Utilies

import org.json.JSONObject

/**
 * Passes itself as the click target to both adapters and as the ServerClient error listener, so
 * taps from the news carousel and from the quick-access row both arrive at the two onItemClicked
 * overloads below.
 */
class MainHomeFragment : MainSectionFragment(), ServerClient.ErrorCodeListener, NewsAdapterHorizontal.OnItemInteraction,
        QuickAccessAdapter.OnItemInteraction {

    /**
     * Created in initViews and read by requestDataFromServer, requestCurrentWeatherFromServer and
     * onItemLiked; any of them running before initViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serverClient: ServerClient
    /**
     * Stays empty unless the stored access token is non-empty; it is read only when initViews
     * builds serverClient, so a later change here does not reach the client.
     */
    private var authoritation: String = ""
    /**
     * initViews overwrites this with MainActivity2.es and switches to MainActivity2.en only for an
     * English default locale.
     */
    var lenguaje: String = "es"

    private var userName: TextView? = null
    private var recycler: RecyclerView? = null
    private var iconNew: ImageView? = null
    private var titleNew: TextView? = null
    private var bodyNew: TextView? = null
    private var noData: TextView? = null
    private var noContent: ConstraintLayout? = null
    /**
     * Attached to the news RecyclerView in initListeners so horizontal scrolling settles on one
     * card.
     */
    private var snapHelper: LinearSnapHelper? = null
    internal val gsonParses = Gson()

    private var weather: TextView? = null
    private var dayOneImage: ImageView? = null
    private var dayOneName: TextView? = null
    private var dayOneMinTemp: TextView? = null
    private var dayOneMaxTemp: TextView? = null
    private var dayTwoImage: ImageView? = null
    private var dayTwoName: TextView? = null
    private var dayTwoMinTemp: TextView? = null
    private var dayTwoMaxTemp: TextView? = null
    private var dayThreeImage: ImageView? = null
    private var dayThreeName: TextView? = null
    private var dayThreeMinTemp: TextView? = null
    private var dayThreeMaxTemp: TextView? = null
    private var dayFourImage: ImageView? = null
    private var dayFourName: TextView? = null
    private var dayFourMinTemp: TextView? = null
    private var dayFourMaxTemp: TextView? = null
    private var dayFiveImage: ImageView? = null
    private var dayFiveName: TextView? = null
    private var dayFiveMinTemp: TextView? = null
    private var dayFiveMaxTemp: TextView? = null
    private var bodyWeather: TextView? = null
    private var iconWeather: ImageView? = null
    private var transporte: CardView? = null
    private var ideasProgram: CardView? = null
    private var comedor: CardView? = null
    private var templateLoader: FrameLayout? = null
    internal var cardViewRecycler: CardView? = null

    /**
     * Shared by getDaysOfWeek, which moves it four days forward while naming them, and setWeather,
     * which reads HOUR_OF_DAY afterwards; adding days keeps the hour, so that read still yields
     * the current hour.
     */
    private var calendar: Calendar = Calendar.getInstance()

    private var btnOpenNews: Button? = null
    private var newsAdapter: NewsAdapterHorizontal? = null
    /**
     * Set on the first news tap and cleared only in resumeActivity, so later taps are ignored
     * until the fragment resumes again, for example after coming back from Detail.
     */
    private var itemClicked = false

    /**
     * Instance from LocalData.getInstance, handed to NewsRepository for both the server request
     * and the cached fallback in loadLocalData.
     */
    var localData: LocalData? = null
    /**
     * A null or empty list makes handleNoContentViewFirst fade the no-content panel in; only a
     * non-empty list hides it.
     */
    private var newsData: ArrayList<Entity.New>? = null

    private var notContentContainer: View? = null
    private var notContentIcon: ImageView? = null
    private var notContentMessage: TextView? = null
    private var notContentWeather: ConstraintLayout? = null

    /**
     * Loaded once in initViews; when it is null, showData skips quick access, showFragmentData
     * leaves the stiba card as is and validateQuickList drops readerQr.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Used by serializableNewsData; goToLogin builds its own Gson instance instead.
     */
    private val gsonParser = Gson()

    private var accesAdapter: QuickAccessAdapter? = null
    private var quickAcces: ImageView? = null

    /**
     * Read in initViews to choose the quick-access adapter source: non-empty means its items,
     * otherwise DefaultSection.getSections(). It starts empty, so a fresh fragment begins with the
     * defaults; showData sets it to null when the sections preference is empty or fails to parse.
     */
    private var arraySectionsHome: ArrayList<Entity.Sections>? = ArrayList()
    /**
     * Complete section list returned by HomeRepository.processDataQuickAccesLocal in getData.
     */
    private var arrayQuickAcces: ArrayList<Entity.Sections>? = null
    private var accesListDefault:ArrayList<Entity.Sections>? = null
    private var accesList:ArrayList<Entity.Sections>? = null
    /**
     * Sections from arrayQuickAcces that passed validateQuickList; getData clears it before
     * refilling because validateQuickList only appends.
     */
    private var arrayQuickValidate:ArrayList<Entity.Sections>? = arrayListOf()
    /**
     * Sections actually shown in the quick-access row, rebuilt on every getData call and passed to
     * accesAdapter.
     */
    private var arrayQuickPreferences:ArrayList<Entity.Sections>? = arrayListOf()

    private var recyclerAcces: RecyclerView? = null

    /**
     * Shown only when the openMobileStiba preference is true, which showFragmentData checks each
     * time it runs.
     */
    private var stiba_cardview:CardView? = null

    /**
     * Holds the three built-in shortcuts, with keys transport, ideas and dinningRoom, used when
     * quick access has no stored selection or needs topping up. Each public call runs
     * createSections first, so every call hands out freshly built instances and changes a caller
     * makes, such as getData resetting state, do not carry over to the next call.
     */
    object DefaultSection {
        private var defaultSection: Entity.Sections? = null
        private var defaultSection2: Entity.Sections? = null
        private var defaultSection3: Entity.Sections? = null


        /**
         * Replaces all three fields with new instances; the key values set here must match the
         * keys handled in the sections overload of onItemClicked, or a tap on a default shortcut
         * does nothing.
         */
        fun createSections() {

            defaultSection = Entity.Sections()
            defaultSection2 = Entity.Sections()
            defaultSection3 = Entity.Sections()

            defaultSection?.nameEn = "Transport"
            defaultSection?.nameEs = "Transporte"
            defaultSection?.descriptionEn = "Find your route"
            defaultSection?.descriptionEs = "Encuentra tu ruta"
            defaultSection?.image = "icon_transporte_central_stroke"
            defaultSection?.key = "transport"

            defaultSection2?.nameEn = "Ideas Program"
            defaultSection2?.nameEs = "Programa Ideas"
            defaultSection2?.descriptionEn = "Bring a new idea"
            defaultSection2?.descriptionEs = "Aporta una nueva idea"
            defaultSection2?.image = "icon_ideas"
            defaultSection2?.key = "ideas"

            defaultSection3?.nameEn = "Dinning Room"
            defaultSection3?.nameEs = "Comedor"
            defaultSection3?.descriptionEn = "Know the menu this week"
            defaultSection3?.descriptionEs = "Conoce el menú de la semana"
            defaultSection3?.image = "icon_comedor"
            defaultSection3?.key = "dinningRoom"
        }

        /**
         * Returns transport, ideas and dinningRoom in that order; the second and third are added
         * inside the first one's let, but none is null after createSections, so the list always
         * holds three items.
         */
        fun getSections(): ArrayList<Entity.Sections> {
            createSections()
            val list = ArrayList<Entity.Sections>()

            defaultSection?.let {
                list.add(it)
                defaultSection2?.let {
                    list.add(it)
                }
                defaultSection3?.let {
                    list.add(it)
                }
            }
            return list

        }

        /**
         * Appends at most one default, the first one met whose key is not in arrayString, to the
         * caller's list. HashMap iteration order is unspecified, so when two defaults are missing
         * the chosen one does not follow the order written above. Example: arrayString holding
         * only ideas leaves transport and dinningRoom as candidates, and exactly one of them is
         * appended before the break.
         */
        fun getItemSectionDefaul(arrayString:Array<String>,arrayQuickPreferences:ArrayList<Entity.Sections>){
            createSections()
            val map = HashMap<String,Entity.Sections>()
            map.put(defaultSection?.key!!,defaultSection!!)
            map.put(defaultSection2?.key!!,defaultSection2!!)
            map.put(defaultSection3?.key!!,defaultSection3!!)

            for((key,value) in map){
                if(!arrayString.contains(key)){
                    arrayQuickPreferences.add(value)
                    break
                }
            }
        }
    }

    companion object {
        val SEM = "SEM "
        /**
         * Used as the origin tag of almost every FragmentInteraction sent from here and as the
         * MainTurno origin extra; showVersionDialog is the exception.
         */
        val TAG = "Audi-MainHomeFragment"

        /**
         * Stores the bundle as the fragment's arguments, so the framework can recreate the
         * fragment with the same bundle.
         */
        @JvmStatic
        fun newInstance(arg: Bundle): MainHomeFragment {
            val fragment = MainHomeFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Inflates the home layout into currentFragmentView, hands it to the base class through
     * createFragmentView, and sets innerTag, which showData and resumeActivity use for logging.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")

        currentFragmentView = inflater.inflate(R.layout.fragment_main_home, container, false)
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return currentFragmentView
    }

    /**
     * Builds everything the rest of the fragment relies on: the adapters, LocalData, the language
     * code, serverClient and every view reference. All lookups go through currentFragmentView, so
     * this must run after onCreateView has inflated it; if that view is null every field stays
     * null and the ?. calls elsewhere skip those views.
     */
    override fun initViews() {
        super.initViews()
        //Creamos el adaptador de noticias
        newsAdapter = context?.let { NewsAdapterHorizontal(it, ArrayList(), this) }

        // The news adapter above starts with an empty list that showData fills later; the
        // quick-access adapter starts with either the home sections or the defaults, and getData
        // later replaces its items without replacing the adapter.
        if (arraySectionsHome != null && !arraySectionsHome.isNullOrEmpty()) {
            accesAdapter = context?.let { QuickAccessAdapter(it,arraySectionsHome!!, this) }
        }else{
            accesAdapter = context?.let { QuickAccessAdapter(it,DefaultSection.getSections(), this) }

        }

        // Spanish is the starting value; the check below only ever switches to English.
        lenguaje = MainActivity2.es

        //Obtenemos la instancia de datos locales
        localData = context?.let { LocalData.getInstance(it) }

        //Definimos el lenguaje
        val currentLanguage: String = Locale.getDefault().displayLanguage
        // displayLanguage names the language in the default locale itself, so an English device
        // gives "English", lowercased here before the comparison with MainActivity2.english; any
        // other language keeps the Spanish code.
        val languageName: String = currentLanguage.lowercase(Locale.getDefault())
        if (languageName == MainActivity2.english) {
            lenguaje = MainActivity2.en
        }

        preferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)

        // Without a context preferences stays null, no token is read, and the client below
        // receives the empty authoritation.
        if (preferences != null) {
            val token = preferences!!.getString(Constants.accessToken, "")
            if (token != null && token.isNotEmpty()) {
                authoritation = token
            }
        }

        // The host comes from Utilies.getConstant applied to a string resource; the client
        // receives the token and language only here, at construction.
        val host = Utilies.getConstant(
                context?.getString(R.string.a)
        )
        //Definimos nuestro cliente para consumir los servicios
        serverClient = ServerClient(
                context, authoritation, host, lenguaje,
                409, this
        )

        // notContentWeather and noContent are both looked up from noContentWeatherContainer, so
        // they refer to the same view.
        notContentWeather = currentFragmentView?.findViewById(R.id.noContentWeatherContainer) as ConstraintLayout?
        notContentIcon = currentFragmentView?.findViewById(R.id.noContentIcon) as ImageView?
        notContentMessage = currentFragmentView?.findViewById(R.id.noContentMessage) as TextView?
        notContentContainer = currentFragmentView?.findViewById(R.id.notContentContainer) as View?

        userName = currentFragmentView?.findViewById(R.id.userName) as TextView?
        recycler = currentFragmentView?.findViewById(R.id.recyclerView) as RecyclerView?
        iconNew = currentFragmentView?.findViewById(R.id.iconNew) as ImageView?
        titleNew = currentFragmentView?.findViewById(R.id.titleNew) as TextView?
        bodyNew = currentFragmentView?.findViewById(R.id.bulletNew) as TextView?
        noContent = currentFragmentView?.findViewById(R.id.noContentWeatherContainer) as ConstraintLayout?
        weather = currentFragmentView?.findViewById(R.id.weather) as TextView?
        dayOneImage = currentFragmentView?.findViewById(R.id.dayOneImage) as ImageView?
        dayOneName = currentFragmentView?.findViewById(R.id.dayOneName) as TextView?
        dayOneMinTemp = currentFragmentView?.findViewById(R.id.dayOneMinTemp) as TextView?
        dayOneMaxTemp = currentFragmentView?.findViewById(R.id.dayOneMaxTemp) as TextView?
        dayTwoImage = currentFragmentView?.findViewById(R.id.dayTwoImage) as ImageView?
        dayTwoName = currentFragmentView?.findViewById(R.id.dayTwoName) as TextView?
        dayTwoMinTemp = currentFragmentView?.findViewById(R.id.dayTwoMinTemp) as TextView?
        dayTwoMaxTemp = currentFragmentView?.findViewById(R.id.dayTwoMaxTemp) as TextView?
        dayThreeImage = currentFragmentView?.findViewById(R.id.dayThreeImage) as ImageView?
        dayThreeName = currentFragmentView?.findViewById(R.id.dayThreeName) as TextView?
        dayThreeMinTemp = currentFragmentView?.findViewById(R.id.dayThreeMinTemp) as TextView?
        dayThreeMaxTemp = currentFragmentView?.findViewById(R.id.dayThreeMaxTemp) as TextView?
        dayFourImage = currentFragmentView?.findViewById(R.id.dayFourImage) as ImageView?
        dayFourName = currentFragmentView?.findViewById(R.id.dayFourName) as TextView?
        dayFourMinTemp = currentFragmentView?.findViewById(R.id.dayFourMinTemp) as TextView?
        dayFourMaxTemp = currentFragmentView?.findViewById(R.id.dayFourMaxTemp) as TextView?
        dayFiveImage = currentFragmentView?.findViewById(R.id.dayFiveImage) as ImageView?
        dayFiveName = currentFragmentView?.findViewById(R.id.dayFiveName) as TextView?
        dayFiveMinTemp = currentFragmentView?.findViewById(R.id.dayFiveMinTemp) as TextView?
        dayFiveMaxTemp = currentFragmentView?.findViewById(R.id.dayFiveMaxTemp) as TextView?

        bodyWeather = currentFragmentView?.findViewById(R.id.bodyWeather) as TextView?
        iconWeather = currentFragmentView?.findViewById(R.id.iconWeather) as ImageView?
        transporte = currentFragmentView?.findViewById(R.id.routesHomeBtn) as CardView?
        ideasProgram = currentFragmentView?.findViewById(R.id.ideasHomeBtn) as CardView?
        comedor = currentFragmentView?.findViewById(R.id.menuHomeBtn) as CardView?

        snapHelper = LinearSnapHelper()

        // Loader overlay that resumeActivity fades in, handleNoContentView fades out, and
        // onItemClicked makes visible while a news item opens.
        templateLoader = currentFragmentView?.findViewById(R.id.template_loader) as FrameLayout?
        cardViewRecycler = currentFragmentView?.findViewById(R.id.cardViewRecycler) as CardView?

        btnOpenNews = currentFragmentView?.findViewById(R.id.home_btn_showmore) as Button?

        recyclerAcces = currentFragmentView?.findViewById(R.id.recyclerViewQuickAcces) as RecyclerView?
        quickAcces = currentFragmentView?.findViewById(R.id.btn_acces) as ImageView?

        stiba_cardview = currentFragmentView?.findViewById(R.id.stiba_cardview) as CardView?

    }

    /**
     * Wires the carousels, the refresh gesture and the shortcut cards; it reads newsAdapter,
     * accesAdapter and the view fields, so initViews must have run first.
     */
    override fun initListeners() {
        super.initListeners()

        // Validamos que el RecyclerView no sea un elemento nulo antes de activar los listener
        recycler?.let {
            //Establecemos que el listener no sea tipo fling
            it.onFlingListener = null
            //Establecemos el LayoutManager requerido para funcionar
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            //Establecemos el Adaptador
            it.adapter = newsAdapter
            //Establecemos que nuestro recycler tenga un tamaño fijo
            it.setHasFixedSize(true)
            //Invalidamos para que aplique las configuraciones
            it.invalidate()
            //Aplicacmos el decorator para pintar los puntos y configurar el snap
            it.addItemDecoration(LinePagerIndicatorDecoration(it.context, false))
            // The fling listener is cleared at the top of this block because attachToRecyclerView
            // throws IllegalStateException when the RecyclerView already has an OnFlingListener,
            // such as one left by an earlier snap helper.
            snapHelper?.attachToRecyclerView(it)
        }

        refreshLayout?.setOnRefreshListener(this)

        // The lambda issues the same three requests as onRefresh: news with forceResearch true,
        // the forecast and the current weather, each completing on its own.
        refreshLayout?.setOnRefreshListener {
            requestDataFromServer(true)
            requestWeatherFromServer()
            requestCurrentWeatherFromServer()
        }

        // Transport and dining-room cards ask the host to open a fragment by index, 1 and 2, while
        // the ideas card builds its own Intent; the context check drops the tap when the fragment
        // is detached.
        transporte?.setOnClickListener {
            if (context != null) {
                mainListener?.onFragmentViewInteraction(
                        FragmentInteraction(
                                null,
                                OPEN_FRAGMENT_ACTION,
                                1,
                                "",
                                "",
                                TAG
                        )
                )
            }
        }

        ideasProgram?.setOnClickListener {
            if (context != null) {
                mainListener?.onFragmentViewInteraction(
                        FragmentInteraction(
                                Intent(context!!, Main::class.java),
                                OPEN_ACTIVITY_ACTION,
                                0,
                                "",
                                "",
                                TAG
                        )
                )
            }
        }

        comedor?.setOnClickListener {
            if (context != null) {
                mainListener?.onFragmentViewInteraction(
                        FragmentInteraction(
                                null,
                                OPEN_FRAGMENT_ACTION,
                                2,
                                "",
                                "",
                                TAG
                        )
                )
            }
        }

        // FLAG_ACTIVITY_SINGLE_TOP keeps a second launch from stacking another copy when that
        // screen is already on top; the quick-access and stiba buttons below use the same flag.
        btnOpenNews?.setOnClickListener {
            val intent = Intent(context, mx.evrirel.audimexico.m01.Main::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        quickAcces?.setOnClickListener {
            val intent = Intent(context,QuickAccesMain::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }



        //set data
        recyclerAcces?.let {
            // Uses the accesAdapter built in initViews; getData swaps its items in place later, so
            // this binding stays valid.
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = accesAdapter
            it.setHasFixedSize(true)
            it.invalidate()
        }

        // Request code 404 pairs this launch with onActivityResult, where a RESULT_OK answer shows
        // the stiba_credential_invalid popup.
        stiba_cardview?.setOnClickListener {
            val intent = Intent(context,mx.evrirel.audimexico.m19.Main::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivityForResult(intent,404)
        }

    }


    /**
     * Only RESULT_OK for request 404 is handled; any other result, including a cancel from that
     * same screen, does nothing here beyond the base call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 404){
            mainListener?.onFragmentViewInteraction(FragmentInteraction("",MainSectionFragment.SHOW_POPUP_ACTION,0,"",
                    PoUpContent("",getString(R.string.stiba_credential_invalid),"",
                            getString(R.string.general_accet_label),ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE),
                    TAG))
        }

    }

    /**
     * initDefaultContent
     * En este metodo configuramos la vista cuando hemos terminado una carga de datos y no hay nada que mostrar
     */
    override fun initDefaultContent() {
        // Called from loadLocalData when neither the server nor local storage returned news;
        // handleNoContentView then fades the no-content panel in, because newsData is still null
        // or empty.
        super.initDefaultContent()

        // Seteamos el mensaje por default que se mostrara en la vista cuando no haya contenido
        notContentMessage?.text = notContentMessage?.context?.getString(R.string.text_not_content)

        // Si el contenedor se encuentra visible lo escondemos
        noContent?.visibility = View.GONE

        // Si el recyclerView se encuentra escondido lo hacemos visible
        recycler?.visibility = View.VISIBLE

        // Escondemos el mensaje de noData
        noData?.visibility = View.GONE
    }

    /**
     * Every resume reloads the news through resumeActivity, so returning from Detail or any other
     * launched screen fetches again.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        resumeActivity()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun getFragmentData() {
        super.getFragmentData()
    }

    /**
     * Runs at the end of every showData, so the stiba card follows the openMobileStiba preference
     * after each news load.
     */
    override fun showFragmentData() {
        super.showFragmentData()
        preferences?.let {
            if (it.getBoolean(Constants.openMobileStiba, false)){
                stiba_cardview?.visibility = View.VISIBLE
            }else{
                stiba_cardview?.visibility = View.GONE
            }
        }

    }

    /**
     * Pushes newsData into the carousel, rebuilds quick access from the stored "sections" string,
     * then hides the inner loader, schedules the no-content and loader fades and refreshes the
     * stiba card. It is reached from both the server path and the local fallback.
     */
    private fun showData() {
        Log.d(innerTag, "showData started")

        recycler?.visibility = View.VISIBLE
        noData?.visibility= View.GONE

        // With newsData null the adapter keeps whatever items it already had.
        newsData?.let {
            newsAdapter?.let { adapter ->
                adapter.setItems(it)
                adapter.notifyDataSetChanged()
                recycler?.scheduleLayoutAnimation()
            }
        }
        //process quick access
        val sections = preferences?.getString("sections", "")
        // A missing key returns the default "" and takes the else branch, which clears
        // arraySectionsHome; only a null result, when preferences is null, leaves it untouched.
        if (sections != null) {
            if (sections.isNotEmpty()) {
                try {
                    // Turns a JSON-style array string into keys by stripping brackets and quotes
                    // and splitting on commas. Example: ["ideas","payroll"] becomes ideas and
                    // payroll. A space after a comma would survive, but getData matches with
                    // contains, so " payroll" still matches the key payroll.
                    val arrayString = sections.replace("[", "").replace("]", "").replace("\"", "").split(",").toTypedArray()
                    getData(arrayString)
                }catch (e:Exception){
                    // A failure here only logs, under MainCompleteSurvey.TAG, and clears
                    // arraySectionsHome; the news already pushed to the carousel above stays.
                    arraySectionsHome = null
                    e.printStackTrace()
                    e.message?.let { Log.e(MainCompleteSurvey.TAG, it) }
                }
            }else{
                arraySectionsHome = null
            }
        }

        // hideInnerLoader comes first, then handleNoContentView queues its delayed fades, and
        // showFragmentData updates the stiba card.
        hideInnerLoader()
        handleNoContentView()
        showFragmentData()

    }


    /**
     * Clears the news tap guard, hides the inner loader, fades the overlay in after 500 ms and
     * requests news. handleNoContentView fades the overlay out 1000 ms after the data arrives, so
     * even an instant response puts the fade-out after the fade-in.
     */
    fun resumeActivity() {
        Log.d(innerTag, "onResume started")
        itemClicked = false
        hideInnerLoader()

        // Activamos el loader para esperar la respuesta del servidor
        Handler().postDelayed({
            Animations.alphaAnimationToOne(templateLoader, 250) { }
        }, 500)

        // Realizamos la consulta al servidor
        requestDataFromServer(false)
    }

    /**
     * A non-empty list from NewsRepository is stored and shown; failure or an empty list clears
     * newsData and falls back to loadLocalData, which shows cached news or the empty state.
     * Without a context nothing is requested.
     */
    private fun requestDataFromServer(forceResearch:Boolean) {
        // Obtenemos el contexto y validamos que no sea nulo para seguir
        context?.let { _it ->
            // Solicitamos las noticias principales al NewsRepository
            NewsRepository.processTopNewData(_it,serverClient, localData){ success,list:ArrayList<Entity.New>? ->
                if (success && list!=null && !list.isNullOrEmpty()){
                    newsData = list
                    hideRefreshLoader()
                    hideInnerLoader()
                    showData()
                }else{
                    newsData?.clear()
                    hideInnerLoader()
                    hideRefreshLoader()
                    loadLocalData()
                }
            }
        }
    }

    /**
     * Shows the inner loader while the forecast loads and hides it on either outcome. On success
     * the forecast is drawn only when headline is non-null; a null days list then leaves all
     * forecast views unchanged.
     */
    private fun requestWeatherFromServer() {
        showInnerLoader()
        context?.let { it ->
            HomeRepository.requestWeatherData(it) { success, headline, days ->
                hideInnerLoader()
                if (success){
                    Log.d(TAG, "requestWeatherFromSever success")
                    headline?.let {
                        setWeather(it, days)
                    }
                } else {
                    Log.d(TAG, "requestWeatherFromServer fsiled")
                    blockWeatherSection()
                }
            }
        }
    }

    /**
     * Unlike the forecast request, this one goes through serverClient; a failure only logs and
     * leaves the previous current-weather values on screen.
     */
    private fun requestCurrentWeatherFromServer(){
        context?.let { it ->
            HomeRepository.requestCurrentWeatherData(it, this.serverClient) { success, currentWeather ->
                hideInnerLoader()
                if (success) {
                    Log.d(TAG, "requestCurrentWeatherFromServer success")
                    setCurrentWeather(currentWeather)
                } else {
                    Log.d(TAG, "requestWeatherFromServer fsiled")

                }
            }
        }
    }

    /**
     * Names five consecutive days starting today, in the default locale, advancing the shared
     * calendar one day per label. Example: starting on a Monday with a Spanish locale it writes
     * lunes through viernes. The calendar ends four days ahead at the same hour.
     */
    private fun getDaysOfWeek() {
        Log.d(TAG, "getDaysOfWeek started")
        calendar = Calendar.getInstance()
        dayOneName?.text = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()
        )
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        dayTwoName?.text = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()
        )
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        dayThreeName?.text = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()
        )
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        dayFourName?.text = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()
        )
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        dayFiveName?.text = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()
        )
    }

    /**
     * Fills five forecast columns from days[0] to days[4], so the list needs at least five
     * entries; a null temperature part prints as "null°", and a minimum value of 14.5 prints
     * "14.5°". Only the first day picks its day or night icon by hour; days two to five always use
     * the day icon. getDaysOfWeek runs first because it resets calendar to now, and the first icon
     * reads that hour.
     */
    private fun setWeather(headLine: Entity.Headline?, days: ArrayList<Entity.DailyForecast>?) {
        //validate if list isn't null
        if (days != null) {
            //set temp min
            dayOneMinTemp?.text = "${days[0].temperature?.minimum?.value}°"
            dayTwoMinTemp?.text = "${days[1].temperature?.minimum?.value}°"
            dayThreeMinTemp?.text = "${days[2].temperature?.minimum?.value}°"
            dayFourMinTemp?.text = "${days[3].temperature?.minimum?.value}°"
            dayFiveMinTemp?.text = "${days[4].temperature?.minimum?.value}°"
            //set temp max
            dayOneMaxTemp?.text = "${days[0].temperature?.maximum?.value}°"
            dayTwoMaxTemp?.text = "${days[1].temperature?.maximum?.value}°"
            dayThreeMaxTemp?.text = "${days[2].temperature?.maximum?.value}°"
            dayFourMaxTemp?.text = "${days[3].temperature?.maximum?.value}°"
            dayFiveMaxTemp?.text = "${days[4].temperature?.maximum?.value}°"


            getDaysOfWeek()
            //set icon day1
            days[0].night?.icon?.let { nightIcon ->
                days[0].day?.icon?.let { dayIcon ->
                    dayOneImage?.let {
                        // Both the day and the night icon of the first day must be non-null,
                        // otherwise this image is not set at all.
                        setIconsAtTheView(it, calendar.get(Calendar.HOUR_OF_DAY), dayIcon, nightIcon)
                    }
                }
            }

            //set icon day2
            days[1].day?.icon?.let {
                dayTwoImage?.let { dayImage ->
                    setIconsAtTheView(dayImage, it)
                }
            }
            //set icon day3
            days[2].day?.icon?.let {
                dayThreeImage?.let { dayImage ->
                    setIconsAtTheView(dayImage, it)
                }
            }
            //set icon day4
            days[3].day?.icon?.let {
                dayFourImage?.let { dayImage ->
                    setIconsAtTheView(dayImage, it)
                }
            }
            //set icon day5
            days[4].day?.icon?.let {
                dayFiveImage?.let { dayImage ->
                    setIconsAtTheView(dayImage, it)
                }
            }


        }
    }

    /**
     * Example: a metric value of 23 with unit "C" shows "23°C". The hour is read from the current
     * time when the data arrives.
     */
    private fun setCurrentWeather(data: Entity.CurrentWeather?) {
        // With data null the two texts become "null°null" and "null".
        weather?.text="${data?.temperature?.metric?.value}°${data?.temperature?.metric?.unit}"
        bodyWeather?.text="${data?.weatherText}"
        val day = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // The single weatherIcon is passed as both the day and the night code, so the hour decides
        // which table it is looked up in; a code missing from that table leaves the image
        // unchanged, for example 3.0 at 20:00 finds no night entry.
        data?.weatherIcon?.let {
                iconWeather?.let { weatherIcon ->
                    setIconsAtTheView(weatherIcon, day, it, data.weatherIcon!!)
                }
            }

    }

    /**
     * Fallback after a failed or empty server response: cached news go through showData, otherwise
     * initDefaultContent and the no-content panel take over; both loaders are hidden after either
     * branch.
     */
    private fun loadLocalData() {

        NewsRepository.getLocalTopData(localData){
            success: Boolean, res: ArrayList<Entity.New>? ->
            if(success && res!=null&& !res.isNullOrEmpty()){
                newsData = res
                showData()
            }else{
                initDefaultContent()
                handleNoContentView()
            }
            hideInnerLoader()
            hideRefreshLoader()
        }
    }

    /**
     * Returns true only for hours 6 to 17 and false for 0 to 5 and 18 to 23, the same split that
     * setIconsAtTheView uses; any value outside 0 to 23 also returns true.
     */
    private fun setCurrentPhrase(hourofDay: Int): Boolean {
        return when (hourofDay) {
            0 -> false
            1 -> false
            2 -> false
            3 -> false
            4 -> false
            5 -> false
            18 -> false
            19 -> false
            20 -> false
            21 -> false
            22 -> false
            23 -> false
            else -> true
        }
    }

    /**
     * Uses the night table for hours 0 to 5 and 18 to 23 and the day table for 6 to 17, logging
     * the hour. An hour outside 0 to 23 matches no branch and the image stays as it was. Example:
     * hour 18 with day 1.0 and night 7.0 calls nightIcons(7.0).
     */
    private fun setIconsAtTheView(image: ImageView, hourOfDay: Int, iconDay: Double, iconNight: Double) {
        when (hourOfDay) {
            0 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
            1 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
            2 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
            3 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
            4 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
            5 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }

            6 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            7 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            8 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            9 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            10 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            11 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            12 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            13 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            14 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            15 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            16 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            17 -> {
                Log.d(TAG, "hourDay at the morning$hourOfDay")
                dayIcons(iconDay, image)
            }
            18 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
            19 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
            20 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
            21 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
            22 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
            23 -> {
                Log.d(TAG, "hourDay at the night$hourOfDay")
                nightIcons(iconNight, image)
            }
        }

    }

    /**
     * Used for forecast days two to five, which always get their day icon regardless of the
     * current hour.
     */
    private fun setIconsAtTheView(image: ImageView, iconDay: Double) {
        Log.d(TAG, "hourDay at the morning")
        dayIcons(iconDay, image)
    }

    /**
     * Maps a code to its mipmap by exact Double equality; codes absent here, such as 1.0 to 6.0,
     * leave the image unchanged instead of clearing it. The night and day tables differ, so some
     * codes draw in only one of them.
     */
    private fun nightIcons(iconNight: Double, image: ImageView) {
        when (iconNight) {
            7.0 -> {
                image.setImageResource(R.mipmap.ic_weather_7_foreground)
            }
            8.0 -> {
                image.setImageResource(R.mipmap.ic_weather_8_foreground)
            }
            11.0 -> {
                image.setImageResource(R.mipmap.ic_weather_11_foreground)
            }
            12.0 -> {
                image.setImageResource(R.mipmap.ic_weather_12_foreground)
            }
            15.0 -> {
                image.setImageResource(R.mipmap.ic_weather_15_foreground)
            }
            18.0 -> {
                image.setImageResource(R.mipmap.ic_weather_18_foreground)
            }
            19.0 -> {
                image.setImageResource(R.mipmap.ic_weather_19_foreground)
            }
            22.0 -> {
                image.setImageResource(R.mipmap.ic_weather_22_foreground)
            }
            24.0 -> {
                image.setImageResource(R.mipmap.ic_weather_24_foreground)
            }
            25.0 -> {
                image.setImageResource(R.mipmap.ic_weather_25_foreground)
            }
            26.0 -> {
                image.setImageResource(R.mipmap.ic_weather_26_foreground)
            }
            29.0 -> {
                image.setImageResource(R.mipmap.ic_weather_29_foreground)
            }
            30.0 -> {
                image.setImageResource(R.mipmap.ic_weather_30_foreground)
            }
            31.0 -> {
                image.setImageResource(R.mipmap.ic_weather_31_foreground)
            }
            32.0 -> {
                image.setImageResource(R.mipmap.ic_weather_32_foreground)
            }
            33.0 -> {
                image.setImageResource(R.mipmap.ic_weather_33_foreground)
            }
            34.0 -> {
                image.setImageResource(R.mipmap.ic_weather_34_foreground)
            }
            35.0 -> {
                image.setImageResource(R.mipmap.ic_weather_35_foreground)
            }
            36.0 -> {
                image.setImageResource(R.mipmap.ic_weather_36_foreground)
            }
            37.0 -> {
                image.setImageResource(R.mipmap.ic_weather_37_foreground)
            }
            38.0 -> {
                image.setImageResource(R.mipmap.ic_weather_38_foreground)
            }
            39.0 -> {
                image.setImageResource(R.mipmap.ic_weather_39_foreground)
            }
            40.0 -> {
                image.setImageResource(R.mipmap.ic_weather_40_foreground)
            }
            41.0 -> {
                image.setImageResource(R.mipmap.ic_weather_41_foreground)
            }
            42.0 -> {
                image.setImageResource(R.mipmap.ic_weather_42_foreground)
            }
            43.0 -> {
                image.setImageResource(R.mipmap.ic_weather_43_foreground)
            }
            44.0 -> {
                image.setImageResource(R.mipmap.ic_weather_44_foreground)
            }
        }
    }

    /**
     * Exact-match lookup like nightIcons; 9, 10, 27, 28, anything above 32 and any fractional code
     * have no entry, so the previous image stays.
     */
    private fun dayIcons(iconDay: Double, image: ImageView) {
        when (iconDay) {
            1.0 -> {
                image.setImageResource(R.mipmap.ic_weather_1_foreground)
            }
            2.0 -> {
                image.setImageResource(R.mipmap.ic_weather_2_foreground)
            }
            3.0 -> {

                image.setImageResource(R.mipmap.ic_weather_3_foreground)
            }
            4.0 -> {
                image.setImageResource(R.mipmap.ic_weather_4_foreground)
            }
            5.0 -> {
                image.setImageResource(R.mipmap.ic_weather_5_foreground)
            }
            6.0 -> {
                image.setImageResource(R.mipmap.ic_weather_6_foreground)
            }
            7.0 -> {
                image.setImageResource(R.mipmap.ic_weather_7_foreground)
            }
            8.0 -> {
                image.setImageResource(R.mipmap.ic_weather_8_foreground)
            }
            11.0 -> {
                image.setImageResource(R.mipmap.ic_weather_11_foreground)
            }
            12.0 -> {
                image.setImageResource(R.mipmap.ic_weather_12_foreground)
            }
            13.0 -> {
                image.setImageResource(R.mipmap.ic_weather_13_foreground)
            }
            14.0 -> {
                image.setImageResource(R.mipmap.ic_weather_14_foreground)
            }
            15.0 -> {
                image.setImageResource(R.mipmap.ic_weather_15_foreground)
            }
            16.0 -> {
                image.setImageResource(R.mipmap.ic_weather_16_foreground)
            }
            17.0 -> {
                image.setImageResource(R.mipmap.ic_weather_17_foreground)
            }
            18.0 -> {
                image.setImageResource(R.mipmap.ic_weather_18_foreground)
            }
            19.0 -> {
                image.setImageResource(R.mipmap.ic_weather_19_foreground)
            }
            20.0 -> {
                image.setImageResource(R.mipmap.ic_weather_20_foreground)
            }
            21.0 -> {
                image.setImageResource(R.mipmap.ic_weather_21_foreground)
            }
            22.0 -> {
                image.setImageResource(R.mipmap.ic_weather_22_foreground)
            }
            23.0 -> {
                image.setImageResource(R.mipmap.ic_weather_23_foreground)
            }
            24.0 -> {
                image.setImageResource(R.mipmap.ic_weather_24_foreground)
            }
            25.0 -> {
                image.setImageResource(R.mipmap.ic_weather_25_foreground)
            }
            26.0 -> {
                image.setImageResource(R.mipmap.ic_weather_26_foreground)
            }
            29.0 -> {
                image.setImageResource(R.mipmap.ic_weather_29_foreground)
            }
            30.0 -> {
                image.setImageResource(R.mipmap.ic_weather_30_foreground)
            }
            31.0 -> {
                image.setImageResource(R.mipmap.ic_weather_31_foreground)
            }
            32.0 -> {
                image.setImageResource(R.mipmap.ic_weather_32_foreground)
            }
        }
    }

    private fun blockWeatherSection() {

    }

    /**
     * onDataReceivedFromActivity
     * Recepcion de datos desde el modulo contenedor para este fragmento
     *
     * @param fragmentInteraction Interaccion donde se transportan los datos
     */
    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        // Acción para verificar que se han aceptado los permisos de ubicación
        if (fragmentInteraction.action == PERMISSION_REQUEST_ACTION &&
                fragmentInteraction.intData == PermissionManager.LOCATION_PERMISSION_TYPE) {
            // Obtenemos la respuesta del permiso del contenedor de la información
            val permissionsGranted: Boolean = fragmentInteraction.data as Boolean
            // data is cast to Boolean without a check, so the host must send a Boolean for this
            // action; a denial sent here does nothing, because the denial dialogs come from
            // onRequestPermissionsResult.
            if (permissionsGranted) { // Si se cuenta con permiso abrimos la seleccion de horario
                showScheduleDialog()
            }
        }
    }

    /**
     * Recepcion de la aceptacion del dialogo
     *
     * @param action Opcion seleccionada en el dialogo
     */
    override fun onDialogDismissed(action: String) {
        // Empty actions and the plain accept option are skipped; both schedule options open
        // MainTrips marked as coming from the transport fragment and differ only in the
        // schedule-type extra. The base class receives every action afterwards.
        if (action.isNotEmpty() && action != ConfirmationDialog.DIALOG_ACCEPT_OPTION) {
            // Logica de seleccion de opción
            if (action == ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION) {
                val intent = Intent(context, MainTrips::class.java)
                intent.putExtra(MainTrips.EXTRA_ORIGIN_MODUL, MainTransportFragment.FRAGMENT_TRANSPORT)
                intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION)
                startActivity(intent)
            } else {
                if (action == ConfirmationDialog.DIALOG_PRODUCTION_SCHEDULE_OPTION) {
                    val intent = Intent(context, MainTrips::class.java)
                    intent.putExtra(MainTrips.EXTRA_ORIGIN_MODUL, MainTransportFragment.FRAGMENT_TRANSPORT)
                    intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, ConfirmationDialog.DIALOG_PRODUCTION_SCHEDULE_OPTION)
                    startActivity(intent)
                }
            }
        }
        super.onDialogDismissed(action)
    }

    /**
     * Listener para el evento click de cada uno de los items definidos en el pager view
     *
     * @param item Item del elemento interactuado
     * @param containerView Vista de contexto del elemento
     * @param position Posicion en el modelo del item
     */
    override fun onItemClicked(item: Entity.New, containerView: View, position: Int) {
        // The overlay is made visible even when the guard ignores the tap. When the id is not
        // positive, serialization reports failure, nothing opens, and itemClicked stays true until
        // resumeActivity.
        Log.d(TAG, "onItemClicked, item=${item.title}")

        templateLoader?.visibility = View.VISIBLE

        if (!itemClicked){
            itemClicked = true
            // For a valid id this callback is invoked from the coroutine on Dispatchers.Default,
            // not synchronously; the JSON reaches Detail as a string extra under
            // SERIALIZATE_DATA_KEY.
            serializableNewsData(item){ success:Boolean,stringData:String ->
                if (success && stringData.isNotEmpty()){

                    context?.let {
                        val intent = Intent(it, Detail::class.java)
                        intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, stringData)
                        startActivity(intent)
                    }

                }
            }

        }
    }

    /**
     * Metodo para mostrar el panel de cuenta sin contenido
     */
    private fun handleNoContentView() {

        //Primer paso animar la aparicion de la vista sin contenido
        Handler().postDelayed({ handleNoContentViewFirst() }, 500)

        // Segundo paso ocultamos el loader
        Handler().postDelayed({
            // Two independent delayed posts: at 500 ms handleNoContentViewFirst fades the
            // no-content panel in or out, and at 1000 ms the overlay fades to zero over 250 ms and
            // is then set GONE, so the panel settles before the loader leaves.
            Animations.alphaAnimationToZero(templateLoader, 250) { templateLoader?.visibility = View.GONE }
        }, 1000)

    }

    /**
     * Primer paso logico para remover la vista con estatus de loading
     */
    private fun handleNoContentViewFirst() {

        // Null and empty both count as no content. Example: when loadLocalData finds nothing,
        // newsData is null or was cleared by requestDataFromServer, so the panel fades in.
        if (newsData == null) {

            Animations.fadeIn(
                    250, notContentContainer, View.VISIBLE) { }
        } else {
            if (newsData!!.isEmpty()) {

                Animations.fadeIn(
                        250, notContentContainer, View.VISIBLE) { }
            } else {

                Animations.fadeOut(
                        250, notContentContainer, View.GONE) { }
            }
        }
    }

    /**
     * Same three requests as the refresh lambda set in initListeners: news with forceResearch
     * true, then the forecast and current weather, each completing on its own.
     */
    override fun onRefresh() {
        Log.d(TAG, "onRefresh started")
        requestDataFromServer(true)
        requestWeatherFromServer()
        requestCurrentWeatherFromServer()
    }

    /**
     * For ids above zero, builds a map of the news fields with every nullable text replaced by "",
     * serializes it with gsonParser and calls onFinish(true, json) from a coroutine on
     * Dispatchers.Default. Ids of zero or below call onFinish(false, "") at once on the caller's
     * thread. Example: an item with id 7 and a null slug yields JSON whose slug entry is an empty
     * string.
     */
    private fun serializableNewsData(item: Entity.New, onFinish: ((Boolean, String) -> Unit)) {
        Log.d(TAG, "serializableNewsData started, _item.id=${item.id}")
        if (item.id > 0) {
            var stringData: String = ""
            GlobalScope.async(Dispatchers.Default) {

                val data: HashMap<String, Any> = HashMap()
                data[Entity.new_id] = item.id
                data[Entity.new_slug] = item.slug ?: ""
                data[Entity.new_title] = item.title
                data[Entity.new_content] = item.content ?: ""
                data[Entity.new_title_en] = item.titleEn ?: ""
                data[Entity.new_content_en] = item.contentEn ?: ""
                data[Entity.header_img] = item.headerImg ?: ""
                data[Entity.body_content] = item.bodyContent ?: ""
                data[Entity.new_type] = item.type ?: ""
                data[Entity.source_name] = item.sourceName ?: ""
                data[Entity.source_url] = item.sourceUrl ?: ""
                data[Entity.published_at] = item.publishedAt ?: ""
                data[Entity.is_for] = item.isFor ?: ""
                data[Entity.short_content] = item.shortContent ?: ""
                data[Entity.short_content_en] =   item.shortContentEn ?: ""
                data[Entity.cover_img] = item.coverImg ?: ""
                data[Entity.images] = item.images ?: ""

                // Obetenemos los datos serializados
                stringData = gsonParser.toJson(data)

                // Devolvemos el resultado en un simple bool
                onFinish(true, stringData)

            }
            return
        }
        // Estatus de error
        Log.d(TAG, "serializateNEwsData failed, _item.id invalid")
        onFinish(false, "")
        return

    }

    /**
     * Passes item.liked unchanged as the status to store; items without a slug, or taps while
     * detached, send nothing. The empty callback discards the outcome, so the local like state is
     * not changed here.
     */
    override fun onItemLiked(item: Entity.New) {
        Log.d(TAG, "onItemLiked, item=${item.title}")
        item.slug?.let {
            context?.let { _it ->
                NewsRepository.likeNew (
                        // Nuevo estatus de like
                        item.liked,
                        // Slug
                        it,
                        // Contexto
                        _it,
                        // Cliente del servidor
                        serverClient,
                        // Callback
                        { }
                )
            }
        }
    }

    /**
     * Dispatches a quick-access tap by exact key, case included (Qraccess, Kpis); a null item or
     * an unknown key does nothing. events, surveys and notificaciones switch the host to tabs 2, 3
     * and 4, and interactiveMap and benefits both go to tab 1, while the other keys start
     * activities directly.
     */
    override fun onItemClicked(item: Entity.Sections?, containerView: View, position: Int) {
        context?.let {

            when (item?.key) {
                "Qraccess" -> {
                    val qraccess = Intent(it, mx.evrirel.audimexico.m011.Main::class.java)
                    startActivity(qraccess)
                }
                "surveys" -> {
                    openInTab(3)

                }
                "payroll" -> {
                    // Goes through goToReceipt, which checks the platform version before opening
                    // the login screen.
                    goToReceipt()
                }
                "vouchers" -> {
                    val vouchers = Intent(it, mx.evrirel.audimexico.h04.voucher.Main::class.java)
                    startActivity(vouchers)
                }
                "events" -> {
                    openInTab(2)
                }
                "Kpis" -> {
                    val intent = Intent(it, mx.evrirel.audimexico.m14.Main::class.java)
                    startActivity(intent)
                }
                "ecadia" -> {
                    val intent = Intent(it, mx.evrirel.audimexico.me00.Main::class.java)
                    startActivity(intent)

                }
                "lostObjects" -> {
                    val lostObjects = Intent(it, LostThingsActivity::class.java)
                    startActivity(lostObjects)
                }
                "ideas" -> {
                    val ideasActivityIntent = Intent(it, Main::class.java)
                    startActivity(ideasActivityIntent)
                }
                "dinningRoom" -> {
                    val comedorActivityIntent = Intent(it, MenuActivity::class.java)
                    // Gets today's date twice, formatted by Utilies.handleCalendarDate with
                    // DATEFORMAT_YYYY_MM_DD and with DATEFORMAT_DD_MMMM_YYYY; it is started
                    // through activity, so a detached fragment skips the launch.
                    comedorActivityIntent.putExtra(
                        MainCalendarFragment.CALENDAR_EXTRA_KEY_DATE,
                        Utilies.handleCalendarDate(Date(),Utilies.DATEFORMAT_YYYY_MM_DD)
                    )

                    comedorActivityIntent.putExtra(
                        MainCalendarFragment.CALENDAR_EXTRA_KEY_TEXT,
                        Utilies.handleCalendarDate(Date(),Utilies.DATEFORMAT_DD_MMMM_YYYY)
                    )

                    activity?.startActivity(comedorActivityIntent)

                }
                "readerQr" -> {
                    val readerQR = Intent(it, ReaderActivity::class.java)
                    startActivity(readerQR)
                }
                "organizationalChart" -> {
                    val organigrama = Intent(it, OrganigramaActivty::class.java)
                    startActivity(organigrama)
                }
                "generalInformation" -> {
                    val generalInformation = Intent(it, mx.evrirel.audimexico.m07.Main::class.java)
                    startActivity(generalInformation)
                }
                "transport" -> {
                    // With location permission the schedule screen opens at once; otherwise the
                    // host is asked to request it, and a grant comes back through
                    // onDataReceivedFromActivity, which then opens the same screen.
                    if (Utilies.checkForLocationPermission(context)) {
                        showScheduleDialog()
                    } else {
                        requestLocationPermissions()
                    }

                }
                "asesoRH" -> {
                    val asesoRH = Intent(it, mx.evrirel.audimexico.m15.Main::class.java)
                    startActivity(asesoRH)
                }
                "serviceLine" -> {
                    val asesoRH = Intent(it, mx.evrirel.audimexico.m10.Main::class.java)
                    startActivity(asesoRH)
                }
                "codeOfConduct" -> {
                    val btnCodeofConductActivityIntent = Intent(it, mx.evrirel.audimexico.m06.Main::class.java)
                    startActivity(btnCodeofConductActivityIntent)
                }
                "interactiveMap" -> {
                    openInTab(1)
                }
                "benefits" -> {
                    openInTab(1)
                }
                "t4i" -> {
                    val btnT4iActivityIntent = Intent(it, mx.evrirel.audimexico.m03.Main::class.java)
                    startActivity(btnT4iActivityIntent)
                }
                "notificaciones" -> {
                    openInTab(4)
                }
            }
        }

    }

    /**
     * Builds a LoginModel with both acceptance flags set, an empty phone and the stored control
     * number, serializes it for Detail2 and marks it as a login task. It is started through the
     * activity, so the TASKREQUEST_LOGIN result goes to the activity, not to onActivityResult
     * here; activity!! throws when the fragment is detached.
     */
    private fun goToLogin(){
        val login = LoginModel()
        login.acceptConditions = true
        login.acceptTerms = true
        login.phone = ""
        login.controlNumber = getControl()
        val bundle = Bundle()
        val jsonString = Gson().toJson(login).toString()
        bundle.putString(mx.evrirel.audimexico.m00.Main.LOGIN_DATA_KEY, jsonString)
        bundle.putBoolean(Constants.TASKREQUEST_LOGIN_NAME,true)
        val intent = Intent(activity, Detail2::class.java)
        intent.putExtras(bundle)
        activity!!.startActivityForResult(intent,Constants.TASKREQUEST_LOGIN)

    }

    /**
     * Returns "" when there is no context or no stored control number.
     */
    private fun getControl():String {
        val getAppForPermission = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        return getAppForPermission?.getString(Constants.userControlNumber, "")
                ?: ""
    }

    private fun goToReceipt(){
        // N_MR1 is API level 25, so only API 26 and newer reach the login; older devices get the
        // version popup.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            goToLogin()
        }else {
            showVersionDialog()
        }
    }

    /**
     * Confirm-type popup showing the payroll_version text; its origin tag is
     * MainCalendarFragment.TAG, not this fragment's TAG.
     */
    private fun showVersionDialog(){
        mainListener?.onFragmentViewInteraction(FragmentInteraction("",MainSectionFragment.SHOW_POPUP_ACTION,0,"",
                PoUpContent("",resources.getString(R.string.payroll_version),"",
                        resources.getString(R.string.vouchers_popup_lost_card_accept_btn),ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE),
                MainCalendarFragment.TAG))
    }

    /**
     * Asks the host to switch to the fragment at position, the same action the transport and
     * dining cards send with 1 and 2.
     */
    private fun openInTab(position:Int) {
        mainListener?.onFragmentViewInteraction(
                FragmentInteraction(null, OPEN_FRAGMENT_ACTION, position, "", "", TAG))
    }

    /**
     * showScheduleDialog
     * Abre la pantalla MainTurno para seleccionar el horario
     */
    private fun showScheduleDialog() {
        Log.d(TAG, "showMapScheduleDialog started")
        // The intent is handed to the host with OPEN_ACTIVITY_ACTION instead of being started
        // here, and PUTORIGIN tells MainTurno it came from this fragment.
        val _intent = Intent(context, MainTurno::class.java)
        _intent.putExtra(MainTurno.PUTORIGIN, TAG)
        mainListener?.onFragmentViewInteraction(
                FragmentInteraction(
                        _intent,
                        OPEN_ACTIVITY_ACTION,
                        0, "", "", TAG
                )
        )
    }

    /**
     * showPermisionDialog
     * Muestra un dialogo solicitando los permisos de ubicacion
     */
    private fun showPermisionDialog() {
        // Shown from onRequestPermissionsResult while the system still allows a rationale;
        // DIALOG_ALERT_REQUEST_PERMISSION is passed both as the interaction's string data and as
        // the popup type, and the title and message are fixed Spanish text.
        Log.d(TAG, "showMapScheduleDialog started")
        mainListener?.onFragmentViewInteraction(
                FragmentInteraction(
                        "",
                        SHOW_POPUP_ACTION,
                        0,
                        ConfirmationDialog.DIALOG_ALERT_REQUEST_PERMISSION,
                        PoUpContent(
                                "Solicitud de permisos",
                                "Se necesita permisos de ubicacion para la correcta funcionalidad del modulo",
                                "",
                                getString(R.string.general_accet_label),
                                ConfirmationDialog.DIALOG_ALERT_REQUEST_PERMISSION
                        ),
                        TAG
                )
        )
    }

    /**
     * showSettingsPermisionDialog
     * Muestra un dialogo indicando que el permiso de ubicacion fue denegado
     */
    private fun showSettingsPermisionDialog() {
        // Shown when no rationale is allowed any more; its button text is the fixed
        // "Configuracion", and DIALOG_ALERT_SETTING_PERMISSION marks it for the host.
        Log.d(TAG, "showMapScheduleDialog started")
        mainListener?.onFragmentViewInteraction(
                FragmentInteraction(
                        "",
                        SHOW_POPUP_ACTION,
                        0,
                        ConfirmationDialog.DIALOG_ALERT_SETTING_PERMISSION,
                        PoUpContent(
                                "Permiso denegado",
                                "has denegado elpermiso. Se necesita permisos de ubicacion para la correcta funcionalidad del modulo",
                                "",
                                "Configuracion",
                                ConfirmationDialog.DIALOG_ALERT_SETTING_PERMISSION
                        ),
                        TAG
                )
        )
    }

    /**
     * Rebuilds the visible quick-access list: loads all sections locally, keeps those
     * validateQuickList accepts, adds each valid section whose key a stored preference contains,
     * tops up with one default below three, resets state and pushes the list into accesAdapter.
     * Example: preferences ideas and payroll, both valid, give two sections, and the top-up adds
     * transport or dinningRoom for three. context!! throws when detached.
     */
    private fun getData(arrayString:Array<String>) {
        arrayQuickPreferences?.clear()
        arrayQuickValidate?.clear()
        arrayQuickAcces?.clear()

        HomeRepository.processDataQuickAccesLocal(context!!){ success, listQuickAcces ->
            if (success){
                arrayQuickAcces = listQuickAcces
                validateQuickList(arrayQuickAcces)
                // Matching is by substring, not equality, so one preference can add several
                // sections, and the order follows arrayString first, then the validated list.
                for (item in arrayString){
                    arrayQuickValidate?.let {
                        for (section in it){
                            if (item.contains(section.key!!)){
                                arrayQuickPreferences?.add(section)
                            }
                        }
                    }
                }
                // Completamos con una seccion por defecto si hay menos de 3
                if (arrayQuickPreferences!!.size< 3){
                    // Only one default is appended, so a single match ends with two items; the
                    // default skips the availability checks applied to the other sections.
                    DefaultSection.getItemSectionDefaul(arrayString,arrayQuickPreferences!!)
                }
                arrayQuickPreferences?.forEach {
                    // state is reset on every shown section, including an appended default.
                    it.state = false
                }

                accesAdapter?.let {
                    it.setItems(arrayQuickPreferences!!)
                    it.notifyDataSetChanged()
                    recyclerAcces?.scheduleLayoutAnimation()            }

            }

        }

    }

    /**
     * Appends every section whose isAvailable is true, except readerQr, which is kept only when
     * the canShare preference is true. The list and every isAvailable are read with !!, so none of
     * them may be null.
     */
    private fun validateQuickList(quickAccesList:ArrayList<Entity.Sections>?){
        for (i in 0 until quickAccesList!!.size){
            if(quickAccesList[i].isAvailable!!){
                if (quickAccesList[i].key.equals("readerQr")){
                    if (preferences?.getBoolean(Constants.canShare, false) == true){
                        arrayQuickValidate?.add(quickAccesList[i])
                    }

                }else{
                    arrayQuickValidate?.add(quickAccesList[i])
                }
            }
        }
    }


    /**
     * Goes through onFragmentLogicInteraction rather than the view interaction used for dialogs;
     * the host reports the outcome through onDataReceivedFromActivity.
     */
    private fun requestLocationPermissions() {
        Log.d(TAG, "requestLocationPermissions")
        mainListener?.onFragmentLogicInteraction(
                FragmentInteraction(
                        null, MainSectionFragment.PERMISSION_REQUEST_ACTION,
                        PermissionManager.LOCATION_PERMISSION_TYPE, "", "", TAG
                )
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PermissionManager.LOCATION_PERMISSION_TYPE) {
            // A grant does nothing here; the schedule screen opens through
            // onDataReceivedFromActivity instead. On denial, shouldShowRequestPermissionRationale
            // picks the explanation dialog while asking again is still possible and the settings
            // dialog otherwise, which includes a denial the user asked not to be prompted about
            // again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showPermisionDialog()
                } else {

                    showSettingsPermisionDialog()
                }
            }
        }
    }

    override fun onLocationChanged(location: Location) {

    }

    override fun onErrorCodeRequest(errorMessage: String?, responseBody: JSONObject?) {

    }

    override fun onPushReceived(pushData: Model) {

    }

}

/*
 * Shows a news list screen. On resume it fetches news through NewsRepository if nothing is loaded
 * yet. If the network result is empty or fails, it falls back to locally stored news, and the
 * results fill a RecyclerView adapter. Pull to refresh, the language button and the category
 * button lead back into that fetch or into filterNewsBy; dialog choices return through
 * onDialogDismissed, while newsData keeps the full unfiltered list that filtering reads from and
 * categories keeps the names the category dialog offers. Tapping an item turns it into JSON with
 * Gson and opens Detail, and itemClicked blocks repeat taps until the screen resumes. Background
 * work runs in GlobalScope coroutines on Dispatchers.Default and switches back to Dispatchers.Main
 * before it touches views or calls back.
 */
package mx.evrirel.audimexico.m01

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.NewsAdapter
import mx.evrirel.android.localcontentmanager.Entity.New
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.p.Model
import mx.evrirel.repositories.NewsRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo

/// Class Main
///
/// Pantalla para Noticias

open class Main : MainActivity2(), NewsAdapter.OnItemInteraction, SwipeRefreshLayout.OnRefreshListener {

    /// VRIABLES
    private val TAG = "Audi-MainNews"
    /**
     * Used by serializableNewsData to turn a tapped New into the JSON string handed to Detail.
     */
    val gsonParses = Gson()

    /// VIEWS
    private var container: ConstraintLayout? = null
    private var changeLanguage: ImageButton? = null
    private var changeCategory: ImageButton? = null
    private var searchNew: SearchView? = null
    private var recyclerNew: RecyclerView? = null
    private var newsAdapter: NewsAdapter? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var notContentContainer: View? = null
    private var notContentIcon: ImageView? = null
    private var notContentMessage: TextView? = null

    private var headerHelp: ImageView? = null
    private var headerBackBtn: ImageButton? = null

    /// DATA
    private var newsData: ArrayList<New>? = null
    /**
     * Names offered by the category dialog. initDefaultContent empties this list, and showData
     * refills it asynchronously through initNewsCategories.
     */
    private var categories: ArrayList<String>? = ArrayList()
    /**
     * Rebuilt with the two language labels on every tap of the language button.
     */
    private var languages: ArrayList<String>? = ArrayList()
    private var itemClicked = false
    var pushReceived: Model? = null

    /**
     * The ES and EN codes are passed to serverClient.updateLenguage and compared with
     * serverClient.lenguage. The FULL names are the dialog actions that onDialogDismissed maps
     * onto those codes.
     */
    companion object {
        /// Language
        val ES_LENGUAGE = "es"
        val ES_LENGUAGE_FULL = "Español"
        val ES_LENGUAGE_FULL_es = "Spanish"

        val EN_LENGUAGE = "en"
        val EN_LENGUAGE_FULL = "Inglés"
        val EN_LENGUAGE_FULL_en = "English"

        /**
         * Sentinel for filterNewsBy: it keeps every item whose locale equals the language and
         * ignores categories. It is compared exactly, without the normalizing that other
         * categories get.
         */
        val DEFAULT_CATEGORY = "allItems"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "initViews")
        super.onCreate(savedInstanceState)
        // The layout must be set before onActivityCreate, because initViews looks up every view in
        // it.
        setContentView(R.layout.activity_news_main)
        onActivityCreate()
    }

    /**
     * Order matters. initListeners attaches to views that initViews has found, and with the calls
     * reversed every safe call there would hit null and set nothing. News is fetched later, in
     * onResume, not here.
     */
    open fun onActivityCreate() {
        Log.d(TAG, "initViews")
        initViews()
        initListeners()
        initDefaultContent()
    }

    // -------- LIFE CYCLE
    // region: INIT VIEWS
    open fun initViews(){

        Log.d(TAG, "initViews")

        container = findViewById<ConstraintLayout>(R.id.container)
        changeLanguage = findViewById<ImageButton>(R.id.changeLanguageButton)
        changeCategory = findViewById<ImageButton>(R.id.changeCategoryButton)
        searchNew = findViewById<SearchView>(R.id.edit_text_search)
        recyclerNew = findViewById(R.id.recyclerNews)
        refreshLayout = findViewById(R.id.refreshLayout)
        // loaderContainer is not declared in this class; the inherited field is assigned here from
        // the layout.
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        notContentContainer = findViewById(R.id.notContentContainer)
        notContentIcon = findViewById(R.id.notContentIcon)
        notContentMessage = findViewById(R.id.notContentMessage)

        // Replayed through scheduleLayoutAnimation each time showData or filterNewsBy replaces the
        // adapter's items.
        val animationController = AnimationUtils.loadLayoutAnimation(this.applicationContext, R.anim.layout_animation_fall_down)
        // The adapter starts empty and gets its items in showData or filterNewsBy. If
        // applicationContext were null, newsAdapter would stay null and both of those methods
        // would skip updating the list.
        this.applicationContext?.let { applicationContext ->
            newsAdapter = NewsAdapter(applicationContext, ArrayList(), this)

            recyclerNew?.let {
                it.layoutAnimation = animationController
                it.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
                it.adapter = newsAdapter
                // Tells RecyclerView that changes in the adapter's content do not change its own
                // size, so it can skip re-measuring.
                it.setHasFixedSize(true)
                it.invalidate()
            }
        }

        // HEADER
        findViewById<TextView>(R.id.headerTitle)?.let {
            it.text = it.resources.getString(R.string.new_title)
        }

        headerHelp = findViewById(R.id.headerHelpBtnP)
        // The help button is shown on this screen; tapping it plays the news tutorial video.
        headerHelp?.let {
            it.visibility = View.VISIBLE
        }

        headerBackBtn = findViewById(R.id.headerBacknBtn)

    }

    open fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent")
        notContentMessage?.let {
            it.text = applicationContext.getString(R.string.text_not_content)
        }
        // Leaves the category dialog with nothing to offer until showData reloads categories.
        // requestDataFromServer also calls this after a failed fetch.
        categories?.clear()
    }

    // endregion

    // region: INIT LISTENERS
    open fun initListeners(){

        Log.d(TAG, "initListeners")

        refreshLayout?.setOnRefreshListener(this)
        changeCategory?.setOnClickListener {
            // The current categories are shown as they are, even when empty. The choice comes back
            // to onDialogDismissed as an action string, which is filtered as a category unless it
            // matches a language name.
            categories?.let {
                val title = getString(R.string.new_popup_category_title)
                val body = getString(R.string.new_popup_category_body)
                val btn2Title = getString(R.string.new_popup_btn_2)
                val btn3Title = getString(R.string.new_popup_btn_3)
                showMessageDialog(
                    ConfirmationDialog.DIALOG_NEWS_CATEGORIES,
                    title,
                    body,
                    btn2Title,
                    btn3Title,
                    it
                )
            }
        }

        changeLanguage?.setOnClickListener {
            // Cleared first so repeated taps do not add the two labels again. The chosen label
            // reaches onDialogDismissed, which compares it with the language names in the
            // companion object.
            languages?.clear()
            languages?.add(this.resources.getString(R.string.new_popup_language_type_1))
            languages?.add(this.resources.getString(R.string.new_popup_language_type_2))
            languages?.let {
                showMessageDialog(ConfirmationDialog.DIALOG_NEWS_CATEGORIES, getString(R.string.new_popup_language_title), getString(R.string.new_popup_language_body), getString(R.string.new_popup_btn_1), "", it)
            }
        }

        searchNew?.setOnQueryTextListener(object : SearchView.OnQueryTextListener{

            override fun onQueryTextSubmit(query: String?): Boolean {

                return false

            }

            override fun onQueryTextChange(newText: String?): Boolean {

                return false

            }

        })

        // SwipeRefreshLayout keeps one refresh listener, so this lambda replaces the one
        // registered with this above. Both end in a forced requestDataFromServer.
        refreshLayout?.setOnRefreshListener {
            requestDataFromServer(forceRefresh = true)
        }

        headerHelp?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.NEWS)
        }

        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

    }
    // endregion

    // -------- RESUME
    // region: RESUME
    override fun onResume() {
        super.onResume()
        this.resumeActivity()
    }

    open fun resumeActivity() {
        Log.d(TAG, "onResume started")
        // Re-enables item taps when the user comes back from Detail.
        this.itemClicked = false
        // Not forced, so it fetches only while newsData is null. Returning from Detail therefore
        // keeps the list already loaded.
        this.requestDataFromServer(forceRefresh = false)
    }
    // endregion

    // -------- SHOW DATA
    // region: SHOW/UPDATE CONTENT
    open fun showData() {

        Log.d(TAG, "showData started")

        // Shows all of newsData with no language filter, whereas loadLocalData filters by language
        // through filterNewsBy. Categories are then reloaded, and the dialog sees the new names
        // only after the callback below has run.
        newsData?.let { newsData ->

            newsAdapter?.let { newsAdapter ->

                newsAdapter.setItems(newsData)
                newsAdapter.notifyDataSetChanged()
                recyclerNew?.let {
                    it.scheduleLayoutAnimation()
                }

                // Load categories
                initNewsCategories { _, categories ->
                    this.categories?.clear()
                    // A null or empty result leaves categories empty, since they were cleared just
                    // above.
                    if (categories != null) {
                        this.categories?.addAll(categories)
                    }
                }
            }
        }

        // Runs even when newsData or newsAdapter is null, so the loader always closes and the
        // no-content view is checked again.
        hideLoader()
        handleNoContentView()
    }
    // endregion
    // region: INIT CATEGORIES
    private fun initNewsCategories(onFinish: (isOk: Boolean, category: ArrayList<String>?) -> Unit) {

        // When localData exists, categoriesResult is filled on Dispatchers.Default and onFinish
        // runs on Dispatchers.Main, with isOk true only for a non-empty list. When localData is
        // null, onFinish is never called and categories keep their previous contents.
        Log.d(TAG, "initNewsCategories started")

        val categoriesResult: ArrayList<String>? = ArrayList()

        localData?.let {

            it.getNewsCategories { isOk, entities ->

                if (isOk) {

                    // Category names of the stored entities, in the client's language
                    GlobalScope.async(Dispatchers.Default) {

                        // Each entity gives its Spanish name when lenguage is "es" and its English
                        // name for any other value. Null or empty names are skipped, and
                        // duplicates are kept in this branch.
                        entities.forEach { item ->

                            item.name?.let { name ->

                                if (serverClient.lenguage == ES_LENGUAGE) {

                                    if (name.es?.isNotEmpty() == true) {
                                        categoriesResult?.add(name.es!!)
                                    }

                                } else {

                                    if (name.en?.isNotEmpty() == true) {
                                        categoriesResult?.add(name.en!!)
                                    }

                                }

                            }

                        }

                        withContext(Dispatchers.Main) {

                            Log.d(TAG, "initNewsCategories ended with size ${categoriesResult?.size} ")
                            if (categoriesResult != null && categoriesResult.isNotEmpty()) {
                                onFinish(true, categoriesResult)
                            } else {
                                onFinish(false, categoriesResult)
                            }
                        }
                    }

                } else {

                    // Fall back to the categories of the loaded news

                    GlobalScope.async(Dispatchers.Default) {

                        newsData?.forEach { item ->

                            item.category?.let { category ->
                                categoriesResult?.add(category)
                            }

                        }

                        // distinct keeps the first occurrence of each name in news order. For
                        // example, Autos, Eventos, Autos becomes Autos, Eventos, and
                        // categoriesResult is then refilled with that result.
                        val temp =
                            categoriesResult?.distinct()

                        withContext(Dispatchers.Main) {

                            // Logged before the refill below, so the size shown still counts
                            // duplicates: 3 in the example above, not 2.
                            Log.d(TAG, "initNewsCategories ended with size ${categoriesResult?.size} ")
                            if (temp != null && temp.isNotEmpty()) {
                                categoriesResult?.clear()
                                categoriesResult?.addAll(temp)
                                onFinish(true, categoriesResult)
                            } else {
                                onFinish(false, categoriesResult)
                            }
                        }
                    }

                }

            }

        }

        // this.categories may still hold the previous list here, because onFinish runs only after
        // the coroutines above switch back to Main.
        Log.d(TAG, "initNewsCategories ended, category.size=${this.categories?.size}")

    }
    // endregion

    // -------- ACTIONS
    // region: PUSH
    private fun handlePushNotification() {
        Log.d(TAG, "handlePushNews started")
    }
    // endregion

    // region: SERIALIZABLE
    private fun serializableNewsData(
        _item: New,
        onFinish: (isOk: Boolean, serializableNewsData: String) -> Unit
    ) {

        // Only items with a positive id are serialized. The others fail at once, on the calling
        // thread, with an empty string.
        Log.d(TAG, "serializableNewsData started, _item.id=${_item.id}")

        if (_item.id > 0) {

            var result: String? = ""
            GlobalScope.async(Dispatchers.Default) {

                try {
                    // If Gson throws, result stays "", and the check below turns that into
                    // onFinish(false, "").
                    result = gsonParses.toJson(_item)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let {
                        Log.e(TAG, it)
                    }
                }

                withContext(Dispatchers.Main) {

                    if (result?.isNotEmpty() == true) {
                        Log.d(TAG, "serializableNewsData ended")
                        result?.let {
                            onFinish(true, it)
                        }
                    } else {
                        Log.d(TAG, "serializableNewsData failed")
                        onFinish(false, "")
                    }
                }
            }

        } else {
            Log.d(TAG, "serializateNEwsData failed, _item.id invalid")
            onFinish(false, "")
        }

    }
    // endregion

    // region: LOADER
    private fun hideRefreshLoader() {
        // Only turns the spinner off if it is showing, so calling this after a load that was not
        // started by a pull has no effect.
        refreshLayout?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
    }
    // endregion

    // -------- NETWORK
    // region: LOCAL DATA
    private fun loadLocalData() {

        showLoader()

        // Used after a failed or empty network fetch. A non-empty local list replaces newsData;
        // otherwise the no-content view is checked. Both loaders are hidden in either case.
        NewsRepository.getLocalData(localData) { isOk, result ->

            if (isOk && result != null && result.isNotEmpty()) {
                this.newsData = result
                // Shows only items in the current language. This path neither calls showData nor
                // reloads categories.
                this.filterNewsBy(category = DEFAULT_CATEGORY, lenguage = serverClient.lenguage)
            } else {
                initDefaultContent()
                handleNoContentView()
            }

            hideRefreshLoader()
            hideLoader()

        }

    }
    // endregion

    // region: SHOW/HIDE NO CONTENT VIEW
    private fun handleNoContentView() {

        // Runs half a second later and reads newsData at that moment, not at the call. Null or
        // empty fades the no-content view in over 250 ms; anything else fades it out. Handler()
        // posts to the calling thread's looper.
        Handler().postDelayed({

            if(newsData == null) {
                Animations.fadeIn(250, notContentContainer, View.VISIBLE) {}
            } else if(newsData != null && newsData != null) {
                if(newsData?.isEmpty() == true) {
                    Animations.fadeIn(250, notContentContainer, View.VISIBLE) {}
                } else {
                    Animations.fadeOut(250, notContentContainer, View.GONE) {}
                }
            }

        },500)

    }
    // endregion

    // region: PROCESS NET/LOCAL DATA
    private fun requestDataFromServer(forceRefresh: Boolean) {

        // A forced call always fetches; an unforced one fetches only while newsData is null. If a
        // fetch fails while newsData holds a list and local data is empty too, the cleared list
        // stays non-null. Later unforced calls then skip fetching until a pull or a language
        // change.
        if(forceRefresh || newsData == null) {

            showLoader()

            // On a non-empty result, newsData is replaced and showData runs. Anything else takes
            // the local-data fallback.
            NewsRepository.processNewData(this.applicationContext, serverClient, localData) { isOk, result ->

                if(isOk && result != null && result.isNotEmpty()) {

                    this.newsData = result
                    this.hideRefreshLoader()
                    this.hideLoader()
                    this.showData()

                } else {

                    // Empties the list in place rather than nulling it. initDefaultContent clears
                    // categories, and loadLocalData shows the loader again while it reads stored
                    // news.
                    this.newsData?.clear()
                    this.hideLoader()
                    this.hideRefreshLoader()
                    this.initDefaultContent()
                    this.loadLocalData()

                }

            }

        }

    }
    // endregion

    // region: FILTER NEWS BY
    private fun filterNewsBy(category: String, lenguage: String) {
        Log.d(TAG, "filterNewsBy, category=${category}")
        if(newsData != null && newsData?.isNotEmpty() == true) {

            val filteredNews = ArrayList<New>()

            // The copy keeps the background loop unaffected if newsData is cleared or replaced on
            // the main thread meanwhile. Filtering never changes newsData itself.
            val newsSnapshot = newsData?.toList()

            GlobalScope.async(Dispatchers.Default){

                newsSnapshot?.forEach {

                    if(category == DEFAULT_CATEGORY) {
                        if(it.locale == lenguage) {
                            filteredNews.add(it)
                        }
                    } else {
                        // Example: the action "[Audi Sport, Eventos]" normalizes to
                        // "[audisport,eventos]", loses its brackets and splits into audisport and
                        // eventos. An item whose category is " Audi Sport" becomes audisport and
                        // matches, provided its locale equals lenguage. Lowercasing uses the
                        // device locale.
                        val itemCategory = it.category?.trim()?.replace(" ", "")?.lowercase(Locale.getDefault())
                        val category = category.trim().replace(" ", "").lowercase(Locale.getDefault())
                        val formatCategory = category.replace("[", "").replace("]", "").replace(" ", "").split(",")
                        formatCategory.forEach { categoryItem ->
                            if (itemCategory == categoryItem) {
                                if (it.locale == lenguage) {
                                    filteredNews.add(it)
                                }
                            }
                        }
                    }

                }

                withContext(Dispatchers.Main) {

                    Log.d(TAG, "filterNewsBy ended, filteredNews.sixe=${filteredNews.size}")

                    // When nothing matches, the adapter keeps its previous items and only a toast
                    // appears.
                    if (filteredNews.isNotEmpty()) {
                        newsAdapter?.let { newsAdapter ->
                            newsAdapter.setItems(filteredNews)
                            newsAdapter.notifyDataSetChanged()
                            recyclerNew?.let {
                                it.scheduleLayoutAnimation()
                            }
                        }
                    } else {
                        Toast.makeText(this@Main.applicationContext, R.string.text_not_content, Toast.LENGTH_SHORT).show()
                    }

                }

            }

        }

    }
    // endregion

    // -------- LISTENERS
    // region: DIALOG
    override fun onDialogDismissed(action: String) {

        Log.d(TAG, "onDialogDismissed, action=$action")

        // Checked in order: the four language names, then the dismiss action, then any other
        // non-empty action, which is taken as a category. A category named like one of those
        // labels therefore switches the language instead of filtering. Each language switch forces
        // a refetch in the new language.
        if (action == ES_LENGUAGE_FULL) {

            serverClient.updateLenguage(ES_LENGUAGE)
            requestDataFromServer(forceRefresh = true)

        } else if (action == ES_LENGUAGE_FULL_es) {

            serverClient.updateLenguage(ES_LENGUAGE)
            requestDataFromServer(forceRefresh = true)

        } else if (action == EN_LENGUAGE_FULL) {

            serverClient.updateLenguage(EN_LENGUAGE)
            requestDataFromServer(forceRefresh = true)

        } else if (action == EN_LENGUAGE_FULL_en) {

            serverClient.updateLenguage(EN_LENGUAGE)
            requestDataFromServer(forceRefresh = true)

        } else if (action == ConfirmationDialog.DIALOG_DISMISS_ACTION) {

            // Dismissing the dialog resets the language from the device. A lowercased display
            // language equal to MainActivity2.english selects EN_LENGUAGE, anything else selects
            // ES_LENGUAGE, and the news is refetched.
            val dLanguage = Locale.getDefault().displayLanguage.lowercase(Locale.getDefault())
            if (dLanguage == MainActivity2.english) {

                serverClient.updateLenguage(EN_LENGUAGE)

            } else {

                serverClient.updateLenguage(ES_LENGUAGE)
            }

            this.requestDataFromServer(forceRefresh = true)

        } else {

            // An empty action is ignored.
            if (action.isNotEmpty()) {

                this.filterNewsBy(action, serverClient.lenguage)

            }

        }

    }
    // endregion

    // region: ITEM CLICK/LIKE
    override fun onItemClicked(item: New, containerView: View, position: Int) {

        Log.d(TAG, "onItemClicked, item=${item.title}")

        // Guards against opening Detail twice on rapid taps. The flag stays set until
        // resumeActivity clears it, and is cleared at once when serialization fails.
        if (itemClicked != true) {
            itemClicked = true

            // For a positive id, serialization finishes asynchronously, so Detail starts after
            // this method has returned. Detail receives the JSON under
            // MainActivity.SERIALIZATE_DATA_KEY.
            serializableNewsData(item) { isOk, stringData ->

                if (isOk && stringData.isNotEmpty()) {
                    // If applicationContext is null, nothing starts and itemClicked stays set
                    // until the next resume.
                    this@Main.applicationContext?.let {
                        val intent = Intent(it, Detail::class.java)
                        intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, stringData)
                        startActivity(intent)
                    }
                } else {
                    itemClicked = false
                }

            }


        }

    }

    override fun onItemLiked(item: New) {

        Log.d(TAG, "onItemLiked, item=${item.title}")

        item.slug?.let {

            // Sends the item's current liked value together with its slug; items without a slug
            // send nothing. The empty callback leaves the item and the list unchanged on this
            // screen.
            NewsRepository.likeNew(item.liked, it, this.applicationContext, serverClient) {}

        }

    }

    override fun onRefresh() {
        Log.d(TAG, "onRefresh started")
        // The same forced reload as the pull listener registered in initListeners.
        requestDataFromServer(true)
    }
    // endregion

}

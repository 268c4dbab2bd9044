/*
 * Shows the lost-things screen in three modes: a two-column grid of categories, a server-side
 * search across all items, and the item list of one chosen category. The isDefault flag picks the
 * mode, and the search listener reads it on every text change. In grid mode each change is sent to
 * LostThingsRepository.searchItems. In category mode the change filters allItems locally.
 * Categories are fetched once, sorted and kept in the categories field, so later returns to the
 * grid reuse them. A category tap loads its items through searchAllItems and replaces
 * allItemsAdapter, which is the adapter the local filter later updates.
 */
package mx.evrirel.audimexico.m09

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import mx.evrirel.adapters.LostCategoriesAdapter
import mx.evrirel.adapters.LostThingsAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.LostThingsRepository

class LostThingsCategoryActivity : MainActivity2(),
    LostCategoriesAdapter.OnItemInteraction, LostThingsAdapter.OnItemInteraction {

    // Views
    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null
    private var recyclerCategories: RecyclerView? = null
    private var recyclerItems: RecyclerView? = null
    private var recyclerDefault: RecyclerView? = null
    private var searchView: SearchView? = null
    private var searchAutoComplete: SearchView.SearchAutoComplete? = null
    /**
     * Container for the selected-category header bar, which has a back control, a name and a
     * coloured divider; it is shown only while a category is open.
     */
    private var seletedCategory: View? = null
    private var selectedCategoryBack: ImageView? = null
    private var selectedCategoryName: TextView? = null
    private var selectedCategoryDivider: View? = null

    // Content
    private var allItemsAdapter: LostThingsAdapter? = null
    /**
     * Cache of the sorted categories; while it is null or empty, getAllCategories fetches them
     * again.
     */
    private var categories: List<Entity.LostCategoriesResponse.LostCategory>? = ArrayList()
    /**
     * Items of the open category, used as the source for local filtering; replaced on every
     * category load.
     */
    private var allItems: List<Entity.LostSearchResponse.LostItem>? = ArrayList()
    /**
     * True in grid mode, where search text is sent to the server; false while a category is open,
     * where search text filters allItems locally.
     */
    private var isDefault = true
    private var defaultItems: List<Entity.LostSearchResponse.LostItem>? = ArrayList()

    companion object {

        private const val TAG = "Audi-Categories"

    }

    /*-----------------------------------------------------------------------------------*/
    // System Methods
    /*-----------------------------------------------------------------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lost_things_category)
        onActivityCreate()
    }

    /*-----------------------------------------------------------------------------------*/
    // Init activity and views
    /*-----------------------------------------------------------------------------------*/

    fun onActivityCreate() {

        Log.d(TAG, "onActivityCreate started")
        // Views must be bound before listeners are attached to them, and loading runs last because
        // its callbacks write to those views.
        initViews()
        initListeners()
        initDefaultContent()

    }

    fun initViews() {

        Log.d(TAG, "initViews started")
        // General
        headerBackBtn = findViewById(R.id.header_back_btn)
        headerTitle = findViewById(R.id.header_title)
        headerTitle?.text = getString(R.string.lost_things_title_2)
        headerBackBtn?.visibility = View.VISIBLE
        // loaderContainer is inherited; it is assigned here so the showLoader and hideLoader calls
        // below have a view to act on.
        loaderContainer = findViewById(R.id.loaderContainer)
        // Toolbar
        seletedCategory = findViewById(R.id.lost_categories_container)
        selectedCategoryBack = seletedCategory?.findViewById(R.id.lostcategory_back)
        selectedCategoryName = seletedCategory?.findViewById(R.id.lostcategory_name)
        selectedCategoryDivider = seletedCategory?.findViewById(R.id.lostcategory_divider)
        searchView = findViewById(R.id.lost_searchview)
        // Content
        recyclerCategories = findViewById(R.id.lost_categories_recycler)
        recyclerItems = findViewById(R.id.lost_items_recycler)
        recyclerDefault = findViewById(R.id.lost_default_recycler)

        // The SearchView's inner text field is looked up by the appcompat id so its hint and font
        // can be set.
        searchAutoComplete = searchView?.findViewById(
            R.id.search_src_text) as SearchView.SearchAutoComplete?

        // Search view
        searchAutoComplete?.hint = resources.getString(
            R.string.maps_search_input_placeholder
        )
        searchAutoComplete?.typeface = ResourcesCompat.getFont(
            this,
            R.font.auditype_normal
        )

        // Recycler and layout managers
        recyclerCategories?.let { r ->
            r.setHasFixedSize(true)
            // Categories appear as a vertical grid with two cells per row.
            r.layoutManager = GridLayoutManager(r.context, 2, GridLayoutManager.VERTICAL, false)
            r.invalidate()
        }

        recyclerItems?.let { r ->
            r.setHasFixedSize(true)
            r.layoutManager = LinearLayoutManager(r.context, LinearLayoutManager.VERTICAL, false)
            r.invalidate()
        }

        recyclerDefault?.let { r ->
            r.setHasFixedSize(true)
            r.layoutManager = LinearLayoutManager(r.context, LinearLayoutManager.VERTICAL, false)
            r.invalidate()
        }

        // Create empty adapter
        allItemsAdapter = LostThingsAdapter(
            applicationContext,
            allItems,
            this
        )

        // The items list starts with an adapter over the empty allItems, so local filtering has an
        // adapter to call before any category is opened.
        recyclerItems?.adapter = allItemsAdapter

    }

    fun initDefaultContent() {

        Log.d(TAG, "initDefaultContent started")
        // The loader is hidden inside getAllCategories, either right away when categories are
        // cached or in the repository callback, including when the request fails.
        showLoader()
        getAllCategories()

    }

    private fun getAllCategories() {

        // Returning to the grid also sends later search text back to the server search.
        isDefault = true
        // Hide containers
        seletedCategory?.visibility = View.GONE
        recyclerDefault?.visibility = View.GONE
        findViewById<View>(R.id.lost_categories_empty)?.visibility = View.GONE

        // Only the first visit, or a visit after an empty or failed fetch, reaches the repository;
        // otherwise the cached list is shown again without a request.
        if (categories.isNullOrEmpty()) {
            LostThingsRepository.getCategories(
                this,
                serverClient,
                localData
            ) { b, response ->
                hideLoader()
                recyclerItems?.visibility = View.GONE
                recyclerCategories?.visibility = View.VISIBLE
                recyclerDefault?.visibility = View.GONE
                if (b) {
                    // An empty or failed result leaves categories unchanged, so the next call
                    // fetches again.
                    if (!response?.categories.isNullOrEmpty()) {
                        response?.categories?.let { c ->
                            // Sort response
                            if (c.size > 1) {
                                // Sorts the response list in place by id before it is cached;
                                // compareValues puts null ids first, so ids 3, null, 1 become
                                // null, 1, 3.
                                c.sortWith { lhs, rhs -> compareValues(lhs?.id, rhs?.id)  }
                            }
                        }
                        categories = response?.categories
                        val categoriesAdapter = LostCategoriesAdapter(
                            this, response?.categories,
                            this
                        )
                        recyclerCategories?.adapter = categoriesAdapter
                    }
                }
            }
        }
        else {
            hideLoader()
            recyclerItems?.visibility = View.GONE
            val categoriesAdapter = LostCategoriesAdapter(
                this, categories,
                this
            )
            recyclerCategories?.adapter = categoriesAdapter
            recyclerCategories?.visibility = View.VISIBLE
        }

    }

    fun initListeners() {

        Log.d(TAG, "initDefaultContent started")

        // Back btn action
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        // Searchview listener
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView; results already follow
            // each text change.
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                if (isDefault) {
                    if (s != null) {
                        // Every change, including each typed character, starts a new server
                        // search.
                        searchWithoutCategories(s)
                    }
                }
                else {
                    if (s != null) {
                        allItemsAdapter?.let { a ->
                            val f = filter(allItems, s)
                            // The adapter gets a mutable copy of the matches; the full list stays
                            // in allItems for later queries.
                            f?.let { a.setFilter(it.toMutableList()) }
                        }
                    }
                }
                return true
            }
        })

        // Search close click
        searchView?.findViewById<View>(R.id.search_close_btn)?.setOnClickListener {
            if (isDefault) {
                // Grid mode is left while the text is cleared, so the empty query stays local;
                // getAllCategories sets it again.
                isDefault = false
                searchView?.setQuery("", false)
                getAllCategories()
            }
            else {
                // Clearing the text in category mode fires onQueryTextChange with an empty query,
                // and filter then matches every item, so the whole category list comes back.
                searchView?.setQuery("", false)
            }
        }

    }

    private fun searchWithoutCategories(s: String) {
        // Grid and category lists are hidden so only the search results list or the empty view
        // shows.
        recyclerCategories?.visibility = View.GONE
        recyclerItems?.visibility = View.GONE
        LostThingsRepository.searchItems(
            applicationContext,
            s,
            serverClient,
            localData
        ) { b, response ->
            if (b) {
                recyclerDefault?.visibility = View.VISIBLE
                // Each response gets a new adapter over response.categories rather than updating
                // an existing one.
                recyclerDefault?.setAdapter(
                    LostThingsAdapter(
                        applicationContext,
                        response?.categories,
                        this
                    )
                )
                findViewById<View>(R.id.lost_categories_empty)?.visibility = View.GONE
            }
            else {
                recyclerDefault?.visibility = View.GONE
                findViewById<View>(R.id.lost_categories_empty)?.visibility = View.VISIBLE
            }
        }
    }

    /*-----------------------------------------------------------------------------------*/
    // Categories Listener
    /*-----------------------------------------------------------------------------------*/

    override fun onItemClicked(item: Entity.LostCategoriesResponse.LostCategory, position: Int) {

        // From here on, search text filters this category's items instead of calling the server.
        isDefault = false
        // Hide containers
        recyclerDefault?.visibility = View.GONE

        // Toggle selected category view
        selectedCategoryName?.text = item.name
        // Color.parseColor throws IllegalArgumentException unless item.color is a colour string it
        // accepts, such as "#FF0000".
        selectedCategoryDivider?.setBackgroundColor(Color.parseColor(item.color))
        // The back control is re-bound on every category tap; it returns to the grid, using the
        // cached categories.
        selectedCategoryBack?.setOnClickListener {
            getAllCategories()
        }
        seletedCategory?.visibility = View.VISIBLE

        // Search all items of the selected category
        showLoader()
        // The category is identified to the repository by its id as a string, for example 7
        // becomes "7".
        LostThingsRepository.searchAllItems(
            applicationContext,
            item.id.toString(),
            serverClient,
            localData
        ) { b, r ->
            recyclerCategories?.visibility = View.GONE
            recyclerItems?.visibility = View.VISIBLE
            hideLoader()
            if (b) {
                // allItems and allItemsAdapter are both replaced, so later local filtering uses
                // this category's items.
                allItems = r?.categories
                allItemsAdapter = LostThingsAdapter(
                    applicationContext,
                    allItems,
                    this
                )
                recyclerItems?.adapter = allItemsAdapter
                // A successful but empty result shows the empty view without its image; the
                // failure branch below shows both.
                if (r?.categories.isNullOrEmpty()) {
                    findViewById<ImageView>(R.id.not_content_image)?.visibility = View.GONE
                    findViewById<View>(R.id.lost_categories_empty)?.visibility = View.VISIBLE
                }
                else {
                    findViewById<View>(R.id.lost_categories_empty)?.visibility = View.GONE
                }
            }
            else {
                // On failure the list is reset to empty, so filtering afterwards matches nothing
                // instead of the previous category's items.
                allItems = ArrayList()
                allItemsAdapter = LostThingsAdapter(
                    applicationContext,
                    allItems,
                    this
                )
                recyclerItems?.adapter = allItemsAdapter
                findViewById<ImageView>(R.id.not_content_image)?.visibility = View.VISIBLE
                findViewById<View>(R.id.lost_categories_empty)?.visibility = View.VISIBLE
            }
        }

    }

    /*-----------------------------------------------------------------------------------*/
    // Cell Item
    /*-----------------------------------------------------------------------------------*/

    override fun onLostItemClicked(item: Entity.LostSearchResponse.LostItem, position: Int) {
        // Both LostThingsAdapter instances were given this activity as listener, so item taps from
        // either list lead here.
        val intent = Intent(this, RequestObject::class.java)
        startActivity(intent)
    }

    /*-----------------------------------------------------------------------------------*/
    // Other Methods
    /*-----------------------------------------------------------------------------------*/

    private fun filter(models: List<Entity.LostSearchResponse.LostItem>?, query: String): List<Entity.LostSearchResponse.LostItem> {
        // Matching is a case-insensitive substring test in the default locale; query "BOL" becomes
        // "bol" and matches itemInfo "Mochila bolsa".
        val lowerCaseQuery = query.lowercase(Locale.getDefault())
        val filteredModelList: MutableList<Entity.LostSearchResponse.LostItem> = ArrayList()
        // A null list yields an empty result instead of throwing.
        if (models != null) {
            for (model in models) {
                // A null itemInfo counts as empty text, so that item matches only the empty query.
                val text = model?.itemInfo?.lowercase(Locale.getDefault()) ?: ""
                if (text.contains(lowerCaseQuery)) {
                    filteredModelList.add(model)
                }
            }
        }
        return filteredModelList
    }

}

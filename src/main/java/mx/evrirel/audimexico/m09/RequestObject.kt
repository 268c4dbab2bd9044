/*
 * Shows the instructions screen for requesting a lost object, with a close button and no back
 * button. onCreate inflates the layout, sets the header, loads the instructions and wires the
 * close listener, while onResume only logs. The instructions come from the locally stored entity
 * read through MapRouteRepositiry and are rendered as HTML in a WebView.
 */
package mx.evrirel.audimexico.m09

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.MapRouteRepositiry

class RequestObject: MainActivity2() {

    private var headerTitle: TextView? = null;
    private var headerCloseBtn: ImageView? = null;
    private var headerBackBtn: ImageView? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_object);

        this.onActivityCreate();
    }

    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started");
        this.initViews();
        this.initDefaultContent();
        this.initListeners();
    }

    fun initViews() {
        //General
        headerTitle = findViewById(R.id.header_title);
        headerCloseBtn = findViewById(R.id.headerCloseBtn);
        headerBackBtn = findViewById(R.id.headerBackBtn);
        //Config
        headerTitle?.text = getString(R.string.lost_things_request_object_title);
        //Visibility
        headerCloseBtn?.visibility = View.VISIBLE;
        headerBackBtn?.visibility = View.GONE;
    }

    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started");
        //Config
        MapRouteRepositiry.getLocalData(localData){success, localDataEntity ->
            if(success && localDataEntity != null){
                // Nothing is loaded when the read fails, when the entity is null or when
                // lostItemsInstructions is null; the WebView is then left untouched.
                localDataEntity.lostItemsInstructions?.let {
                    // A null base URL and a null history URL make the WebView treat the string as
                    // standalone HTML text, declared as UTF-8.
                    findViewById<WebView>(R.id.lost_request_instructions).loadDataWithBaseURL(
                        null,
                        it,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume();

        this.resumeActivity();
    }

    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started");
    }

    fun initListeners() {
        // Close finishes this activity and returns to whatever screen launched it.
        headerCloseBtn?.setOnClickListener {
            finish();
        }
    }

    companion object {
        private val TAG = "Audi-lostThings";
    }

}

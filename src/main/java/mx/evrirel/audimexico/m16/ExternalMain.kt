/*
 * Shows one fragment in this activity, chosen by the integer "type" intent extra: 0 loads the map
 * fragment and any other value loads the notifications fragment. onCreate reads the type and the
 * push data string from the intent. onActivityCreate then binds the header views, loads the chosen
 * fragment with the push data in its bundle, and makes the back arrow finish the activity. The
 * header views must be found before initDefaultContent sets the title, or the title update is
 * skipped because the fields are still null.
 */
package mx.evrirel.audimexico.m16

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.fragments.MainNotificationsFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.Constants

class ExternalMain : MainActivity2(), MainSectionFragment.OnMainFragmentListener {

    private var typeView = 0
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageView? = null
    var stringPushData = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_main)

        // With extras present but no "type" key, getInt returns 0, so the map is shown; typeView
        // stays 0 also when there are no extras at all.
        intent.extras?.getInt("type").let { type ->
            if (type != null) {
                typeView = type
            }
        }

        // If the intent has no extras, stringPushData falls back to "".
        intent.extras?.getString(Constants.pushDataKey, "").let { pushData ->
            stringPushData = pushData ?: ""
        }

        Log.d("External main", "onCreate PUSH>>>>> " + stringPushData)

        onActivityCreate()
    }

    fun onActivityCreate(){
        initView()
        initDefaultContent()
        initListener()
    }

    fun initView(){
        headerTitle = findViewById(R.id.text_title_header_m10_autoservice)
        headerBackBtn = findViewById(R.id.img_back_btn_header_m10)
    }

    fun initDefaultContent(){
        val bundle = Bundle()
        bundle.putString(Constants.pushDataKey, stringPushData)
        if(typeView == 0){
            headerTitle?.text = applicationContext.getString(R.string.text_option_select_mapa)
            loadFragment(MainMapFragment.newInstance(bundle))
        }else{
            headerTitle?.text = applicationContext.getString(R.string.config_notifications_panel_title)
            loadFragment(MainNotificationsFragment.newInstance(bundle))
        }
    }

    fun initListener(){
        headerBackBtn?.setOnClickListener {
            finish()
        }
    }

    private fun loadFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.container_external, fragment)
        // Only a replacement is put on the back stack, so the first fragment is never popped off,
        // which would leave the container empty.
        if (fragmentManager.findFragmentById(R.id.container_external) != null) transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
    }

    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
    }

}

/*
 * Fragment with two buttons that start activities from the hosting activity. One opens the pickup
 * request flow (RequestPickup) and the other the request history (MyRequestsActivity). Both
 * listeners are attached once when the view is inflated.
 */
package mx.evrirel.audimexico.m09

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainSectionFragment

class YouFindFragment : MainSectionFragment()
{
    private var btnRequest: Button? = null
    private var btnRequestHistory: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        val rootView: View? = inflater.inflate(R.layout.fragment_you_find, container, false)
        btnRequest = rootView?.findViewById(R.id.foundfragment_btn_request_pickup)
        btnRequestHistory = rootView?.findViewById(R.id.foundfragment_btn_request_history)
        btnRequest?.setOnClickListener {
            val intent = Intent(activity as Context, RequestPickup::class.java)
            // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
            // activities above it are closed instead of another copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity?.startActivity(intent)
        }
        btnRequestHistory?.setOnClickListener {
            val intent = Intent(activity as Context, MyRequestsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity?.startActivity(intent)
        }
        return rootView
    }

    companion object
    {
        val TAG = "Audi-FoundFrafment"

        // @JvmStatic lets Java callers use newInstance as a static method. It takes no arguments,
        // so no bundle state is passed in.
        @JvmStatic
        fun newInstance(): YouFindFragment = YouFindFragment()
    }
}

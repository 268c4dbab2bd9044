/*
 * Fragment whose single button opens LostThingsCategoryActivity, the entry to searching for a lost
 * item, using the same clear-top launch as the found-items fragment.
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

class YouLostFragment : MainSectionFragment()
{
    private var btnSearch: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val rootView: View? = inflater.inflate(R.layout.fragment_you_lost, container, false)
        btnSearch = rootView?.findViewById(R.id.youlost_btn_search)
        btnSearch?.setOnClickListener {
            val intent = Intent(activity as Context, LostThingsCategoryActivity::class.java)
            // If LostThingsCategoryActivity is already in the task, clear-top closes the
            // activities above it instead of stacking a new copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity?.startActivity(intent)
        }
        return rootView
    }
    /**
     * Factory with no arguments, so the fragment receives no bundle state.
     */
    companion object { @JvmStatic fun newInstance(): YouLostFragment = YouLostFragment() }
}

/*
 * SwipeRefreshLayout subclass with only a Context constructor, so it cannot be inflated from XML;
 * each of its four colour setters forwards unchanged to the parent implementation.
 */
package mx.evrirel.widgets

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefresh(context: Context) : SwipeRefreshLayout(context) {

    override fun setProgressBackgroundColorSchemeResource(colorRes: Int) = super.setProgressBackgroundColorSchemeResource(colorRes)


    override fun setColorSchemeColors(vararg colors: Int) = super.setColorSchemeColors(*colors)

    override fun setColorSchemeResources(vararg colorResIds: Int) = super.setColorSchemeResources(*colorResIds)


    override fun setProgressBackgroundColorSchemeColor(color: Int) = super.setProgressBackgroundColorSchemeColor(color)


}

/*
 * Callback contract for reporting a tapped GenericItem and its position.
 */
package mx.evrirel.adapters

import mx.evrirel.android.localcontentmanager.i_c.GenericItem

interface OnItemClicked{
    fun onItemClicked(item: GenericItem, position: Int)
}

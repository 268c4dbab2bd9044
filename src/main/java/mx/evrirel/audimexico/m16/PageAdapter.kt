package mx.evrirel.audimexico.m16

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import mx.evrirel.fragments.MainSectionFragment

/**
 * Adaptador de jerarquía de páginas de Fragments
 */
class PageAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
    /**
     * Jerarquía de Fragments
     */
    val list: MutableList<MainSectionFragment> = ArrayList()
    /**
     * Neither addFragment nor cleanParams notifies the adapter, so the pager sees a changed count
     * only after notifyDataSetChanged.
     */
    override fun getCount(): Int { return list.size }

    /**
     * Returns the stored instance; position must lie within 0 until list size.
     */
    override fun getItem(position: Int): MainSectionFragment { return list[position]}

    /**
     * Agrega un nuevo fragment al stack.
     * @param newInstance
     */
    fun addFragment(newInstance: MainSectionFragment) { list.add(newInstance)}

    /**
     * Limpia la lista de fragments.
     */
    @JvmName("cleanParams")
    fun cleanParams(){ list.clear() }
}

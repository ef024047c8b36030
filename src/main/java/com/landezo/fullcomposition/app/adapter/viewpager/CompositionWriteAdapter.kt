/*
 * Pages a list of BaseFragment through a FragmentPagerAdapter. The page count and the fragments
 * come from the list, and the titles come from a fixed seven-entry array. Each time a page is
 * instantiated, a fragment tag is recorded in tagList.
 */
package com.landezo.fullcomposition.app.adapter.viewpager

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

import com.landezo.fullcomposition.app.fragment.BaseFragment

class CompositionWriteAdapter(private val mFragmentManager: FragmentManager, private var list: List<BaseFragment>) : FragmentPagerAdapter(mFragmentManager) {


    /**
     * Titles are looked up by position and exist only for positions 0 to 6.
     */
    private val titles = arrayOf("1", "2", "3", "4", "5", "6", "7")

    internal fun getList(): List<BaseFragment> {
        return list
    }

    /**
     * Swaps in a new list reference without calling notifyDataSetChanged.
     */
    internal fun setList(list: List<BaseFragment>) {
        this.list = list
    }

    private val tagList = ArrayList<String>()

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Records the tag for the container id and getItemId, which is the position by default.
        // Every call appends, so re-created pages are added again.
        tagList.add(makeFragmentName(container.id, getItemId(position).toInt()))
        return super.instantiateItem(container, position)
    }

    companion object {

        /**
         * Builds "android:switcher:viewId:index", so container 100 and index 4 give
         * "android:switcher:100:4".
         */
        fun makeFragmentName(viewId: Int, index: Int): String {
            return "android:switcher:$viewId:$index"
        }
    }
}

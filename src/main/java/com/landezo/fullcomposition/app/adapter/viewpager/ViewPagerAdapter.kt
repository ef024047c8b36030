/*
 * Pages a list of ready-made Views. setList copies the given views into the adapter's own list and
 * redraws. Each page's key object is the View itself, so the pager can match views to keys by
 * identity.
 */
package com.landezo.fullcomposition.app.adapter.viewpager

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

class ViewPagerAdapter : PagerAdapter() {

    private var views: ArrayList<View> = arrayListOf()

    fun setList(list: ArrayList<View>) {
        // The views are copied rather than kept by reference, so later changes to the caller's
        // list do not reach the pager.
        views.clear()
        views.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Attaches the view when its page is needed and returns that same view as the page key.
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Compares by identity, which works because instantiateItem returned the view itself as
        // the key.
        return view === `object`
    }
}

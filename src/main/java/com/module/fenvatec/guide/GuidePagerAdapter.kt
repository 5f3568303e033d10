/*
 * Serves a fixed list of prebuilt views to a ViewPager, using each view itself as its page key, so
 * instantiateItem, isViewFromObject and destroyItem attach, match and detach that same instance.
 */
package com.module.fenvatec.guide

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class GuidePagerAdapter : PagerAdapter {
    val pages: List<View>

    constructor(pages: List<View>) {
        this.pages = pages
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(pages[position])
        return pages[position]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(pages[position])
    }
}

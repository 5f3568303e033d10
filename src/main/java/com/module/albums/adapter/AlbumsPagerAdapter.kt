/*
 * Serves ViewPager2 pages from a fixed fragment list, using each fragment's hashCode as its item
 * id. containsItem checks the itemIds snapshot, so after the list changes updateItemIds must run
 * before notifying the pager.
 */
package com.module.albums.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.module.albums.fragment.AlbumsBaseFragment

class AlbumsPagerAdapter(
    fragment: Fragment,
    fragments: ArrayList<AlbumsBaseFragment>
) : FragmentStateAdapter(fragment) {

    val fragments: ArrayList<AlbumsBaseFragment> = fragments

    /**
     * itemIds below has no initializer, so this assignment is not overwritten and the snapshot
     * exists before any override is called.
     */
    init {
        updateItemIds()
    }

    lateinit var itemIds: ArrayList<Long>

    fun updateItemIds() {
        itemIds = fragments.map { it.hashCode().toLong() } as ArrayList<Long>
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }
}

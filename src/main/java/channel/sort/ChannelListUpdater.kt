/*
 * Passes a possibly null list straight to the adapter's setList, replacing everything it shows.
 */
package channel.sort

import com.module.nvr.sort.ChannelSortFragment

class ChannelListUpdater(private val fragment: ChannelSortFragment) : Function1<List<*>?, Unit> {
    override fun invoke(p1: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        fragment.mAdapter.setList(p1 as Collection<Any>?)
    }
}

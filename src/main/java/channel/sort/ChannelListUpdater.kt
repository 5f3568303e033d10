package channel.sort

import com.module.nvr.sort.ChannelSortFragment

class ChannelListUpdater(private val fragment: ChannelSortFragment) : Function1<List<*>?, Unit> {
    override fun invoke(p1: List<*>?) {
        // Hands the list, possibly null, straight to the adapter.
        fragment.mAdapter.setList(p1)
    }
}

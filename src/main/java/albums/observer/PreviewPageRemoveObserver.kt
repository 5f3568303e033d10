/*
 * On true, removes the adapter page at the repository's count index, notifies the pager of the
 * removal and the following range, and rebuilds the item ids before deciding whether to close.
 */
package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment

class PreviewPageRemoveObserver(private val fragment: AlbumsPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            // Nothing happens while the pager adapter is null.
            fragment.pagerAdapter?.let { itemAdapter ->
                val index = fragment.actViewModel.albumRepository.count

                // Reused so that an empty adapter closes the preview and a non-empty one refreshes
                // the page status.
                val pageObserver = PreviewPageObserver(fragment)

                itemAdapter.fragments.removeAt(index)
                itemAdapter.notifyItemRemoved(index)
                itemAdapter.notifyItemRangeChanged(index, itemAdapter.getItemCount())
                itemAdapter.updateItemIds()
                // Closes the preview once the last page is gone
                pageObserver.invoke(itemAdapter.itemCount == 0)
            }
        }
    }
}

/*
 * On true, has the activity view model save the current preview items, with the permission step,
 * passing a new ArrayList built from the item list.
 */
package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment

class PreviewDataLoadObserver(private val fragment: AlbumsPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            fragment.actViewModel.saveWithPermission(
                fragment,
                fragment.requireContext(),
                ArrayList(fragment.previewViewModel.currentItemList)
            )
        }
    }
}

/*
 * Closes the preview on true; on false, refreshes the page status with the album repository's
 * current count.
 */
package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment

class PreviewPageObserver(private val fragment: AlbumsPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            AlbumsPreviewFragment.closePreview(fragment)
        } else {
            AlbumsPreviewFragment.refreshPageStatus(fragment, fragment.actViewModel.albumRepository.count)
        }
    }
}

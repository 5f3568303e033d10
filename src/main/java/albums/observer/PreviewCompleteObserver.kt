/*
 * Closes the preview through AlbumsPreviewFragment.closePreview when true arrives; false is
 * ignored.
 */
package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment

class PreviewCompleteObserver(private val fragment: AlbumsPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            AlbumsPreviewFragment.closePreview(fragment)
        }
    }
}

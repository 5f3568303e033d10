/*
 * Toggles the preview fragment's system UI on every change, whatever the Boolean value is.
 */
package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment

class PreviewUpdateObserver(private val fragment: AlbumsPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        AlbumsPreviewFragment.toggleSystemUi(fragment)
    }
}

/*
 * Shows the fragment's loading indicator, passing false, on true and dismisses it on false.
 */
package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment

class PreviewBarsObserver(private val fragment: AlbumsPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}

/*
 * On a true signal, clears the activity view model's first-load and exporting flags and resets the
 * title colour with false; false does nothing.
 */
package albums.observer

import com.module.albums.fragment.AlbumsFragment

class AlbumsResetObserver(private val fragment: AlbumsFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.actViewModel.run {
                isFirstLoad = false
                isExporting = false
                fragment.updateTitleColor(false)
            }
        }
    }
}

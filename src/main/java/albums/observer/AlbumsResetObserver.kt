package albums.observer

import com.module.albums.fragment.AlbumsFragment

class AlbumsResetObserver(private val fragment: AlbumsFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Only true resets the flags and title colour; false changes nothing.
        if (it) {
            fragment.getViewModel().run {
                isFirstLoad.value = false
                isExporting.value = false
                fragment.updateTitleColor(false)
            }
        }
    }
}

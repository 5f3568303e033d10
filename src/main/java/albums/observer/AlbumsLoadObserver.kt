package albums.observer

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import com.module.albums.fragment.AlbumsFragment

class AlbumsLoadObserver(private val fragment: AlbumsFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

            // Cleared before refilling so the list matches previewData.albumItems exactly, with no
            // stale or duplicate entries.
            fragment.dataList.run {
                clear()
                addAll(fragment.getActViewModel().previewData.albumItems)
            }

            fragment.switchLayoutMode(fragment.getViewModel().isLoading.value!!)
        }
    }
}

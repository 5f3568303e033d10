package albums.observer

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import com.module.albums.fragment.AlbumsFragment

class AlbumsLoadObserver(private val fragment: AlbumsFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

            // Cleared before refilling so the list matches the repository items exactly, with no
            // stale or duplicate entries.
            fragment.dataList.run {
                clear()
                addAll(fragment.actViewModel.albumRepository.items)
            }

            fragment.switchLayoutMode(fragment.viewModel.gridMode.value!!)
        }
    }
}

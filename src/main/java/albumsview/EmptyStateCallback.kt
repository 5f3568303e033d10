package albumsview

import com.module.albums.fragment.AlbumsFragment

/** Told whether the album list is empty after a delete; with nothing left to select, edit mode ends. */
class EmptyStateCallback(private val fragment: AlbumsFragment) : (Boolean) -> Unit {
    override fun invoke(empty: Boolean) {
        if (empty) {
            fragment.viewModel.isEditMode.value = false
            fragment.actViewModel.isEditMode.value = false
            fragment.mCurrentAdapter.setEditMode(false)
        }
    }
}

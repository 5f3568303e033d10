package app.albums.permission

import android.content.Context
import bf.c_2
import com.blankj.utilcode.util.ToastUtils
import com.module.albums.R
import com.module.albums.viewmodel.AlbumsActViewModel

class AlbumsPermissionCallback(
    val albumsViewModel: AlbumsActViewModel,
    val context: Context,
    selectedList: ArrayList<AlbumBean>
) : c_2 {

    val selectedList: List<AlbumBean> = selectedList

    override fun d(
        isGranted: Boolean,
        permissions: List<String>?,
        deniedPermissions: List<String>?
    ) {
        // Export runs only when the request is granted; a denial just shows a toast, and nothing
        // is exported.
        if (isGranted) {
            AlbumsActViewModel.exportAlbums(context, selectedList)
        } else {
            ToastUtils.c(R.string.err_no_permission)
        }
    }

}

/*
 * Handles the result of a permission request. When it is granted, the selected albums go to the
 * view model's class-level export with the stored context. Otherwise a short toast reports the
 * missing permission.
 */
package app.albums.permission

import android.content.Context
import com.permissionx.guolindev.callback.RequestCallback
import com.blankj.utilcode.util.ToastUtils
import app.album.AlbumInfo
import com.module.albums.R
import com.module.albums.viewmodel.AlbumsActViewModel

class AlbumsPermissionCallback(
    val albumsViewModel: AlbumsActViewModel,
    val context: Context?,
    selectedList: List<AlbumInfo?>
) : RequestCallback {

    val selectedList: List<AlbumInfo?> = selectedList

    override fun onResult(
        isGranted: Boolean,
        permissions: List<String>,
        deniedPermissions: List<String>
    ) {
        // Only the overall grant flag decides the branch, and the denied list is not read. The
        // context may be null because its type allows it.
        if (isGranted) {
            AlbumsActViewModel.exportAlbums(context, selectedList)
        } else {
            ToastUtils.showShort(R.string.err_no_permission)
        }
    }

}

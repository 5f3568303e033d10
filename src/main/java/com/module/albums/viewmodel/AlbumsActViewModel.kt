/*
 * Holds the albums activity's page flags and runs the export of albums to storage.
 * saveWithPermission chooses the path by Android version and ends in exportAlbums, either directly
 * or through AlbumsPermissionCallback, which receives this view model, the context and the list.
 * exportAlbums maps each album through ItemNameMapper, collects the results into a single list and
 * hands it to FileListTransformer off the main thread. The success or failure toast is then shown
 * on the main thread.
 */
package com.module.albums.viewmodel

import android.Manifest.permission
import android.content.Context
import android.os.Build
import android.os.Build.VERSION_CODES
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.album.AlbumInfo
import app.album.AlbumRepository
import app.albums.permission.AlbumsPermissionCallback
import app.album.model.FileListTransformer
import app.album.model.ItemNameMapper
import app.album.model.SaveResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.module.albums.R
import com.module.albums.fragment.AlbumsBaseFragment
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util.StorageState
import com.permissionx.guolindev.PermissionX
import io.reactivex.rxjava3.core.Observable

class AlbumsActViewModel : ViewModel() {
    var isFinished = false

    var isLoading = false

    /** The albums page's edit (selection) mode. */
    val isEditMode = MutableLiveData(false)
    var isExporting = false
    var isPermissionRequested = false

    var isFirstLoad = true
    var firstItemPath = ""

    val albumRepository = AlbumRepository()


    companion object {
        // Lives in the companion so AlbumsPermissionCallback can start the export without an
        // instance's state. It needs available external storage and an external cache dir;
        // otherwise it shows the SD card error toast and exports nothing.
        fun exportAlbums(context: Context?, albums: List<AlbumInfo?>) {
            // An unavailable storage or cache dir yields null
            val cacheFolder: String? =
                if (StorageState.isAvailable()) Utils.getApp().externalCacheDir?.absolutePath else null
            if (cacheFolder == null) {
                ToastUtils.showShort(R.string.albums_fragment_sdcard_error)
                return
            }
            // toList waits for every mapped album before emitting, so FileListTransformer runs
            // once for the whole selection rather than once per album.
            val itemNames = ObservableMap(Observable.fromIterable(albums), ItemNameMapper).toList()
            // subscribeOn moves the whole chain, including the name mapping, onto the IO
            // scheduler. observeOn brings the save result back to the main thread for the toast.
            SingleFlatMapObservable(itemNames, FileListTransformer(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveResultObserver { saveSuccess: Boolean ->
                    if (saveSuccess) {
                        ToastUtils.showShort(R.string.remote_setting_save_success)
                    } else {
                        ToastUtils.showShort(R.string.albums_fragment_save_file_failed)
                    }
                })

        }
    }

    fun saveWithPermission(
        fragment: AlbumsBaseFragment,
        context: Context?,
        albums: MutableList<AlbumInfo?>
    ) {
        // Below Q, writing to shared storage needs the WRITE_EXTERNAL_STORAGE runtime permission,
        // so the export waits on the request's outcome. From Q on it starts at once.
        if (Build.VERSION.SDK_INT < VERSION_CODES.Q
        ) {
            PermissionX.init(
                fragment
            ).permissions(permission.WRITE_EXTERNAL_STORAGE)
                .request(
                    AlbumsPermissionCallback(
                        this,
                        context,
                        albums
                    )
                )
        } else {
            exportAlbums(context, albums)
        }
    }


}

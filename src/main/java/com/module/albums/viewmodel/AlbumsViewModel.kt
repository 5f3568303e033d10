package com.module.albums.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.album.AlbumInfo
import app.config.ConfigStore
import com.blankj.utilcode.util.ToastUtils
import com.module.albums.R
import com.tencent.mars.xlog.Log

@SuppressLint("StaticFieldLeak")
class AlbumsViewModel() : ViewModel() {

    val selectedItems = ArrayList<AlbumInfo?>()

    /**
     * Starts from the stored "albums_grid_mode" value. It is false when ConfigStore is missing or
     * the key is absent.
     */
    val gridMode = MutableLiveData<Boolean>(ConfigStore.ConfigHolder.getUserConfig()?.getBoolean("albums_grid_mode", false) ?: false)
    // Fields, because the bottom bar's binding (Java) reads them directly.
    @JvmField
    val loadingState = MutableLiveData(false)
    @JvmField
    val exportState = MutableLiveData(false)

    /** Edit (selection) mode; the page keeps it in loadingState. */
    val isEditMode: MutableLiveData<Boolean> get() = loadingState


    override fun onCleared() {
        super.onCleared()
        Log.d("AlbumsViewModel", "onCleared")
    }


    /**
     * An empty selection shows a toast and returns false.
     */
    fun validateSelection(): Boolean {
        if (selectedItems.isEmpty()) {
            ToastUtils.showShort(R.string.albums_no_selected_msg)
            return false
        }
        return true
    }

    // The bottom bar's delete, export and share need a selection; each shows the toast otherwise.
    fun canDelete(): Boolean = validateSelection()

    fun canControl(): Boolean = validateSelection()

    fun hasSelectedItems(): Boolean = validateSelection()

    /** The selected items, as the share action hands them on. */
    val files: List<AlbumInfo> get() = selectedItems.filterNotNull()

}

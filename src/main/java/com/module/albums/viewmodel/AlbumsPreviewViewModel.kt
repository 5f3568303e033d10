package com.module.albums.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.album.AlbumInfo
import app.album.AlbumRepository
import app.event.ValueHolder
import com.module.albums.R
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder

/**
 * Keeps a Context to build the delete dialog, so the lint check for a ViewModel holding a Context
 * is suppressed.
 */
@SuppressLint("StaticFieldLeak")
class AlbumsPreviewViewModel(
    private val context: Context,
    private val repository: AlbumRepository
) : ViewModel() {

    private val selectedItems = ArrayList<AlbumInfo?>()
    val selectedState by lazy { MutableLiveData(false) }
    val reversedState by lazy { MutableLiveData(false) }
    val visibilityState by lazy { MutableLiveData(false) }
    val deleteEnabled by lazy { MutableLiveData(true) }
    val titleText by lazy { MutableLiveData("") }
    val hintText by lazy { MutableLiveData("") }
    val checkedState by lazy { MutableLiveData(false) }
    val progressState = MutableLiveData<ValueHolder<Boolean>>()
    val dismissState = MutableLiveData<ValueHolder<Boolean>>()
    val saveResultState = MutableLiveData<ValueHolder<Boolean>>()
    val eventState = MutableLiveData<ValueHolder<Boolean>>()
    val eventStateRef = eventState


    /**
     * Reuses selectedItems: every read clears it and refills it with the current item. Lists
     * returned earlier change too.
     */
    val currentItemList: List<AlbumInfo?>
        get() {
            selectedItems.clear()
            selectedItems.add(repository.items[repository.count])
            return selectedItems
        }


    /**
     * Flips the current item's isSelected and mirrors the new value into visibilityState.
     */
    fun toggleSelection() {
        val currentItem = repository.items[repository.count]
        val currentSelected = currentItem.selected.not()
        currentItem.selected = (currentSelected)
        visibilityState.value = (currentSelected)
    }

    fun showDeleteDialog() {
        Log.d("AlbumsPreviewViewModel", "Delete")
        // The delete handler indexes items[currentIndex], so an empty list returns before a dialog
        // is built.
        if (repository.items.size == 0) {
            return
        }
        AlertDialogBuilder(context).apply {
            create()
            setTitle(R.string.dialog_title_notice)
            setMessage(R.string.albums_fragment_delete_dialog_content)
            setPositiveButton(R.string.remote_setting_delete) {
                // Each outcome is a fresh one-shot ValueHolder on eventState. Only success clears
                // selectedItems.
                if (repository.onDeleteAlbum(context, repository.items[repository.count])) {
                    selectedItems.clear()
                    eventState.value = ValueHolder(true)
                } else {
                    eventState.value = ValueHolder(false)
                }
            }
            setNegativeButton(R.string.dialog_cancel_text) {}
            create()
            show()
        }

    }


}

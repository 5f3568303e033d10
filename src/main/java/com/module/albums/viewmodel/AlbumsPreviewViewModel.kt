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
    @JvmField val context: Context,
    val repository: AlbumRepository
) : ViewModel() {

    private val selectedItems = ArrayList<AlbumInfo?>()
    val selectedState by lazy { MutableLiveData(false) }
    val reversedState by lazy { MutableLiveData(false) }
    val visibilityState by lazy { MutableLiveData(false) }
    val deleteEnabled by lazy { MutableLiveData(false) }
    val titleText by lazy { MutableLiveData("") }
    val hintText by lazy { MutableLiveData("") }
    val checkedState by lazy { MutableLiveData(false) }
    val progressState = MutableLiveData<ValueHolder<Boolean>>()
    val dismissState = MutableLiveData<ValueHolder<Boolean>>()
    @JvmField
    val saveResultState = MutableLiveData<ValueHolder<Boolean>>()
    val eventState = MutableLiveData<ValueHolder<Boolean>>()
    val eventStateRef = eventState

    // Names the preview bars' bindings use for the states above.
    @JvmField val appContext = context
    /** Save request; the fragment saves the current item on true. */
    @JvmField val downloadEvent = dismissState
    /** Orientation request: true landscape, false portrait. */
    @JvmField val orientationEvent = saveResultState
    /** Closes the preview on true. */
    @JvmField val backPressed = lazy { deleteEnabled }
    /** Edit (selection) mode copied from the albums page: shows the select layout instead of the title. */
    @JvmField val layoutVisible = lazy { checkedState }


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

    /** [currentItemList] under the R8 click handlers' call form. */
    @JvmName("currentItemListOf")
    fun getCurrentItemList(): List<AlbumInfo> = currentItemList.filterNotNull()

    /** The current item, which is what the preview's share acts on. */
    fun getSelectedItems(): List<AlbumInfo> = getCurrentItemList()

    fun getSelectedAlbums(): List<AlbumInfo> = getCurrentItemList()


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

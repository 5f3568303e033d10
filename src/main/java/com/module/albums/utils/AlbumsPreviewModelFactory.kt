/*
 * Builds AlbumsPreviewViewModel for the preview fragment through the saved-state factory. It
 * passes in the context and repository given to the constructor, and rejects any other requested
 * class.
 */
package com.module.albums.utils

import android.content.Context
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.album.AlbumRepository
import com.module.albums.fragment.AlbumsPreviewFragment
import com.module.albums.viewmodel.AlbumsPreviewViewModel

class AlbumsPreviewModelFactory(
    private val context: Context,
    private val repository: AlbumRepository,
    owner: AlbumsPreviewFragment
) :
    AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, so the
        // unchecked cast to T still holds then.
        if (modelClass.isAssignableFrom(AlbumsPreviewViewModel::class.java)) {
            return AlbumsPreviewViewModel(context, repository) as T
        }
        // A request for any unrelated ViewModel class ends here.
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}

/*
 * Abstract data-binding base for one preview pager item: it exposes the play icon and two bindable
 * variables, a file type checker and an album entry, which AlbumsPreviewVpItemBindingImpl reads to
 * set the icon's visibility.
 */
package com.module.albums.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.album.AlbumInfo;
import app.album.model.FileTypeChecker;

public abstract class AlbumsPreviewVpItemBinding extends ViewDataBinding {
    @Bindable public FileTypeChecker mFileTypeChecker;
    @Bindable public AlbumInfo mAlbumInfo;

    @NonNull public final ImageView playIcon;

    public AlbumsPreviewVpItemBinding(Object _bindingComponent, View _root, ImageView playIcon) {
        // Passes zero observed fields, since this item registers no LiveData or observable
        // listeners.
        super(_bindingComponent, _root, 0);
        this.playIcon = playIcon;
    }
}

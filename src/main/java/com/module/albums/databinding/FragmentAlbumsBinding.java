/*
 * Abstract data-binding base for the albums screen. It holds the album RecyclerView, the included
 * top and bottom bar bindings and the bindable AlbumsViewModel. FragmentAlbumsBindingImpl fills
 * the fields and shares the view model with both bars.
 */
package com.module.albums.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.albums.viewmodel.AlbumsViewModel;

abstract public class FragmentAlbumsBinding extends ViewDataBinding {
    @Bindable
    public AlbumsViewModel mViewModel;

    @NonNull
    public final RecyclerView albumsRecycler;
    @NonNull
    public final AlbumsBottomBarBinding bottomBar;
    @NonNull
    public final AlbumsTopBarBinding topBar;

    public FragmentAlbumsBinding(Object _bindingComponent, View _root, RecyclerView albumsRecycler, AlbumsBottomBarBinding bottomBar, AlbumsTopBarBinding topBar) {
        // Two observed fields, one for each included bar binding.
        super(_bindingComponent, _root, 2);
        this.albumsRecycler = albumsRecycler;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
    }
    public abstract void setViewModel(@Nullable AlbumsViewModel viewModel);
}

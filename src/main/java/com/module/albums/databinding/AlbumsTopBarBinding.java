/*
 * Abstract data-binding base for the albums top bar. It holds the toolbar, the list-mode icon, the
 * edit text, three frame layouts and the bindable AlbumsViewModel. AlbumsTopBarBindingImpl fills
 * these fields from the inflated layout and implements setViewModel.
 */
package com.module.albums.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.albums.viewmodel.AlbumsViewModel;

abstract public class AlbumsTopBarBinding extends ViewDataBinding {
    @Bindable
    public AlbumsViewModel mViewModel;

    @NonNull
    public final ImageView listModeIcon;
    @NonNull
    public final FrameLayout backLayout;
    @NonNull
    public final FrameLayout editLayout;
    @NonNull
    public final FrameLayout listModeLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView editText;

    public AlbumsTopBarBinding(Object _bindingComponent, View _root, ImageView listModeIcon, FrameLayout backLayout, FrameLayout editLayout, FrameLayout listModeLayout, Toolbar toolbar, TextView editText) {
        // Two observed fields: the implementation registers two LiveData values from the view
        // model, in slots 0 and 1.
        super(_bindingComponent, _root, 2);
        this.listModeIcon = listModeIcon;
        this.backLayout = backLayout;
        this.editLayout = editLayout;
        this.listModeLayout = listModeLayout;
        this.toolbar = toolbar;
        this.editText = editText;
    }
    public abstract void setViewModel(@Nullable AlbumsViewModel viewModel);
}

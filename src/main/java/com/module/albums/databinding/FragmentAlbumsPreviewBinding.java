/*
 * Declares the typed view holder for the albums preview fragment layout: a root frame, three
 * included bar bindings, a view pager and a bindable view model slot. A concrete subclass fills
 * the view fields from the inflated tree and implements setViewModel, while getViewModel only
 * reads the field back.
 */
package com.module.albums.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.module.albums.viewmodel.AlbumsPreviewViewModel;

public abstract class FragmentAlbumsPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AlbumsPreviewBottomBarBinding bottomBar;

  @NonNull
  public final AlbumsPreviewLandTopBarBinding landTopBar;

  @NonNull
  public final AlbumsPreviewTopBarBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the value last passed to setViewModel and stays null until that call, so getViewModel
   * returns null before the first set.
   */
  @Bindable
  public AlbumsPreviewViewModel mViewModel;

  public FragmentAlbumsPreviewBinding(Object _bindingComponent, View _root,
      FrameLayout frameContainer, AlbumsPreviewBottomBarBinding bottomBar,
      AlbumsPreviewLandTopBarBinding landTopBar, AlbumsPreviewTopBarBinding topBar,
      ViewPager2 viewPager) {
    // three observed local fields: the included top, land top and bottom bars
    super(_bindingComponent, _root, 3);
    // The view fields are final, so after construction they keep pointing at the same views and
    // included bindings for the life of this binding.
    this.frameContainer = frameContainer;
    this.bottomBar = bottomBar;
    this.landTopBar = landTopBar;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AlbumsPreviewViewModel viewModel);

  @Nullable
  public AlbumsPreviewViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Abstract binding for a title bar with three icons and a title text, plus one @Bindable playback
 * view model. The constructor stores the four views, and a subclass supplies setPlaybackViewModel.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BasePlaybackViewModel;

public abstract class PlaybackTitleBarDoorbellFullscreenBinding extends ViewDataBinding {
  @Bindable
  public BasePlaybackViewModel mPlaybackViewModel;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Views are stored in parameter order; the caller decides which layout view lands in each field.
   */
  public PlaybackTitleBarDoorbellFullscreenBinding(Object _bindingComponent, View _root,
      ImageView startIcon, ImageView middleIcon, ImageView endIcon,
      TextView titleText) {
    // Reserves two observed-field slots in ViewDataBinding for the subclass's LiveData
    // registrations.
    super(_bindingComponent, _root, 2);
    this.startIcon = startIcon;
    this.middleIcon = middleIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
  }

  public abstract void setPlaybackViewModel(@Nullable BasePlaybackViewModel playbackViewModel);
}

/*
 * Abstract binding for a title bar with three icons, a title text and an end text, plus one
 * @Bindable playback view model. The constructor stores the five views in parameter order, and a
 * subclass implements setPlaybackViewModel.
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

public abstract class PlaybackTitleBarLandBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView endText;

  public PlaybackTitleBarLandBinding(Object _bindingComponent, View _root,
      ImageView startIcon, ImageView middleIcon, ImageView endIcon, TextView titleText,
      TextView endText) {
    // Two observed-field slots are reserved in ViewDataBinding for the subclass's LiveData
    // registrations.
    super(_bindingComponent, _root, 2);
    this.startIcon = startIcon;
    this.middleIcon = middleIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.endText = endText;
  }

  public abstract void setPlaybackViewModel(@Nullable BasePlaybackViewModel playbackViewModel);
}

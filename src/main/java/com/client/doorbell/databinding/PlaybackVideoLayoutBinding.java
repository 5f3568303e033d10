/*
 * Holds the playback screen's texture view, its root frame, two included sub-bindings (status and
 * function bar) and the bindable DoorbellPlaybackViewModel. The three getters return these same
 * objects under other names: getIncludePlaybackStatus gives statusLayout and getIncludeControlBar
 * gives functionLayout.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.client.doorbell.playback.DoorbellPlaybackViewModel;
import com.module.basicfunction.databinding.LayoutPlaybackStatusBinding;
import com.module.basicfunction.databinding.PlaybackIncludeVideoFunctionBinding;
import com.module.videoplayer.RSTextureView;

public abstract class PlaybackVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPlaybackStatusBinding statusLayout;

  @NonNull
  public final PlaybackIncludeVideoFunctionBinding functionLayout;

  @NonNull
  public final RSTextureView textureView;

  @NonNull
  public final FrameLayout rootFrame;

  @Bindable
  public DoorbellPlaybackViewModel mViewModel;

  public PlaybackVideoLayoutBinding(Object _bindingComponent, View _root,
      LayoutPlaybackStatusBinding statusLayout,
      PlaybackIncludeVideoFunctionBinding functionLayout, RSTextureView textureView,
      FrameLayout rootFrame) {
    // Four observable slots, which the subclass uses as 0 function bar, 1 note LiveData, 2 status
    // bar and 3 data-state LiveData.
    super(_bindingComponent, _root, 4);
    this.statusLayout = statusLayout;
    this.functionLayout = functionLayout;
    this.textureView = textureView;
    this.rootFrame = rootFrame;
  }

  /**
   * Implementations store the model and pass it on to the included bindings.
   */
  public abstract void setViewModel(@Nullable DoorbellPlaybackViewModel viewModel);

  /** The video area (id video_content), bound as rootFrame. */
  public FrameLayout getVideoContent() {
    return rootFrame;
  }

  public LayoutPlaybackStatusBinding getIncludePlaybackStatus() {
    return statusLayout;
  }

  public PlaybackIncludeVideoFunctionBinding getIncludeControlBar() {
    return functionLayout;
  }
}

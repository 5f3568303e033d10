/*
 * Declares the views and bindable view models of the single-channel playback fragment binding, and
 * leaves the setters to a subclass that turns each set into dirty flags and a rebind. The
 * constructor only stores views that the subclass has already located, and the getters return
 * whatever is currently held in the fields.
 */
package com.module.nvr.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel;
import com.module.nvr.playback.NvrPlaybackViewModel;
import com.obrora.uikit.gestureseekbar.GestureSeekBar;

public abstract class FragmentNvrPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NvrAppBarBinding appBarBinding;

  @NonNull
  public final NvrPlaybackLayoutBinding playbackLayoutBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GestureSeekBar seekBar;

  /**
   * Read by the subclass during binding and exposed through getActViewModel.
   */
  @Bindable
  protected BaseActViewModel mActViewModel;

  @Bindable
  protected NvrPlaybackViewModel mPlaybackViewModel;

  public FragmentNvrPlaybackBinding(Object _bindingComponent, View _root,
      TabLayout tabLayout, FrameLayout frameLayout, NvrAppBarBinding appBarBinding,
      NvrPlaybackLayoutBinding playbackLayoutBinding, ConstraintLayout rootLayout,
      GestureSeekBar seekBar) {
    // Reserves eight local field ids, matching the LiveData slots 0 through 7 that the subclass
    // registers.
    super(_bindingComponent, _root, 8);
    this.tabLayout = tabLayout;
    this.frameLayout = frameLayout;
    this.appBarBinding = appBarBinding;
    this.playbackLayoutBinding = playbackLayoutBinding;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
  }

  public BaseActViewModel getActViewModel() {
      return mActViewModel;
  }

  public abstract void setActViewModel(@Nullable BaseActViewModel actViewModel);

  /**
   * Declared without a matching field, so whether the value is kept is up to the subclass.
   */
  public abstract void setVideoLineViewModel(@Nullable BaseVideoLineViewModel videoLineViewModel);

  public NvrPlaybackViewModel getPlaybackViewModel() {
      return mPlaybackViewModel;
  }

  public abstract void setPlaybackViewModel(@Nullable NvrPlaybackViewModel playbackViewModel);
}

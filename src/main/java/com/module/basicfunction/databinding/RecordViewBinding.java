/*
 * Abstract data binding for a recording view with start, stop and optional close icons, a status
 * text, a sound wave view and a chronometer, plus a @Bindable RecordViewModel. inflate goes
 * through DataBindingUtil so the concrete binding for record_view is built. setViewModel and the
 * two getters add alternate names for the abstract setter and two of the icons.
 */
package com.module.basicfunction.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.customrecord.widget.RecordViewModel;
import com.obrora.uikit.wave.SoundWaveView;

public abstract class RecordViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SoundWaveView waveView;

  @NonNull
  public final Chronometer timerChronometer;

  /**
   * May be null, unlike the other views, so read it through getCloseIv rather than directly.
   */
  @Nullable
  public final ImageView closeIcon;

  @Bindable
  public RecordViewModel mRecordViewModel;

  public RecordViewBinding(Object _bindingComponent, View _root,
      ImageView closeIcon, ImageView startIcon, ImageView stopIcon, TextView statusText,
      SoundWaveView waveView, Chronometer timerChronometer) {
    // Five observed-field slots are reserved in ViewDataBinding for the subclass.
    super(_bindingComponent, _root, 5);
    this.closeIcon = closeIcon;
    this.startIcon = startIcon;
    this.stopIcon = stopIcon;
    this.statusText = statusText;
    this.waveView = waveView;
    this.timerChronometer = timerChronometer;
  }

  public abstract void setRecordViewModel(@Nullable RecordViewModel recordViewModel);

  @NonNull
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil chooses the concrete binding for the inflated layout. With attachToRoot true
    // the view is added to root, which must then be non-null.
    return DataBindingUtil.inflate(inflater, com.module.basicfunction.R.layout.record_view, root, attachToRoot);
  }

  public void setViewModel(@Nullable RecordViewModel viewModel) {
    // Same effect as calling setRecordViewModel; null is passed through.
    setRecordViewModel(viewModel);
  }

  // RecordView's names: the close icon and the press-and-hold record icon.
  // The portrait layout binds no close icon; its close view is found by id.
  public ImageView getCloseIv() {
    // While closeIcon is null, the lookup runs again on every call. It returns null if the root
    // holds no close_icon view either.
    return closeIcon != null ? closeIcon : getRoot().findViewById(com.module.basicfunction.R.id.close_icon);
  }
  /**
   * Returns the start icon, so the hold and start names refer to one view.
   */
  public ImageView getHoldIv() { return startIcon; }
}

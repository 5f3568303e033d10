/*
 * Declares the data binding for the half duplex talk layout: three views plus a @Bindable view
 * model. inflate creates the concrete binding from the half_duplex_view layout through
 * DataBindingUtil, and the result is returned as this type. Subclasses decide how setViewModel
 * pushes model state into the views.
 */
package com.module.basicfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.talk.HalfDuplexViewModel;
import com.obrora.uikit.wave.SoundWaveView;

public abstract class HalfDuplexViewBinding extends ViewDataBinding {
  /**
   * This constant is set once, to 0, in the static initializer below.
   */
  public static final int LAYOUT_DEFAULT;

  @Bindable
  public HalfDuplexViewModel mViewModel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SoundWaveView soundWaveView;

  static {
    LAYOUT_DEFAULT = 0;
  }

  /**
   * Unlike the other data bindings here, the local observable slot count comes from the caller
   * instead of being fixed in the super call.
   */
  public HalfDuplexViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView statusText, SoundWaveView soundWaveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.statusText = statusText;
    this.soundWaveView = soundWaveView;
  }

  public abstract void setViewModel(
      @Nullable HalfDuplexViewModel videoLineViewModel);

  /**
   * When attachToRoot is true, the new view is added to root. When it is false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static HalfDuplexViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.module.basicfunction.R.layout.half_duplex_view, root, attachToRoot);
  }
}

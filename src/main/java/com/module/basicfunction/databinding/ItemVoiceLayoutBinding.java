/*
 * Declares the binding for a voice row with an icon and a label, with a VoiceViewModel and a
 * VoiceItem as bindable variables. The subclass implements both setters and the click wiring.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.voice.VoiceItem;
import voicemodel.VoiceViewModel;

public abstract class ItemVoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @Bindable
  protected VoiceViewModel mViewModel;

  @Bindable
  protected VoiceItem mItem;

  public ItemVoiceLayoutBinding(View _root, ImageView iconView, TextView labelView,
      Object _bindingComponent) {
    // Reserves three observable slots, used by the subclass for the item's color, icon resource
    // and background LiveData.
    super(_bindingComponent, _root, 3);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public VoiceViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable VoiceViewModel viewModel);

  /**
   * Returns the last item set, or null before setItem is called.
   */
  public VoiceItem getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable VoiceItem item);
}

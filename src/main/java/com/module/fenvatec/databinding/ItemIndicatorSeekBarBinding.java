/*
 * Holds the IndicatorSeekBar, the text views on its left and right, and the IndicatorSeekBarItem
 * in item, ready for a subclass to bind. The one observable slot passed to the base binding lets a
 * subclass watch a single observable value for changes.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrora.uikit.progress.IndicatorSeekBar;

import app.list.items.IndicatorSeekBarItem;

/**
 * Binding for a seek bar row with a text view on each side, driven by item.
 */
public abstract class ItemIndicatorSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @Bindable
  public IndicatorSeekBarItem item;

  public ItemIndicatorSeekBarBinding(Object _bindingComponent, View _root,
      IndicatorSeekBar seekBar, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, 1);
    this.seekBar = seekBar;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}

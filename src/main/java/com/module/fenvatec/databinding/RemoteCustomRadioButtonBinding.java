/*
 * Abstract data-binding class for remote_custom_radio_button, exposing its RadioButton. inflate
 * goes through DataBindingUtil, which builds the implementation registered for that layout.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.R;

public abstract class RemoteCustomRadioButtonBinding extends ViewDataBinding {
  public static final int defaultValue;

  @NonNull
  public final RadioButton radioButton;

  public RemoteCustomRadioButtonBinding(Object _bindingComponent, View _root,
      RadioButton radioButton) {
    // Zero local observable fields, so this binding never subscribes to observable data.
    super(_bindingComponent, _root, 0);
    this.radioButton = radioButton;
  }

  static {
    defaultValue = 0;
  }

  @NonNull
  public static RemoteCustomRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.remote_custom_radio_button, null, false);
  }
}

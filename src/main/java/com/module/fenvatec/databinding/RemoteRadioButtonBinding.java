/*
 * Abstract data-binding class for remote_radio_button, exposing its RadioButton. inflate fetches
 * the default DataBindingComponent and calls inflateInternal directly, with no parent and
 * attachToRoot false. The result is cast to this type.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.R;

public abstract class RemoteRadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  public RemoteRadioButtonBinding(Object _bindingComponent, View _root, RadioButton radioButton) {
    // The count of zero means no observable fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.radioButton = radioButton;
  }

  @NonNull
  public static RemoteRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The cast throws ClassCastException if the binding created for this layout is not a
    // RemoteRadioButtonBinding.
    return (RemoteRadioButtonBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.remote_radio_button, null, false, component);
  }
}

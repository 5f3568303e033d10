/*
 * Binds the views of the fragment_start_add_wired_device layout: a next button, an image, and an
 * included app bar that gets its own LayoutAddDeviceAppbarBinding. Both inflate overloads inflate
 * the layout and pass the root to bind. bind finds each child by id, wraps the included bar and
 * builds the binding, or throws if any id is absent. The one-argument inflate returns a detached
 * root with no layout parameters from a parent.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentStartAddWiredDeviceBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatImageView ivAddWiredDevice;

    /**
     * This is a nested binding rather than a view. bind builds it from the view found under
     * R.id.title_bar, so the bar's children are reached through its own fields.
     */
    @NonNull
    public final LayoutAddDeviceAppbarBinding titleBar;

    public FragmentStartAddWiredDeviceBinding(@NonNull RelativeLayout rootLayout,
                                               @NonNull MaterialButton btnNext,
                                               @NonNull AppCompatImageView ivAddWiredDevice,
                                               @NonNull LayoutAddDeviceAppbarBinding titleBar) {
        this.rootLayout = rootLayout;
        this.btnNext = btnNext;
        this.ivAddWiredDevice = ivAddWiredDevice;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static FragmentStartAddWiredDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartAddWiredDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout
    // parameters, while the next line decides attachment.
    View root = inflater.inflate(R.layout.fragment_start_add_wired_device, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentStartAddWiredDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, which
    // the throw below turns into a resource name.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) break missingId;
      id = R.id.iv_add_wired_device;
      AppCompatImageView ivAddWiredDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWiredDevice == null) break missingId;
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding titleBar = LayoutAddDeviceAppbarBinding.bind(titleBarView);
      // The cast requires the layout root to be a RelativeLayout; any other root type fails with a
      // ClassCastException.
      return new FragmentStartAddWiredDeviceBinding((RelativeLayout) rootView, btnNext, ivAddWiredDevice, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

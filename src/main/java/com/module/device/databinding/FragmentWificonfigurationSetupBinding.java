/*
 * Binds the fragment_wificonfiguration_setup layout: three ViewStub placeholders and an included
 * app bar held as a LayoutAddDeviceAppbarBinding. inflate creates the root and calls bind. bind
 * finds layout_connecting, layout_successful, layout_failed and title_bar in that order and throws
 * a NullPointerException naming the first absent id. The stubs are held as placeholders, and their
 * content appears only when one of them is inflated.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWificonfigurationSetupBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * A ViewStub removes itself from its parent when inflated. After that, this field still points
     * at the detached stub, and a second inflate on it throws an IllegalStateException.
     */
    @NonNull
    public final ViewStub layoutConnecting;

    @NonNull
    public final ViewStub layoutSuccessful;

    @NonNull
    public final ViewStub layoutFailed;

    @NonNull
    public final LayoutAddDeviceAppbarBinding titleBar;

    public FragmentWificonfigurationSetupBinding(@NonNull RelativeLayout rootLayout,
                                                  @NonNull ViewStub layoutConnecting,
                                                  @NonNull ViewStub layoutSuccessful,
                                                  @NonNull ViewStub layoutFailed,
                                                  @NonNull LayoutAddDeviceAppbarBinding titleBar) {
        this.rootLayout = rootLayout;
        this.layoutConnecting = layoutConnecting;
        this.layoutSuccessful = layoutSuccessful;
        this.layoutFailed = layoutFailed;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static FragmentWificonfigurationSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWificonfigurationSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wificonfiguration_setup, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentWificonfigurationSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The stubs are looked up before the app bar, so an absent stub fails before any nested
      // binding is created.
      id = R.id.layout_connecting;
      ViewStub layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) break missingId;
      id = R.id.layout_successful;
      ViewStub layoutSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessful == null) break missingId;
      id = R.id.layout_failed;
      ViewStub layoutFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailed == null) break missingId;
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding titleBar = LayoutAddDeviceAppbarBinding.bind(titleBarView);
      // The root is cast to RelativeLayout; any other root type fails with a ClassCastException.
      return new FragmentWificonfigurationSetupBinding((RelativeLayout) rootView, layoutConnecting, layoutSuccessful, layoutFailed, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

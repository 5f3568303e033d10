/*
 * Binds the pairing layout, which holds three ViewStubs and an included title bar. The stubs are
 * kept as ViewStub fields, so this binding inflates none of the layouts behind them. A stub's
 * layout appears only once something calls inflate or setVisibility on that stub. inflate loads
 * fragment_pairing and hands it to bind, which checks the three stubs and then title_bar, and it
 * throws naming the first id not found.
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

public final class FragmentPairingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A ViewStub can be inflated only once; afterwards it is gone from the hierarchy, and this field
   * still points to the detached stub.
   */
  @NonNull
  public final ViewStub layoutPairing;

  @NonNull
  public final ViewStub layoutSuccessful;

  @NonNull
  public final ViewStub layoutFailed;

  @NonNull
  public final LayoutAddDeviceAppbarBinding titleBar;

  public FragmentPairingBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub layoutPairing,
      @NonNull ViewStub layoutSuccessful, @NonNull ViewStub layoutFailed,
      @NonNull LayoutAddDeviceAppbarBinding titleBar) {
    this.rootView = rootView;
    this.layoutPairing = layoutPairing;
    this.layoutSuccessful = layoutSuccessful;
    this.layoutFailed = layoutFailed;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; addView attaches it only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pairing, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentPairingBinding bind(@NonNull View rootView) {
    // id is set before each find so the failing id survives the break, for example
    // layout_successful if the second stub is missing.
    int id;
    missingId: {
      id = R.id.layout_pairing;
      ViewStub layoutPairing = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairing == null) break missingId;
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
      return new FragmentPairingBinding((RelativeLayout) rootView, layoutPairing, layoutSuccessful, layoutFailed, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Inflates and binds the time settings layout: an app bar, a settings list and a stub for a
 * loading-failed layout. The flow is inflate detached, optionally add the root to the parent, then
 * bind finds the children by id. getViewStub returns the same stub as layoutLoadingFailed.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTimeSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ViewStub layoutLoadingFailed;

  @NonNull
  public final RecyclerView timeSettingsRv;

  /**
   * The stub comes first and the app bar last, unlike the field order; bind follows this order.
   */
  public FragmentTimeSettingsBinding(@NonNull ViewStub layoutLoadingFailed, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView timeSettingsRv, @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutLoadingFailed = layoutLoadingFailed;
    this.timeSettingsRv = timeSettingsRv;
  }

  /** The loading-failed stub, hidden again when the user retries. */
  @NonNull
  public final ViewStub getViewStub() {
    // Returns the layoutLoadingFailed field itself, so both names refer to one stub.
    return layoutLoadingFailed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added by hand only when asked, so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_time_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSettingsBinding bind(@NonNull View rootView) {
    // Arguments match the constructor: stub, root, list, then the app bar wrapped in its own
    // binding.
    return new FragmentTimeSettingsBinding((ViewStub) rootView.findViewById(R.id.layout_loading_failed),
        (ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.time_settings_rv),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)));
  }
}

/*
 * Gives the change permissions fragment typed access to a save button, a list and the included
 * title bar. bind looks these up by id in that order, turns the title bar view into a
 * LayoutTitleBarBinding, and fails at the first absent id through missing, which always throws.
 */
package com.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.module.device.R;

public final class FragmentChangePermissionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBarBinding titleBarBinding;

  /**
   * actionButton holds btn_save and recyclerView holds recycler_permissions; the names come from
   * this parameter order.
   */
  public FragmentChangePermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull LayoutTitleBarBinding titleBarBinding) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.titleBarBinding = titleBarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return bind(inflater.inflate(R.layout.fragment_change_permissions, null, false));
  }

  /** Looks up each view by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentChangePermissionsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.btn_save;
    MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) return missing(rootView, id);
    id = R.id.recycler_permissions;
    RecyclerView recyclerPermissions = ViewBindings.findChildViewById(rootView, id);
    if (recyclerPermissions == null) return missing(rootView, id);
    id = R.id.title_bar;
    View titleBarView = ViewBindings.findChildViewById(rootView, id);
    if (titleBarView == null) return missing(rootView, id);
    LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);
    // The root must be a RelativeLayout, or this cast throws.
    return new FragmentChangePermissionsBinding((RelativeLayout) rootView, btnSave, recyclerPermissions, titleBar);
  }

  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

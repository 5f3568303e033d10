/*
 * Binds the permission-selection layout to a button, a RecyclerView and an included title bar.
 * inflate loads fragment_select_permissions with no parent and calls bind, which looks up
 * btn_next, recycler_permissions and title_bar in order. Each failed lookup returns through
 * missing, which throws instead of returning. bind therefore yields a binding only when all three
 * views exist.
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

public final class FragmentSelectPermissionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public FragmentSelectPermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull RecyclerView permissionList,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.permissionList = permissionList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add the root to a
    // hierarchy.
    return bind(inflater.inflate(R.layout.fragment_select_permissions, null, false));
  }

  /** Looks up each view by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentSelectPermissionsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.btn_next;
    MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
    // The field button is filled from btn_next, and permissionList below from
    // recycler_permissions.
    if (btnNext == null) return missing(rootView, id);
    id = R.id.recycler_permissions;
    RecyclerView recyclerPermissions = ViewBindings.findChildViewById(rootView, id);
    if (recyclerPermissions == null) return missing(rootView, id);
    id = R.id.title_bar;
    View titleBarView = ViewBindings.findChildViewById(rootView, id);
    if (titleBarView == null) return missing(rootView, id);
    LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);
    return new FragmentSelectPermissionsBinding((RelativeLayout) rootView, btnNext, recyclerPermissions, titleBar);
  }

  /**
   * Generic so that return missing(...) type-checks in a method returning
   * FragmentSelectPermissionsBinding; it always throws, so it never returns a value.
   */
  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Inflates the upgrade layout and binds its app bar, circular progress view and status text. It
 * has a single inflate without a parent, and it checks each required view in turn. When one is
 * missing, it throws with that view's resource name instead of returning a binding.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.fenvatec.R;
import com.obrora.uikit.progress.CircleProgress;

public final class FragmentUpgradeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appbar;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final TextView upgradeStatus;

  public FragmentUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull FenvaTecAppbarBinding appbar, @NonNull CircleProgress progress,
      @NonNull TextView upgradeStatus) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.progress = progress;
    this.upgradeStatus = upgradeStatus;
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and the caller must attach it.
    View root = inflater.inflate(R.layout.fragment_upgrade, null, false);
    // id always holds the view being looked up, so after a failed lookup it names that view in the
    // error.
    int id = R.id.app_bar;
    View appbar = ViewBindings.findChildViewById(root, id);
    if (appbar != null) {
      FenvaTecAppbarBinding binding_appbar = FenvaTecAppbarBinding.bind(appbar);
      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(root, id);
      if (progress != null) {
        id = R.id.upgrade_status;
        TextView upgradeStatus = ViewBindings.findChildViewById(root, id);
        if (upgradeStatus != null) {
          return new FragmentUpgradeBinding((RelativeLayout) root, binding_appbar, progress,
              upgradeStatus);
        }
      }
    }
    // Reached only when a lookup gave null; getResourceName turns the id into its resource name
    // for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

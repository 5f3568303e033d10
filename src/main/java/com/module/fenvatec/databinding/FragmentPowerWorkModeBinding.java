/*
 * Holds the ConstraintLayout root, app bar and list of the fragment_power_work_mode layout.
 * inflate produces an unattached root, adds it to the parent only on request, and lets bind look
 * up the two children by id.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPowerWorkModeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Comes from the id work_mode_appbar, wrapped by FenvaTecAppbarBinding.bind.
     */
    @NonNull
    public final FenvaTecAppbarBinding workModeAppbar;

    @NonNull
    public final RecyclerView workModeRv;

    /**
     * Argument order is root, app bar, list, the same as bind.
     */
    public FragmentPowerWorkModeBinding(@NonNull ConstraintLayout rootView, @NonNull FenvaTecAppbarBinding workModeAppbar, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.workModeAppbar = workModeAppbar;
        this.workModeRv = rv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) this.rootView;
    }

  @NonNull
  public static FragmentPowerWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerWorkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_power_work_mode, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerWorkModeBinding bind(@NonNull View rootView) {
    // A missing work_mode_rv id reaches the constructor as null.
    return new FragmentPowerWorkModeBinding((ConstraintLayout) rootView,
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.work_mode_appbar)),
        (RecyclerView) rootView.findViewById(R.id.work_mode_rv));
  }
}

/*
 * Holds the views of the fragment_velle_nex layout: app bar, loading-failed stub, settings area,
 * schedule list, switch and tint layout under a ConstraintLayout root. Both inflate overloads end
 * in bind, which looks up each child with findViewById, casts it, and wraps the app bar through
 * FenvaTecAppbarBinding.bind. getTipView gives the same stub as the layoutLoadingFailed field.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentVelleNexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final ViewStub layoutLoadingFailed;

    @NonNull
    public final View layoutSettings;

    @NonNull
    public final RecyclerView rvSchedules;

    @NonNull
    public final SwitchCompat switchMotionDetection;

    @NonNull
    public final ConstraintLayout tint;

    /**
     * Argument order is settings, stub, switch, root, tint, list, app bar, as bind passes them.
     * rootView and tint share a type, so swapping them still compiles.
     */
    public FragmentVelleNexBinding(@NonNull View settings, @NonNull ViewStub loading, @NonNull SwitchCompat switchMotionDetection, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout tint, @NonNull RecyclerView schedules, @NonNull FenvaTecAppbarBinding appBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.layoutLoadingFailed = loading;
        this.layoutSettings = settings;
        this.rvSchedules = schedules;
        this.switchMotionDetection = switchMotionDetection;
        this.tint = tint;
    }

    /** The loading-failed stub, hidden again when the user retries. */
    @NonNull
    public final ViewStub getTipView() {
        return this.layoutLoadingFailed;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) this.rootView;
    }

  @NonNull
  public static FragmentVelleNexBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelleNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the returned root is the layout itself.
    View root = inflater.inflate(R.layout.fragment_velle_nex, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelleNexBinding bind(@NonNull View rootView) {
    // No lookup is null-checked, and each cast fails with ClassCastException on a view of another
    // class. layoutSettings is not cast.
    return new FragmentVelleNexBinding(rootView.findViewById(R.id.layout_settings),
        (ViewStub) rootView.findViewById(R.id.layout_loading_failed),
        (SwitchCompat) rootView.findViewById(R.id.switch_motion_detection),
        (ConstraintLayout) rootView,
        (ConstraintLayout) rootView.findViewById(R.id.tint),
        (RecyclerView) rootView.findViewById(R.id.rv_schedules),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)));
  }
}

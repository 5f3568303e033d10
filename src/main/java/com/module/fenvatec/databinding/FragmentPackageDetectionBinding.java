/*
 * Holds the root, app bar, loading-failed stub and list of the fragment_package_detection layout.
 * The inflate overloads produce an unattached root, optionally add it to the parent, and call
 * bind, which finds the children by id. getTipView returns the same stub field.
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

public final class FragmentPackageDetectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final ViewStub layoutLoadingFailed;

    @NonNull
    public final RecyclerView packageDetectionRv;

    /**
     * The stub comes first and the root second, in the order bind supplies them.
     */
    public FragmentPackageDetectionBinding(@NonNull ViewStub loading, @NonNull ConstraintLayout rootView2, @NonNull RecyclerView rv, @NonNull FenvaTecAppbarBinding appBar) {
        this.rootView = rootView2;
        this.appBar = appBar;
        this.layoutLoadingFailed = loading;
        this.packageDetectionRv = rv;
    }

    /** The loading-failed stub, hidden again when the user retries. */
    @NonNull
    public final ViewStub getTipView() {
        return this.layoutLoadingFailed;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static FragmentPackageDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_package_detection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageDetectionBinding bind(@NonNull View rootView) {
    // The list comes from package_detection_rv. No lookup here is null-checked, and a wrong view
    // type fails at its cast.
    return new FragmentPackageDetectionBinding((ViewStub) rootView.findViewById(R.id.layout_loading_failed),
        (ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.package_detection_rv),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)));
  }
}

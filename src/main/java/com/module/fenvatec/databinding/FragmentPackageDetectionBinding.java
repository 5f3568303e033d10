package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with the package detection list, the app bar and the loading-failed stub.
 */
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
     * The stub comes first and the ConstraintLayout root second, which differs from the field
     * order.
     */
    public FragmentPackageDetectionBinding(@NonNull ViewStub loading, @NonNull ConstraintLayout rootView2, @NonNull RecyclerView rv, @NonNull FenvaTecAppbarBinding appBar) {
        this.rootView = rootView2;
        this.appBar = appBar;
        this.layoutLoadingFailed = loading;
        this.packageDetectionRv = rv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

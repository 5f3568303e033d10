package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with the app bar and the power work mode list under a ConstraintLayout root.
 */
public final class FragmentPowerWorkModeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final RecyclerView powerWorkModelRv;

    /**
     * Arguments follow field order: root, app bar, list.
     */
    public FragmentPowerWorkModeBinding(@NonNull ConstraintLayout rootView, @NonNull FenvaTecAppbarBinding appBar, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.powerWorkModelRv = rv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) this.rootView;
    }
}

package com.client.doorbell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The activity binding. appBar is the nested binding for the included app bar, and contentLayout
 * is a separate ConstraintLayout from the root.
 */
public final class DoorbellActivityBinding implements ViewBinding {

    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootView;

    public DoorbellActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

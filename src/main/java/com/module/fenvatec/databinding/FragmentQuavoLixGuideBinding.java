package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding with the app bar and a next button under a ConstraintLayout root.
 */
public final class FragmentQuavoLixGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final MaterialButton next;

    /**
     * Arguments follow field order: root, app bar, button.
     */
    public FragmentQuavoLixGuideBinding(@NonNull ConstraintLayout rootView2, @NonNull FenvaTecAppbarBinding appBar, @NonNull MaterialButton next) {
        this.rootView = rootView2;
        this.appBar = appBar;
        this.next = next;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) this.rootView;
    }
}

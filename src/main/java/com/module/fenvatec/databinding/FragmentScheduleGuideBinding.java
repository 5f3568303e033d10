package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

/**
 * View binding with a ViewPager, a checkBox, a LinearLayout row, a next button and the app bar
 * under a ConstraintLayout root.
 */
public final class FragmentScheduleGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ViewPager pager;

    /**
     * Arguments follow field order; the LinearLayout passed as llBoon is stored as
     * contentLayout.
     */
    public FragmentScheduleGuideBinding(@NonNull ConstraintLayout rootView2, @NonNull FenvaTecAppbarBinding appBar, @NonNull MaterialButton nextBtn, @NonNull CheckBox cb, @NonNull LinearLayout llBoon, @NonNull ViewPager pager) {
        this.rootView = rootView2;
        this.appBar = appBar;
        this.actionButton = nextBtn;
        this.checkBox = cb;
        this.contentLayout = llBoon;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) this.rootView;
    }
}

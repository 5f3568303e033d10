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
 * View binding with a ViewPager, a checkbox, a LinearLayout row, a next button and the app bar
 * under a ConstraintLayout root.
 */
public final class FragmentScheduleGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final MaterialButton btNext;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final LinearLayout llAllowInviteCode;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Arguments follow field order; the LinearLayout passed as llBoon is stored as
     * llAllowInviteCode.
     */
    public FragmentScheduleGuideBinding(@NonNull ConstraintLayout rootView2, @NonNull FenvaTecAppbarBinding appBar, @NonNull MaterialButton nextBtn, @NonNull CheckBox cb, @NonNull LinearLayout llBoon, @NonNull ViewPager pager) {
        this.rootView = rootView2;
        this.appBar = appBar;
        this.btNext = nextBtn;
        this.checkbox = cb;
        this.llAllowInviteCode = llBoon;
        this.viewpager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) this.rootView;
    }
}

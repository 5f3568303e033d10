package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with three LinearLayout sections, two radio groups, a footer, a scroll view and a
 * loading stub under a ConstraintLayout root.
 */
public final class FragmentNightVisionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final RadioGroup firstRadioGroup;

    @NonNull
    public final TextView footer;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final View line;

    @NonNull
    public final RadioGroup secondRadioGroup;

    @NonNull
    public final LinearLayout secondlayout;

    @NonNull
    public final ScrollView sv;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout thirdlayout;

    @NonNull
    public final ViewStub viewStubLoading;

    /**
     * Thirteen arguments in an order unlike the fields. Four LinearLayouts, two RadioGroups and
     * two TextViews share types, so a swapped pair compiles and binds the wrong view without any
     * error.
     */
    public FragmentNightVisionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout fistLayout, @NonNull LinearLayout secondLayout, @NonNull View line, @NonNull TextView textView, @NonNull ViewStub loading, @NonNull RadioGroup firstGroup, @NonNull RadioGroup secondGroup, @NonNull LinearLayout thirdLayout, @NonNull ScrollView scrollView, @NonNull FenvaTecAppbarBinding appBar, @NonNull LinearLayout footerLayout, @NonNull TextView footer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.firstLayout = fistLayout;
        this.firstRadioGroup = firstGroup;
        this.footer = footer;
        this.footerLayout = footerLayout;
        this.line = line;
        this.secondRadioGroup = secondGroup;
        this.secondlayout = secondLayout;
        this.sv = scrollView;
        this.textView = textView;
        this.thirdlayout = thirdLayout;
        this.viewStubLoading = loading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) this.rootView;
    }
}

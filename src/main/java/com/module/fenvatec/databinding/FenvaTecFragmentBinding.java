package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the settings fragment: the app bar include, the root layout and the settings list.
 */
public abstract class FenvaTecFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FenvaTecAppbarBinding appbar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView settingList;
    public FenvaTecFragmentBinding(Object _bindingComponent, View _root
        , FenvaTecAppbarBinding appbar
        , ConstraintLayout rootLayout
        , RecyclerView settingList
    ) {
        // Zero observed local fields, so nothing in this layout is watched for LiveData changes.
        super(_bindingComponent, _root, 0);
        this.appbar = appbar;
        this.rootLayout = rootLayout;
        this.settingList = settingList;
    }

    public static final int layoutId = 0;
}

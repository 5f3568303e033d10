package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with the notification list, the app bar and the stub shown when loading fails,
 * under a ConstraintLayout root.
 */
public final class FragmentMobileNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final ViewStub layoutLoadingFailed;

    @NonNull
    public final RecyclerView mobileNotificationRv;

    /**
     * The ViewStub comes first and the root second, even though the stub's parameter is named
     * rootView.
     */
    public FragmentMobileNotificationBinding(@NonNull ViewStub rootView, @NonNull ConstraintLayout rootView2, @NonNull RecyclerView rv, @NonNull FenvaTecAppbarBinding appBar) {
        this.rootView = rootView2;
        this.appBar = appBar;
        this.layoutLoadingFailed = rootView;
        this.mobileNotificationRv = rv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

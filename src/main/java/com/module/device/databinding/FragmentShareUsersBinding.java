/*
 * Holds direct references to seven views of one screen: a cancel button, a share button, a
 * select-all check box, an empty-state ConstraintLayout, a SwipeRefreshLayout, a RecyclerView and
 * the root SwipeRefreshLayout. The constructor is the way to build it, and callers then read the
 * public final fields. getRoot returns the root layout, as the ViewBinding contract requires.
 */
package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentShareUsersBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootLayout;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final AppCompatCheckBox selectAllCheckBox;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView userList;

    /**
     * Arguments are stored by position. rootLayout and refreshLayout share a type, so a swapped
     * pair still compiles, and nothing here stops the same layout from being passed for both.
     */
    public FragmentShareUsersBinding(@NonNull SwipeRefreshLayout rootLayout,
                                      @NonNull AppCompatButton cancelButton,
                                      @NonNull MaterialButton shareButton,
                                      @NonNull AppCompatCheckBox selectAllCheckBox,
                                      @NonNull ConstraintLayout emptyLayout,
                                      @NonNull SwipeRefreshLayout refreshLayout,
                                      @NonNull RecyclerView userList) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.shareButton = shareButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.userList = userList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}

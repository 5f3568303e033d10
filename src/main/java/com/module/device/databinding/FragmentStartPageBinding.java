/*
 * Holds references to a root SwipeRefreshLayout, an action button and a second SwipeRefreshLayout,
 * all set once through the constructor; getRoot returns the root layout.
 */
package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentStartPageBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final SwipeRefreshLayout pageRefreshLayout;

    /**
     * rootLayout and pageRefreshLayout share a type, so the compiler does not check their order,
     * and nothing stops both from being the same object.
     */
    public FragmentStartPageBinding(@NonNull SwipeRefreshLayout rootLayout,
                                     @NonNull MaterialButton actionButton,
                                     @NonNull SwipeRefreshLayout pageRefreshLayout) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.pageRefreshLayout = pageRefreshLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}

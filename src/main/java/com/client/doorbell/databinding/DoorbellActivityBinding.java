/*
 * Inflates or binds the doorbell activity layout. It finds the app-bar include and the content
 * FrameLayout, and binds the include through AppBarBinding.bind.
 */
package com.client.doorbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.client.doorbell.R;

/**
 * View binding of doorbell_activity.xml: the included app bar and the content container the
 * pages are shown in.
 */
public final class DoorbellActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarBinding appBarLayout;

    @NonNull
    public final FrameLayout content;

    /**
     * Private, so instances come only from inflate or bind, which guarantee both views were found.
     */
    private DoorbellActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBarLayout, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoorbellActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false means the root is not attached anywhere. The
        // caller adds it, for example through setContentView.
        return bind(inflater.inflate(R.layout.doorbell_activity, null, false));
    }

    /** Throws NullPointerException naming the id when a view is missing from the layout. */
    @NonNull
    public static DoorbellActivityBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception names the first view that was not found.
        int id = R.id.app_bar_layout;
        View appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            // This can throw its own NullPointerException, naming a missing child inside the app
            // bar, before the content lookup is reached.
            AppBarBinding appBarBinding = AppBarBinding.bind(appBarLayout);
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                return new DoorbellActivityBinding((ConstraintLayout) rootView, appBarBinding, content);
            }
        }
        // Reached if either the app bar or the content view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The app bar, as the doorbell handlers name it. */
    public AppBarBinding getAppBar() {
        return appBarLayout;
    }
}

/*
 * Holds the app bar, loading-failed stub and list of the fragment_recording layout. It checks
 * every lookup: the two-argument inflate finds each required child with
 * ViewBindings.findChildViewById and throws if one is absent. The three-argument overload builds
 * the binding first and only then attaches the root. getLoadFailedView returns the stub field.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.fenvatec.R;

public final class FragmentRecordingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final ViewStub stub;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Order is stub, root, list, app bar, as inflate passes them.
     */
    public FragmentRecordingBinding(@NonNull ViewStub loading, @NonNull ConstraintLayout rootView2, @NonNull RecyclerView rv, @NonNull FenvaTecAppbarBinding appBar) {
        this.rootView = rootView2;
        this.appBar = appBar;
        this.stub = loading;
        this.recyclerView = rv;
    }

    /** The loading-failed stub, hidden again when the user retries. */
    @NonNull
    public final ViewStub getLoadFailedView() {
        return this.stub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_recording, parent, false);
        // viewId always holds the id being looked up, so a failure message names the first missing
        // view. Example: with the app bar present but no stub, viewId is left at
        // layout_loading_failed.
        int viewId = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(root, viewId);
        if (appBar != null) {
            FenvaTecAppbarBinding appBarBinding = FenvaTecAppbarBinding.bind(appBar);
            viewId = R.id.layout_loading_failed;
            ViewStub loading = (ViewStub) ViewBindings.findChildViewById(root, viewId);
            if (loading != null) {
                // The list is found under record_rv.
                viewId = R.id.record_rv;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, viewId);
                if (recyclerView != null) {
                    return new FragmentRecordingBinding(loading, (ConstraintLayout) root, recyclerView, appBarBinding);
                }
            }
        }
        // Reached only when a lookup returned null; the message uses the resource name of viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Binding first means a missing view throws before anything is added to the parent. The parent
    // must be non-null when attachToParent is true.
    FragmentRecordingBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}

/*
 * Binds the web view fragment layout: a LinearLayout root with an app bar include, a view stub, a
 * progress bar and a frame container. Both inflate overloads create the tree and call bind. bind
 * resolves the children in a fixed order inside a labeled block, and any null lookup breaks out to
 * one shared error path. The app bar is bound as soon as it is found, so its own missing children
 * are reported before this layout's later ones.
 */
package com.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.base.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutWebViewAppbarBinding appBar;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout container;

  public FragmentWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWebViewAppbarBinding appBar, @NonNull ViewStub stub,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.stub = stub;
    this.progressBar = progressBar;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root receives no parent layout parameters and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the error below reports the first one missing
    int id;
    // A break jumps past the block to the error below; a full pass returns from inside the block,
    // so the throw runs only on a miss.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding here can throw for a missing app bar child before the stub is ever looked up.
      LayoutWebViewAppbarBinding binding_appBar = LayoutWebViewAppbarBinding.bind(appBar);

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new FragmentWebViewBinding((LinearLayout) rootView, binding_appBar, stub, progressBar,
          container);
    }
    // The message carries the full resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.module.base.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a web page screen: an app bar, an on-demand stub, a progress bar and a
 * FrameLayout container. It has no web view field.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutWebViewAppbarBinding appBar;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The FrameLayout that receives the page content.
   */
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
}

/*
 * Binds the PDF loader fragment layout: a LinearLayout root holding the app bar include, a stub
 * for the load failure view, a content layout, a progress bar and a PdfView. inflate builds the
 * tree and delegates to bind. bind looks up each required child by id in a fixed order and wraps
 * the app bar in its own binding. The first child that cannot be found stops the chain, and its
 * resource name is reported in a NullPointerException.
 */
package com.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.base.R;

import com.module.pdfloader.PdfView;

public final class FragmentPdfLoaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutWebViewAppbarBinding appbar;

  @NonNull
  public final ViewStub layoutLoadingFailed;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PdfView pdfView;

  public FragmentPdfLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWebViewAppbarBinding appbar, @NonNull ViewStub layoutLoadingFailed,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull PdfView pdfView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutLoadingFailed = layoutLoadingFailed;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached so the parent only lends layout parameters; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfLoaderBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failed step it names the missing view; for
    // example, if the content layout is absent, id is still R.id.content_layout when the chain
    // stops.
    int id = R.id.appbar;
    View appbar = ViewBindings.findChildViewById(rootView, id);
    if (appbar != null) {
      id = R.id.layout_loading_failed;
      ViewStub layoutLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingFailed != null) {
        id = R.id.content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
          id = R.id.progress_bar;
          ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
          if (progressBar != null) {
            id = R.id.pdf_view;
            PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView != null) {
              // LayoutWebViewAppbarBinding.bind checks the app bar's own children and throws its
              // own error if one is missing. The root is cast to LinearLayout only after all five
              // lookups succeed.
              return new FragmentPdfLoaderBinding((LinearLayout) rootView,
                  LayoutWebViewAppbarBinding.bind(appbar), layoutLoadingFailed, contentLayout,
                  progressBar, pdfView);
            }
          }
        }
      }
    }
    // This is reached only when one of the nested lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.module.base.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.module.pdfloader.PdfView;

/**
 * View binding for the PDF screen: an app bar, an on-demand stub, a content area with a progress
 * bar, and the PDF view.
 */
public final class FragmentPdfLoaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the included app bar's own binding, not a view.
   */
  @NonNull
  public final LayoutWebViewAppbarBinding appBar;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so after that this field no longer
   * refers to an attached view.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PdfView pdfView;

  public FragmentPdfLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWebViewAppbarBinding appBar, @NonNull ViewStub stub,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull PdfView pdfView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.stub = stub;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package com.module.personcenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.module.personcenter.customview.SelectItemTabLayout;

/**
 * The tab layout is a SelectItemTabLayout, not the TapsMenu exposed by SelectItemTapLayoutBinding.
 */
public final class UploadLogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PersonCenterAppbarBinding appbar;

  @NonNull
  public final SelectItemTabLayout tabLayout;

  /**
   * Stores the arguments without checking them.
   */
  public UploadLogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PersonCenterAppbarBinding appbar, @NonNull SelectItemTabLayout tabLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

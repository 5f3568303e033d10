/*
 * Binds the upload_log_fragment layout: a LinearLayout root with an app bar, wrapped by
 * PersonCenterAppbarBinding, and a SelectItemTabLayout. Only the three-argument inflate is
 * offered; it passes the inflated view to bind, which checks app_bar and then tablet_upload_log
 * and throws NullPointerException naming the first one absent.
 */
package com.module.personcenter.databinding;

import com.module.personcenter.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.module.personcenter.customview.SelectItemTabLayout;

public final class UploadLogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PersonCenterAppbarBinding appbar;

  @NonNull
  public final SelectItemTabLayout tabLayout;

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

  @NonNull
  public static UploadLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.upload_log_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadLogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }
      // Errors inside the app bar are raised by the nested bind with that inner view's id, before
      // tablet_upload_log is checked.
      PersonCenterAppbarBinding appbar = PersonCenterAppbarBinding.bind(appbarView);

      id = R.id.tablet_upload_log;
      SelectItemTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UploadLogFragmentBinding((LinearLayout) rootView, appbar, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

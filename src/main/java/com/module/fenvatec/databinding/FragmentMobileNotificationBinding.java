/*
 * Holds the views of the fragment_mobile_notification layout: the root, app bar, loading-failed
 * stub and notification list. inflate produces an unattached root, optionally adds it to the
 * parent, and passes it to bind, which looks up each child by id. getStub is a second way to reach
 * the same stub field.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMobileNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final ViewStub layoutLoadingFailed;

    @NonNull
    public final RecyclerView mobileNotificationRv;

    /**
     * Despite its name, the first parameter is the ViewStub stored as layoutLoadingFailed;
     * rootView2 is the real root. bind passes the arguments in this order.
     */
    public FragmentMobileNotificationBinding(@NonNull ViewStub rootView, @NonNull ConstraintLayout rootView2, @NonNull RecyclerView rv, @NonNull FenvaTecAppbarBinding appBar) {
        this.rootView = rootView2;
        this.appBar = appBar;
        this.layoutLoadingFailed = rootView;
        this.mobileNotificationRv = rv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static FragmentMobileNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached, so the returned root is the layout itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_mobile_notification, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileNotificationBinding bind(@NonNull View rootView) {
    // No lookup is null-checked: a missing id gives null, and a wrong view class throws at its
    // cast.
    return new FragmentMobileNotificationBinding((ViewStub) rootView.findViewById(R.id.layout_loading_failed),
        (ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.mobile_notification_rv),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)));
  }

  /** The loading-failed stub, under the name the handlers use. */
  @NonNull
  public ViewStub getStub() {
    return layoutLoadingFailed;
  }
}

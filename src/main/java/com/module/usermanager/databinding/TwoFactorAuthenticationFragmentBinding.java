/*
 * Ties the two-factor authentication layout to typed view fields. `inflate` builds the view tree
 * from `R.layout.two_factor_authentication_fragment` and hands it to `bind`. `bind` looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. The constructor then stores the views so callers can reach them
 * directly, with `getRoot` returning the outer `ConstraintLayout`.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.module.usermanager.R;
import com.obrora.uikit.switcher.CustomSwitch;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * Two-factor authentication screen: app bar, account email, "read more" link, the phone list and
 * the on/off switch. Fields are named after the layout ids.
 */
public final class TwoFactorAuthenticationFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar layout; it wraps the view found under `R.id.app_bar`
   * rather than a single widget.
   */
  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final AppCompatTextView authenticationEmailAddressTx;

  @NonNull
  public final UnderlineTextView authenticationReadMore;

  @NonNull
  public final RecyclerView authenticationRecycler;

  @NonNull
  public final CustomSwitch authenticationSwitch;

  public TwoFactorAuthenticationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarBinding appBar,
      @NonNull AppCompatTextView authenticationEmailAddressTx,
      @NonNull UnderlineTextView authenticationReadMore,
      @NonNull RecyclerView authenticationRecycler,
      @NonNull CustomSwitch authenticationSwitch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.authenticationEmailAddressTx = authenticationEmailAddressTx;
    this.authenticationReadMore = authenticationReadMore;
    this.authenticationRecycler = authenticationRecycler;
    this.authenticationSwitch = authenticationSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the same view passed to `bind`, cast to `ConstraintLayout` there, so it is what a
    // caller attaches to a container or sets as content.
    return rootView;
  }

  @NonNull
  public static TwoFactorAuthenticationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false for attach mean the inflated tree is added to nothing; the caller
    // must add `getRoot()` to a container itself.
    return bind(inflater.inflate(R.layout.two_factor_authentication_fragment, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static TwoFactorAuthenticationFragmentBinding bind(@NonNull View rootView) {
    // `id` is reassigned before every lookup, so after a break it still holds the id whose view
    // was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The app bar's own children are bound inside this call, so any lookups it needs happen
      // there and not in this method.
      LayoutAppbarBinding appBar = LayoutAppbarBinding.bind(appBarView);
      id = R.id.authentication_email_address_tx;
      AppCompatTextView authenticationEmailAddressTx = ViewBindings.findChildViewById(rootView, id);
      if (authenticationEmailAddressTx == null) {
        break missingId;
      }
      id = R.id.authentication_read_more;
      UnderlineTextView authenticationReadMore = ViewBindings.findChildViewById(rootView, id);
      if (authenticationReadMore == null) {
        break missingId;
      }
      id = R.id.authentication_recycler;
      RecyclerView authenticationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (authenticationRecycler == null) {
        break missingId;
      }
      id = R.id.authentication_switch;
      CustomSwitch authenticationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (authenticationSwitch == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // `ConstraintLayout`, otherwise a `ClassCastException` is thrown here.
      return new TwoFactorAuthenticationFragmentBinding((ConstraintLayout) rootView, appBar, authenticationEmailAddressTx, authenticationReadMore, authenticationRecycler, authenticationSwitch);
    }
    // Only a `break` gets here. For example, if the recycler is absent, `id` was last set to
    // `R.id.authentication_recycler`, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

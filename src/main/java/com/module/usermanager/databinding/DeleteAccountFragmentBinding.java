/*
 * Binds the delete-account layout. inflate builds it with no parent. bind finds the included app
 * bar and wraps it in its own binding, then finds the delete button and the email text. It then
 * builds the binding on the ConstraintLayout root. The first id not found ends in a
 * NullPointerException naming it.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.module.usermanager.R;

/**
 * Delete-account screen: app bar, the account email and the delete button. Fields are named after
 * the layout ids.
 */
public final class DeleteAccountFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final AppCompatButton btnDeleteAccount;

  /**
   * Typed as AppCompatTextView, so the view under tv_account_email must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvAccountEmail;

  public DeleteAccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarBinding appBar,
      @NonNull AppCompatButton btnDeleteAccount,
      @NonNull AppCompatTextView tvAccountEmail) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDeleteAccount = btnDeleteAccount;
    this.tvAccountEmail = tvAccountEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the root is returned detached, for the caller to place.
    return bind(inflater.inflate(R.layout.delete_account_fragment, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static DeleteAccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // This nested bind throws for a missing app bar child before btn_delete_account is checked.
      LayoutAppbarBinding appBar = LayoutAppbarBinding.bind(appBarView);
      id = R.id.btn_delete_account;
      AppCompatButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }
      id = R.id.tv_account_email;
      AppCompatTextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmail == null) {
        break missingId;
      }
      return new DeleteAccountFragmentBinding((ConstraintLayout) rootView, appBar, btnDeleteAccount, tvAccountEmail);
    }
    // Only a break gets here, and id is the failed lookup: for example app_bar if the included bar
    // is absent, which stops every later check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one settings row whose FrameLayout root holds a custom switch, an image and a text label.
 * bind finds each child by id and treats the root as the list container. It then either returns a
 * filled binding or throws, naming the first id it could not find.
 */
package com.module.usermanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.module.usermanager.R;
import com.obrora.uikit.switcher.CustomSwitch;

/**
 * Row of the account settings list; the root is the row itself. Fields are named after the layout
 * ids.
 */
public final class AccountSettingListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomSwitch fingerPrintSwitch;

  @NonNull
  public final FrameLayout flAccountSettingList;

  @NonNull
  public final ImageView goToIv;

  @NonNull
  public final TextView itemIntroduceTv;

  public AccountSettingListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSwitch fingerPrintSwitch,
      @NonNull FrameLayout flAccountSettingList,
      @NonNull ImageView goToIv,
      @NonNull TextView itemIntroduceTv) {
    this.rootView = rootView;
    this.fingerPrintSwitch = fingerPrintSwitch;
    this.flAccountSettingList = flAccountSettingList;
    this.goToIv = goToIv;
    this.itemIntroduceTv = itemIntroduceTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static AccountSettingListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out with id still
    // holding the id that failed, and only a pass that finds all three views reaches the return.
    missingId: {
      id = R.id.finger_print_switch;
      CustomSwitch fingerPrintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintSwitch == null) {
        break missingId;
      }
      // No lookup here: the container is the root itself, so it can't be missing, but a root that
      // isn't a FrameLayout throws ClassCastException before go_to_iv is checked.
      FrameLayout flAccountSettingList = (FrameLayout) rootView;
      id = R.id.go_to_iv;
      ImageView goToIv = ViewBindings.findChildViewById(rootView, id);
      if (goToIv == null) {
        break missingId;
      }
      id = R.id.item_introduce_tv;
      TextView itemIntroduceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroduceTv == null) {
        break missingId;
      }
      return new AccountSettingListBinding((FrameLayout) rootView, fingerPrintSwitch, flAccountSettingList, goToIv, itemIntroduceTv);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name,
    // so the message shows, for example, item_introduce_tv rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

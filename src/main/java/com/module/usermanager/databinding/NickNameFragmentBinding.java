/*
 * Binds the nickname-editing layout. inflate creates it with no parent. bind finds the included
 * app bar and wraps it in its own binding, then finds the nickname input, the save button and the
 * error tip. It then builds the binding on the LinearLayout root. A missing id ends in a
 * NullPointerException naming it.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.module.usermanager.R;
import com.obrora.uikit.edittext.CustomEditText;

/**
 * Nickname editor: app bar, the nickname input, the save button and the error tip. Fields are
 * named after the layout ids.
 */
public final class NickNameFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appBar;

  /**
   * A CustomEditText from the uikit library, not a CustomEditLayout as on the login screens, so
   * the layout must declare that type under nickname_edit.
   */
  @NonNull
  public final CustomEditText nicknameEdit;

  @NonNull
  public final AppCompatButton saveTv;

  @NonNull
  public final TextView textinputErrorTip;

  public NickNameFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarBinding appBar,
      @NonNull CustomEditText nicknameEdit,
      @NonNull AppCompatButton saveTv,
      @NonNull TextView textinputErrorTip) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.nicknameEdit = nicknameEdit;
    this.saveTv = saveTv;
    this.textinputErrorTip = textinputErrorTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NickNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns the root detached, and bind runs on it directly.
    return bind(inflater.inflate(R.layout.nick_name_fragment, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static NickNameFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // A missing child of the app bar throws from here, so nickname_edit and the later ids are
      // never checked in that case.
      LayoutAppbarBinding appBar = LayoutAppbarBinding.bind(appBarView);
      id = R.id.nickname_edit;
      CustomEditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }
      id = R.id.save_tv;
      AppCompatButton saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }
      id = R.id.textinput_error_tip;
      TextView textinputErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (textinputErrorTip == null) {
        break missingId;
      }
      return new NickNameFragmentBinding((LinearLayout) rootView, appBar, nicknameEdit, saveTv, textinputErrorTip);
    }
    // Only a break reaches this; for example, textinput_error_tip is reported when it alone is
    // absent, since all earlier checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

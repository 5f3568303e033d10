package com.module.usermanager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.edittext.CustomEditText;

/**
 * Nickname editor binding under a LinearLayout root. All fields are final and set once.
 */
public final class NickNameFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final CustomEditText nickNameInput;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextView hintText;

  /**
   * Each parameter has a distinct type apart from the root, so misordering the arguments fails to
   * compile rather than binding the wrong view.
   */
  public NickNameFragmentBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppbarBinding appBar,
      @NonNull CustomEditText nickNameInput,
      @NonNull AppCompatButton saveButton, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.nickNameInput = nickNameInput;
    this.saveButton = saveButton;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

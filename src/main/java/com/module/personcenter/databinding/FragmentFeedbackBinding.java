package com.module.personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditText;

/**
 * Binds every view of the feedback screen. All fields are final, marked non-null and set once in
 * the constructor, so a view added to the layout needs both a field and a constructor argument.
 * Constructor arguments are positional and several share a type, so swapping two image views or
 * two text views still compiles but wires the wrong view. appbar is a nested binding whose views
 * are reached through it.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PersonCenterAppbarBinding appbar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatCheckBox checkBoxOne;

  @NonNull
  public final AppCompatCheckBox checkBoxTwo;

  @NonNull
  public final CustomEditText contentInput;

  @NonNull
  public final CustomEditText contactInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatImageView addPictureIcon;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView leftArrowIcon;

  @NonNull
  public final AppCompatImageView rightArrowIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatImageView sendIcon;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatTextView submitText;

  public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull PersonCenterAppbarBinding appbar, @NonNull MaterialButton submitButton,
      @NonNull AppCompatCheckBox checkBoxOne, @NonNull AppCompatCheckBox checkBoxTwo,
      @NonNull CustomEditText contentInput, @NonNull CustomEditText contactInput,
      @NonNull AppCompatEditText phoneInput, @NonNull AppCompatImageView addPictureIcon,
      @NonNull AppCompatImageView cameraIcon, @NonNull AppCompatImageView deleteIcon,
      @NonNull AppCompatImageView leftArrowIcon, @NonNull AppCompatImageView rightArrowIcon,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView helpIcon,
      @NonNull AppCompatImageView sendIcon, @NonNull RecyclerView pictureList,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView counterText, @NonNull AppCompatTextView submitText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.submitButton = submitButton;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.contentInput = contentInput;
    this.contactInput = contactInput;
    this.phoneInput = phoneInput;
    this.addPictureIcon = addPictureIcon;
    this.cameraIcon = cameraIcon;
    this.deleteIcon = deleteIcon;
    this.leftArrowIcon = leftArrowIcon;
    this.rightArrowIcon = rightArrowIcon;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.sendIcon = sendIcon;
    this.pictureList = pictureList;
    this.titleText = titleText;
    this.hintText = hintText;
    this.counterText = counterText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

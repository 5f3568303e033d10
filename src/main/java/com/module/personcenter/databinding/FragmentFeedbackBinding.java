/*
 * Inflates fragment_feedback and binds its twenty views. bind looks up a fixed list of ids, stops
 * at the first missing one with a NullPointerException, and hands the views by position to the
 * constructor. The constructor stores each view in a field with a general name, then copies most
 * of them into a second field named after the view's id, so each pair refers to one view object.
 * counterText, submitText and the appbar binding have only one name.
 */
package com.module.personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.module.personcenter.R;
import com.obrora.uikit.edittext.CustomEditText;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root to it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding made from the view with the appbar id, not that view itself.
   */
  @NonNull
  public final PersonCenterAppbarBinding appbar;

  /**
   * The general names do not follow the ids. contentInput holds ce_contact_email, contactInput
   * holds ce_nickname and phoneInput holds et_feedback_content. addPictureIcon through closeIcon
   * hold iv_picture1 through iv_delete_picture3, and helpIcon and sendIcon hold iv_app_logs and
   * iv_app_devices_logs. pictureList holds recycler_device_log, and titleText and hintText hold
   * the two error texts.
   */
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

  /**
   * Filled from counter_text; like submitText below, it has no second name.
   */
  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatTextView submitText;

  // The names FeedbackFragment uses, each for the same view as the positional field noted.
  @NonNull
  public final MaterialButton btnSubmit; // submitButton

  @NonNull
  public final AppCompatCheckBox cbAppDevicesLogs; // checkBoxOne

  /**
   * cbAppLogs and appLogCheckBox both point to the cb_app_logs checkbox, so a change made through
   * either shows in the other.
   */
  @NonNull
  public final AppCompatCheckBox cbAppLogs; // checkBoxTwo

  @NonNull
  public final AppCompatCheckBox appLogCheckBox; // checkBoxTwo

  @NonNull
  public final CustomEditText ceNickname; // contactInput (the "name" of the feedback)

  @NonNull
  public final CustomEditText ceContactEmail; // contentInput (the "email" of the feedback)

  @NonNull
  public final AppCompatEditText etFeedbackContent; // phoneInput (the "content" of the feedback)

  @NonNull
  public final AppCompatImageView ivPicture1; // addPictureIcon

  @NonNull
  public final AppCompatImageView ivPicture2; // cameraIcon

  @NonNull
  public final AppCompatImageView ivPicture3; // deleteIcon

  @NonNull
  public final AppCompatImageView ivDeletePicture1; // leftArrowIcon

  @NonNull
  public final AppCompatImageView ivDeletePicture2; // rightArrowIcon

  @NonNull
  public final AppCompatImageView ivDeletePicture3; // closeIcon

  @NonNull
  public final AppCompatImageView ivAppLogs; // helpIcon

  @NonNull
  public final AppCompatImageView ivAppDevicesLogs; // sendIcon

  @NonNull
  public final RecyclerView recyclerDeviceLog; // pictureList

  @NonNull
  public final AppCompatTextView tvNicknameError; // titleText

  @NonNull
  public final AppCompatTextView tvEmailError; // hintText

  /**
   * Argument order must match the order of the ids in bind, which passes views by index.
   */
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
    // These copy references only, so no view is duplicated and each alias stays in step with its
    // general-name field.
    this.btnSubmit = submitButton;
    this.cbAppDevicesLogs = checkBoxOne;
    this.cbAppLogs = checkBoxTwo;
    this.appLogCheckBox = checkBoxTwo;
    this.ceNickname = contactInput;
    this.ceContactEmail = contentInput;
    this.etFeedbackContent = phoneInput;
    this.ivPicture1 = addPictureIcon;
    this.ivPicture2 = cameraIcon;
    this.ivPicture3 = deleteIcon;
    this.ivDeletePicture1 = leftArrowIcon;
    this.ivDeletePicture2 = rightArrowIcon;
    this.ivDeletePicture3 = closeIcon;
    this.ivAppLogs = helpIcon;
    this.ivAppDevicesLogs = sendIcon;
    this.recyclerDeviceLog = pictureList;
    this.tvNicknameError = titleText;
    this.tvEmailError = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; it is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Index i of this array feeds constructor argument i + 2, counting the root as argument 1:
    // appbar at 0, btn_submit at 1, on through submit_text at 19. Adding an id means updating both
    // this list and the casts below.
    int[] ids = {R.id.appbar, R.id.btn_submit, R.id.cb_app_devices_logs, R.id.cb_app_logs,
        R.id.ce_contact_email, R.id.ce_nickname, R.id.et_feedback_content, R.id.iv_picture1,
        R.id.iv_picture2, R.id.iv_picture3, R.id.iv_delete_picture1, R.id.iv_delete_picture2,
        R.id.iv_delete_picture3, R.id.iv_app_logs, R.id.iv_app_devices_logs,
        R.id.recycler_device_log, R.id.tv_nickname_error, R.id.tv_email_error, R.id.counter_text,
        R.id.submit_text};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Each lookup is checked before the next, so only the first missing id is reported.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // views[0] is wrapped by PersonCenterAppbarBinding.bind, which can throw for its own children.
    // Every other element is cast, so a widget of another type fails here with ClassCastException,
    // and the root must be a ConstraintLayout.
    return new FragmentFeedbackBinding((ConstraintLayout) rootView,
        PersonCenterAppbarBinding.bind(views[0]), (MaterialButton) views[1],
        (AppCompatCheckBox) views[2], (AppCompatCheckBox) views[3], (CustomEditText) views[4],
        (CustomEditText) views[5], (AppCompatEditText) views[6], (AppCompatImageView) views[7],
        (AppCompatImageView) views[8], (AppCompatImageView) views[9],
        (AppCompatImageView) views[10], (AppCompatImageView) views[11],
        (AppCompatImageView) views[12], (AppCompatImageView) views[13],
        (AppCompatImageView) views[14], (RecyclerView) views[15], (AppCompatTextView) views[16],
        (AppCompatTextView) views[17], (AppCompatTextView) views[18],
        (AppCompatTextView) views[19]);
  }
}

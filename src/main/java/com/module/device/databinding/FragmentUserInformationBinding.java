/*
 * Binds nine views of the fragment_user_information layout, one of them a nested
 * LayoutTitleBarBinding, and exposes two of them again through getter aliases. inflate builds the
 * view tree without a parent and hands it to bind. bind looks up each id in a fixed order and
 * stops at the first absent one by throwing a NullPointerException that names the resource. Field
 * names differ from the layout ids, and constructor argument position fixes which id lands in
 * which field.
 */
package com.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.module.device.R;

public final class FragmentUserInformationBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final MaterialButton editButton;

    @NonNull
    public final AppCompatEditText nameEditText;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final AppCompatTextView infoText;

    public FragmentUserInformationBinding(@NonNull RelativeLayout rootLayout,
                                           @NonNull AppCompatButton saveButton,
                                           @NonNull MaterialButton editButton,
                                           @NonNull AppCompatEditText nameEditText,
                                           @NonNull AppCompatImageView avatarImage,
                                           @NonNull AppCompatImageView arrowImage,
                                           @NonNull RecyclerView recordList,
                                           @NonNull LayoutTitleBarBinding titleBar,
                                           @NonNull AppCompatTextView infoText) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.editButton = editButton;
        this.nameEditText = nameEditText;
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.recordList = recordList;
        this.titleBar = titleBar;
        this.infoText = infoText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** The account line (infoText), as the save handler names it. */
    public AppCompatTextView getAccountText() {
        return infoText;
    }

    /** The nickname field (nameEditText), as the save handler names it. */
    public AppCompatEditText getNicknameEdit() {
        return nameEditText;
    }

  @NonNull
  public static FragmentUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the root detached and without
    // layout parameters from a parent; neither method here accepts a parent.
    return bind(inflater.inflate(R.layout.fragment_user_information, null, false));
  }

  /** Looks up each view by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentUserInformationBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup fails fast: if there is no bt_delete_device view, nothing else is searched.
    id = R.id.bt_delete_device;
    AppCompatButton btDeleteDevice = ViewBindings.findChildViewById(rootView, id);
    if (btDeleteDevice == null) return missing(rootView, id);
    id = R.id.btn_edit_permissions;
    MaterialButton btnEditPermissions = ViewBindings.findChildViewById(rootView, id);
    if (btnEditPermissions == null) return missing(rootView, id);
    id = R.id.et_user_nickname;
    AppCompatEditText etUserNickname = ViewBindings.findChildViewById(rootView, id);
    if (etUserNickname == null) return missing(rootView, id);
    id = R.id.iv_add_device;
    AppCompatImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
    if (ivAddDevice == null) return missing(rootView, id);
    id = R.id.iv_save_nickname;
    AppCompatImageView ivSaveNickname = ViewBindings.findChildViewById(rootView, id);
    if (ivSaveNickname == null) return missing(rootView, id);
    id = R.id.recycler_user_devices;
    RecyclerView recyclerUserDevices = ViewBindings.findChildViewById(rootView, id);
    if (recyclerUserDevices == null) return missing(rootView, id);
    id = R.id.title_bar;
    View titleBarView = ViewBindings.findChildViewById(rootView, id);
    if (titleBarView == null) return missing(rootView, id);
    // The nested binding is built as soon as the title bar is found, before tv_user_email is
    // checked, so a missing email view still fails after this call has run.
    LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);
    id = R.id.tv_user_email;
    AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
    if (tvUserEmail == null) return missing(rootView, id);
    // Positional arguments map ids to fields: bt_delete_device to saveButton, btn_edit_permissions
    // to editButton, et_user_nickname to nameEditText, iv_add_device to avatarImage,
    // iv_save_nickname to arrowImage, recycler_user_devices to recordList, title_bar to titleBar
    // and tv_user_email to infoText. The root must be a RelativeLayout for the cast to succeed.
    return new FragmentUserInformationBinding((RelativeLayout) rootView, btDeleteDevice, btnEditPermissions, etUserNickname, ivAddDevice, ivSaveNickname, recyclerUserDevices, titleBar, tvUserEmail);
  }

  /**
   * The generic return type lets each lookup write return missing(...) inside a method that
   * returns FragmentUserInformationBinding. The method throws on every call and never returns
   * normally.
   */
  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

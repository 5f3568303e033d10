package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the user-information screen. Every field is final and assigned once in the
 * constructor.
 */
public final class FragmentUserInformationBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Unlike editButton, this is a plain AppCompatButton, not a MaterialButton.
     */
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

    /**
     * Holds a nested binding object rather than a view.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final AppCompatTextView infoText;

    /**
     * avatarImage and arrowImage share a type, so swapping those two arguments compiles but binds
     * each name to the other view.
     */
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
}

/*
 * Abstract data binding for a quick-reply settings row. It holds the reply item, the listener that
 * receives its actions, and five views: the delete, play and edit icons plus the title and
 * subtitle text. Subclasses implement the two setters and assign the views through the
 * constructor.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.QuickReplyItem;

import presenter.ReplyItemListener;

public abstract class ItemReplySettingBinding extends ViewDataBinding {
    @Bindable
    public QuickReplyItem mReply;
    @Bindable
    public ReplyItemListener mPresenter;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final TextView subtitleText;

    public ItemReplySettingBinding(Object _bindingComponent, View _root, ImageView deleteIcon,
            ImageView playIcon, TextView titleText, ImageView editIcon, TextView subtitleText) {
        // The 0 is the number of observable local fields, so this binding registers no LiveData or
        // observable listeners.
        super(_bindingComponent, _root, 0);
        this.deleteIcon = deleteIcon;
        this.playIcon = playIcon;
        this.titleText = titleText;
        this.editIcon = editIcon;
        this.subtitleText = subtitleText;
    }

    public abstract void setPresenter(@Nullable ReplyItemListener presenter);

    public abstract void setReply(@Nullable QuickReplyItem reply);

}

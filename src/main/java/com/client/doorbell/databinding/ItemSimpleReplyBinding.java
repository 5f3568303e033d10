/*
 * Abstract data binding for a simple reply row. It holds the reply item, the listener notified on
 * a tap, and the content and action text views that a subclass assigns through the constructor.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.QuickReplyItem;

import presenter.SimpleReplyListener;

public abstract class ItemSimpleReplyBinding extends ViewDataBinding {
    @Bindable
    public QuickReplyItem mReply;
    @Bindable
    public SimpleReplyListener mPresenter;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView actionText;

    public ItemSimpleReplyBinding(Object _bindingComponent, View _root, TextView contentText,
            TextView actionText) {
        // Zero observable local fields, so the row never watches LiveData or observable
        // properties.
        super(_bindingComponent, _root, 0);
        this.contentText = contentText;
        this.actionText = actionText;
    }

    public abstract void setPresenter(@Nullable SimpleReplyListener presenter);

    public abstract void setReply(@Nullable QuickReplyItem reply);

}

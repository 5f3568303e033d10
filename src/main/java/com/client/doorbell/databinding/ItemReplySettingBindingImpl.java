/*
 * Shows a reply's content and description in the title and subtitle, and routes icon taps to the
 * presenter. Setters store a variable, mark a dirty bit and request a rebind. executeBindings then
 * copies the reply's text and, on a full invalidation, attaches three ViewClickHandler instances.
 * Each handler carries a source id, and _internalCallbackOnClick switches on that id to call
 * onItemClick, onItemDelete or onItemEdit with the reply held at that moment.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ViewClickHandler;

import model.QuickReplyItem;

import presenter.ReplyItemListener;

public class ItemReplySettingBindingImpl extends ItemReplySettingBinding implements ViewClickHandler.ClickCallback {

    /**
     * Bits: 0x1 presenter, 0x2 reply, 0x4 full invalidation; starts at -1 until the constructor's
     * invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public final ViewClickHandler mCallback3;
    @Nullable
    public final ViewClickHandler mCallback1;
    @Nullable
    public final ViewClickHandler mCallback2;

    public ItemReplySettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: 0 is the root ConstraintLayout and 1 to 5 are the title, subtitle, play,
        // delete and edit views; there are no includes and no id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemReplySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[1],
                (ImageView) bindings[5], (TextView) bindings[2]);
        this.deleteIcon.setTag(null);
        this.playIcon.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.editIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Callback ids 1 play, 2 delete and 3 edit must match the cases in _internalCallbackOnClick.
        mCallback2 = new ViewClickHandler(this, 2);
        mCallback1 = new ViewClickHandler(this, 1);
        mCallback3 = new ViewClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the reply mask 0x6, so a full invalidation both attaches the click
            // listeners and refreshes the text.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the presenter id and 12 the reply id; any other id returns false.
        if (3 == variableId) {
            setPresenter((ReplyItemListener) variable);
        } else if (12 == variableId) {
            setReply((QuickReplyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPresenter(@Nullable ReplyItemListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, because the presenter is only read when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setReply(@Nullable QuickReplyItem Reply) {
        this.mReply = Reply;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to record.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickReplyItem reply = mReply;
        // 0x6 means the reply changed or everything is invalid; a null reply writes null into both
        // text views, clearing them.
        long replyFlags = 0x6L & dirtyFlags;
        String replyContent;
        String replyDescription;
        if (replyFlags != 0L && reply != null) {
            replyContent = reply.content;
            replyDescription = reply.description;
        } else {
            replyContent = null;
            replyDescription = null;
        }

        // Listeners are attached only on a full invalidation and the handlers are final, so later
        // presenter or reply changes take effect through the reads made at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteIcon.setOnClickListener(mCallback2);
            this.playIcon.setOnClickListener(mCallback1);
            this.editIcon.setOnClickListener(mCallback3);
        }
        if (replyFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, replyContent);
            TextViewBindingAdapter.setText(this.subtitleText, replyDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        final ReplyItemListener presenter = mPresenter;
        final QuickReplyItem reply = mReply;
        boolean presenterNotNull = false;

        // An unknown source id matches no case and does nothing; a null presenter drops the tap,
        // while a null reply is still passed on.
        switch (sourceId) {
            case 1: {
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onItemClick(reply);
                }
                break;
            }
            case 2: {
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onItemDelete(reply);
                }
                break;
            }
            case 3: {
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onItemEdit(reply);
                }
                break;
            }
        }
    }
}

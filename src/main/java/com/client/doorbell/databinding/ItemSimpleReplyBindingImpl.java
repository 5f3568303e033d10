/*
 * Shows a reply's content in one text view and makes the action text call the presenter's
 * onReplyClick with the reply held at tap time. Setters mark dirty bits and request a rebind.
 * executeBindings snapshots and clears those bits, refreshes the text when the reply or everything
 * changed, and attaches the single click handler on a full invalidation.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ViewClickHandler;

import model.QuickReplyItem;

import presenter.SimpleReplyListener;

public class ItemSimpleReplyBindingImpl extends ItemSimpleReplyBinding implements ViewClickHandler.ClickCallback {

    /**
     * Bits: 0x1 presenter, 0x2 reply, 0x4 full invalidation; starts at -1 until the constructor's
     * invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public final ViewClickHandler mCallback1;

    public ItemSimpleReplyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root ConstraintLayout at 0, the content text at 1 and the action text
        // at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSimpleReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        this.contentText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Only callback id 1 exists, so _internalCallbackOnClick ignores sourceId.
        mCallback1 = new ViewClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Here 9 is the presenter id, not the 3 used by the reply settings row; 12 is the reply id
        // in both rows.
        if (9 == variableId) {
            setPresenter((SimpleReplyListener) variable);
        } else if (12 == variableId) {
            setReply((QuickReplyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPresenter(@Nullable SimpleReplyListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        QuickReplyItem reply = mReply;
        String replyRep = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x6 means the reply changed or everything is invalid; with a null reply, replyRep stays
        // null and the content text is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            if (reply != null) {
                replyRep = reply.content;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, replyRep);
        }
        // Attached once, on a full invalidation; presenter and reply are read when the tap
        // happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        final SimpleReplyListener presenter = mPresenter;
        final QuickReplyItem reply = mReply;
        // A null presenter drops the tap; a null reply is passed through unchanged.
        boolean presenterNotNull = presenter != null;
        if (presenterNotNull) {
            presenter.onReplyClick(reply);
        }
    }
}

/*
 * Binds one voice list item: an icon and a label inside a ConstraintLayout follow a
 * VoiceStatusViewModel, and taps on the icon go to a VoiceItemModel. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes the
 * flags under the lock and updates just the views whose bits are set. The status's tintColor and
 * imageId LiveData are registered as slots 0 and 1, so their changes come back through
 * onFieldChange. The item model is read only when a click arrives, so replacing it never touches
 * the views.
 */
package com.client.doorbell.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ViewClickHandler;

import listener.VoiceItemModel;

import model.VoiceStatusViewModel;

public class ItemVoiceBindingImpl extends ItemVoiceBinding implements ViewClickHandler.ClickCallback {


    /**
     * The icon's click relay; it reports source id 1 to _internalCallbackOnClick.
     */
    @Nullable
    public final ViewClickHandler mCallback1;

    public ItemVoiceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects three views: index 0 is the root, 1 the icon and 2 the label.
        // invalidateAll then runs, so the first executeBindings is a full pass that also attaches
        // the click listener.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
        invalidateAll();
    }
    private ItemVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickHandler(this, 1);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setVoiceItemModel((VoiceItemModel) variable);
        }
        else if (17 == variableId) {
            setVoiceStatus((VoiceStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPresenter(@Nullable VoiceItemModel presenter) {
        setVoiceItemModel(presenter);
    }

    @Override
    public final void setVoice(@Nullable VoiceStatusViewModel voice) {
        setVoiceStatus(voice);
    }

    /**
     * Stores the model and sets bit 0x4. No mask in executeBindings includes 0x4, so the requested
     * rebind changes nothing on screen, but the next click uses the new model.
     */
    public final void setVoiceItemModel(@Nullable VoiceItemModel VoiceItemModel) {
        this.mPresenter = VoiceItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which is in every view mask (0x19, 0x1a, 0x18). The next pass therefore
     * re-registers both LiveData against the new status and rewrites the colour, the image and the
     * title.
     */
    public final void setVoiceStatus(@Nullable VoiceStatusViewModel VoiceStatus) {
        this.mVoice = VoiceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * fieldId 0 means the observed imageId value changed. Bit 0x2 then limits the next pass to the
     * image.
     */
    public final boolean onChangeVoiceStatusImageId(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                MutableLiveData voiceStatusTintColor = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            case 1 :
                MutableLiveData voiceStatusImageId = (MutableLiveData) object;
                return onChangeVoiceStatusImageId(fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable voiceStatusImageDrawable = null;
        int voiceStatusTintColorGetValue = 0;
        VoiceStatusViewModel voiceStatus = mVoice;
        String voiceStatusTitleGetValue = null;

        // 0x1b is the union of the three read masks below, so nothing is read when only 0x4 (the
        // item model) is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        LiveData<Integer> voiceStatusTintColor = null;
                        if (voiceStatus != null) {
                            // read voiceStatus.tintColor
                            voiceStatusTintColor = voiceStatus.tintColor;
                        }
                        // Re-registering on each pass moves the observer from an old status's
                        // LiveData to the current one; with no status, slot 0 observes nothing.
                        updateLiveDataRegistration(0, voiceStatusTintColor);

                        // the LiveData holds a color resource id
                        int voiceStatusTintColorRes = ViewDataBinding.safeUnbox(voiceStatusTintColor != null ? voiceStatusTintColor.getValue() : null);
                        // safeUnbox turns a missing LiveData or a null value into 0 before the
                        // colour lookup. Example: a tint change sets only 0x1, so 0x1 & 0x19 is
                        // non-zero here while 0x1 & 0x1a is zero, and the image is left alone.
                        voiceStatusTintColorGetValue = getRoot().getContext().getColor(voiceStatusTintColorRes);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        LiveData<Integer> voiceStatusImageId = null;
                        if (voiceStatus != null) {
                            // read voiceStatus.imageId
                            voiceStatusImageId = voiceStatus.imageId;
                        }
                        updateLiveDataRegistration(1, voiceStatusImageId);

                        // the LiveData holds a drawable resource id
                        int voiceStatusImageIdGetValue = ViewDataBinding.safeUnbox(voiceStatusImageId != null ? voiceStatusImageId.getValue() : null);
                        voiceStatusImageDrawable = getRoot().getContext().getDrawable(voiceStatusImageIdGetValue);
                }
                // title is a plain field, not LiveData, so it is reread only when the status
                // object itself is set or on the first pass.
                if ((dirtyFlags & 0x18L) != 0 && voiceStatus != null) {
                        // read voiceStatus.title
                        voiceStatusTitleGetValue = voiceStatus.title;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on the pass started by invalidateAll and is never
            // replaced.
            this.icon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, voiceStatusImageDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.label.setTextColor(voiceStatusTintColorGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.label, voiceStatusTitleGetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask of executeBindings, so this forces a full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        VoiceItemModel voiceItemModel = mPresenter;
        VoiceStatusViewModel voiceStatus = mVoice;
        // The source id is ignored because the icon is the only click source. The status passed on
        // is null if none has been set.
        boolean voiceItemModelJavaLangObjectNull = false;

        voiceItemModelJavaLangObjectNull = (voiceItemModel) != (null);
        if (voiceItemModelJavaLangObjectNull) {
            voiceItemModel.onVoiceClick(voiceStatus);
        }
    }
    /* flag mapping
        0x1L: voiceStatus.tintColor
        0x2L: voiceStatus.imageId
        0x4L: voiceItemModel
        0x8L: voiceStatus
        0x10L: initial binding
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

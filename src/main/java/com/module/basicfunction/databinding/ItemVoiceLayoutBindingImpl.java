/*
 * Binds a VoiceItem to an icon and a label and forwards icon clicks to the VoiceViewModel. The
 * item's three LiveData fields, color, icon resource id and background resource id, are observed
 * in slots 0 to 2. Each has its own dirty bit, so a change redraws only the view it feeds. Bits:
 * 0x1 color, 0x2 icon, 0x4 background, 0x8 view model, 0x10 item, 0x20 invalidate. Clicks reach
 * onItemSelected, which reads both variables at click time.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import clicks.IndexClickListener;

import app.voice.VoiceItem;
import voicemodel.VoiceViewModel;

/**
 * Implementing IndexCallback lets the IndexClickListener built in the constructor call back into
 * onItemSelected on this binding.
 */
public class ItemVoiceLayoutBindingImpl extends ItemVoiceLayoutBinding implements IndexClickListener.IndexCallback  {

    // listeners
    @Nullable
    public final IndexClickListener mCallback1;

    public ItemVoiceLayoutBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root layout, 1 iconView and 2 labelView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemVoiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , bindingComponent
            );
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        // Runs after mCallback1 exists, because the first pass, with bit 0x20, attaches that
        // listener to iconView.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask used by executeBindings, so all views and the click
                // listener are set on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 sets the view model and 17 the item; anything else returns false.
        if (3 == variableId) {
            setViewModel((VoiceViewModel) variable);
        }
        else if (17 == variableId) {
            setItem((VoiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable VoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in none of the masks, so a new view model updates no view. onItemSelected
            // still sees it because it reads the field on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setItem(@Nullable VoiceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 is in masks 0x30 to 0x34, so a new item refreshes the text, color, icon and
            // background and re-registers all three observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // item.colorLive changed
                if (fieldId == 0) {
                    synchronized(this) {
                            // Slot 0 is colorLive. 0x1 falls only in mask 0x31, so only the
                            // label's text color is reapplied.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeItemResIdLive(fieldId);
            case 2 :
                return onChangeItemBackgroundLive(fieldId);
        }
        return false;
    }
    public final boolean onChangeItemResIdLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 1 is resIdLive. 0x2 falls only in mask 0x32, so only the icon drawable
                    // is reloaded.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemBackgroundLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 2 is backgroundLive. 0x4 falls only in mask 0x34, so only the label
                    // background is reloaded.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under one lock; a LiveData change during the pass
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> itemResIdLive = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemColorLive = null;
        VoiceItem item = this.mItem;
        int itemColorLiveValue = 0;
        java.lang.Integer itemColorLiveGetValue = null;
        android.graphics.drawable.Drawable itemResIdLiveValueViewGetContextGetDrawableRootResIdLive = null;
        int itemResIdLiveValue = 0;
        java.lang.Integer itemResIdLiveGetValue = null;
        java.lang.String itemVoice = null;
        android.graphics.drawable.Drawable itemBackgroundLiveValueViewGetContextGetDrawableRootBackgroundLive = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemBackgroundLive = null;
        int itemBackgroundLiveValue = 0;
        java.lang.Integer itemBackgroundLiveGetValue = null;

        // 0x37 is the union of every item-related bit. A view model change alone, 0x8, skips the
        // whole block.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.colorLive
                        itemColorLive = item.getColorLive();
                    }
                // Points slot 0 at the current item's colorLive. A null item or null value unboxes
                // to 0, which gives a transparent text color.
                updateLiveDataRegistration(0, itemColorLive);

                    if (itemColorLive != null) {
                        // read item.colorLive.getValue()
                        itemColorLiveGetValue = itemColorLive.getValue();
                    }

                    // read safeUnbox(item.colorLive.getValue())
                    itemColorLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(itemColorLiveGetValue);
            }
            // The unboxed Integer is used as a drawable resource id and resolved through the root
            // view's context.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.resIdLive
                        itemResIdLive = item.getResIdLive();
                    }
                updateLiveDataRegistration(1, itemResIdLive);

                    if (itemResIdLive != null) {
                        // read item.resIdLive.getValue()
                        itemResIdLiveGetValue = itemResIdLive.getValue();
                    }

                    // read safeUnbox(item.resIdLive.getValue())
                    itemResIdLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(itemResIdLiveGetValue);

                    // read getRoot().getContext()
                    // read getRoot().getContext().getDrawable(item.resIdLive.getValue())
                    itemResIdLiveValueViewGetContextGetDrawableRootResIdLive = getRoot().getContext().getDrawable(itemResIdLiveValue);
            }
            // The voice text is a plain getter, not LiveData, so it updates only on a new item or
            // an invalidate.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (item != null) {
                        // read item.voice
                        itemVoice = item.getVoice();
                    }
            }
            // Same pattern as the icon: the background id is resolved to a drawable through the
            // root's context.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.backgroundLive
                        itemBackgroundLive = item.getBackgroundLive();
                    }
                updateLiveDataRegistration(2, itemBackgroundLive);

                    if (itemBackgroundLive != null) {
                        // read item.backgroundLive.getValue()
                        itemBackgroundLiveGetValue = itemBackgroundLive.getValue();
                    }

                    // read safeUnbox(item.backgroundLive.getValue())
                    itemBackgroundLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(itemBackgroundLiveGetValue);

                    // read getRoot().getContext()
                    // read getRoot().getContext().getDrawable(item.backgroundLive.getValue())
                    itemBackgroundLiveValueViewGetContextGetDrawableRootBackgroundLive = getRoot().getContext().getDrawable(itemBackgroundLiveValue);
            }
        }
        // The listener object never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, itemResIdLiveValueViewGetContextGetDrawableRootResIdLive);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelView, itemBackgroundLiveValueViewGetContextGetDrawableRootBackgroundLive);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Label text, color and background are set separately, each on its own bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemVoice);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.labelView.setTextColor(itemColorLiveValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemSelected(int sourceId) {
        // localize variables for thread safety
        // viewModel
        VoiceViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        VoiceItem item = this.mItem;

        // A null view model makes the click do nothing, while a null item is still passed to
        // onVoiceSelected. sourceId is not consulted, since id 1 is the only listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onVoiceSelected(item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

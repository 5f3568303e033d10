/*
 * Binds a VideoImageNode to one list row: a checkbox image, two texts taken from the node's
 * VideoInfo, and a layout that shows only while the node's isPlaying LiveData holds true.
 * setVideoItem and the LiveData callback do not touch views. They set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose mask matches. Bit 0x1 means the isPlaying value changed, 0x2 means a new
 * item and 0x4 means a full invalidate.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.basicfunction.R;

import app.video.adapter.VideoImageNode;
import app.video.adapter.VideoInfo;

public class ItemVideoImageBindingImpl extends ItemVideoImageBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 hold the two id'd views with no binding expression; the private
        // constructor passes them to the superclass as its two image views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.record_type, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public ItemVideoImageBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills a 7-slot array from root: slot 0 is the root layout, slots 1 to 4 the
        // bound views, and 5 to 6 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemVideoImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Called last so the first pass binds every view after all fields are assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing is enough, because 0x4 is in both masks 0x7 and
                // 0x6, so the next pass recomputes every view anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this binding accepts; any other id returns false so the caller
        // knows nothing was set.
        if (4 == variableId) {
            setVideoItem((VideoImageNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVideoItem(@Nullable VideoImageNode VideoItem) {
        this.videoImageItem = VideoItem;
        synchronized(this) {
            // 0x2 lies in both masks 0x6 and 0x7, so a new item rebinds the texts, the checkbox
            // and the playing layout, and re-registers the isPlaying observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
            // executeBindings; any other field id is reported as no change.
            case 0 :
                // videoItem.isPlaying changed
                if (fieldId == 0) {
                    synchronized(this) {
                            // 0x1 is only in mask 0x7, so a playing change updates mboundView4's
                            // visibility and leaves the texts and checkbox alone.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside one lock. A change that arrives during the pass
        // sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean videoItemIsPlayingGetValue = null;
        boolean videoItemIsPlayingBoolean = false;
        int videoItemIsPlayingViewVISIBLEViewGONE = 0;
        java.lang.String videoItemInfoAudioLength = null;
        java.lang.String videoItemInfoName = null;
        // The field is read once, so the whole pass works on one item even if setVideoItem runs
        // meanwhile.
        VideoImageNode videoItem = videoImageItem;
        boolean videoItemIsSelectedBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> videoItemIsPlaying = null;
        int videoItemIsSelectingViewVISIBLEViewGONE = 0;
        int videoItemIsSelectedDrawableIcCheckboxSelectedDrawableIcCheckboxUnselected = 0;
        VideoInfo videoItemInfo = null;
        java.lang.String videoItemInfoStartTimeSubstring05 = null;
        android.graphics.drawable.Drawable videoItemIsSelectedBooleanMboundView1AndroidDrawableIcCheckboxSelectedMboundView1AndroidDrawableIcCheckboxUnselected = null;
        boolean videoItemIsSelecting = false;

        // Mask 0x7 covers a playing change, a new item or an invalidate.
        if ((dirtyFlags & 0x7L) != 0) {

                if (videoItem != null) {
                    // read videoItem.isPlaying
                    videoItemIsPlaying = videoItem.isPlaying();
                }
                // Points slot 0 at the current item's LiveData, so a row reused for another item
                // follows the new item's isPlaying.
                updateLiveDataRegistration(0, videoItemIsPlaying);

                if (videoItemIsPlaying != null) {
                    // read videoItem.isPlaying.getValue()
                    videoItemIsPlayingGetValue = videoItemIsPlaying.getValue();
                }

                // read safeUnbox(videoItem.isPlaying.getValue())
                videoItemIsPlayingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(videoItemIsPlayingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(videoItemIsPlayingBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read videoItemIsPlaying ? View.VISIBLE : View.GONE
                videoItemIsPlayingViewVISIBLEViewGONE = ((videoItemIsPlayingBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6 covers a new item or an invalidate only; an isPlaying change alone skips all
        // item fields.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the defaults stay: checkbox GONE with the unselected drawable,
                // and both texts set to null.
                if (videoItem != null) {
                    // read videoItem.videoInfo
                    videoItemInfo = videoItem.getVideoInfo();
                    // read videoItem.isSelecting
                    videoItemIsSelecting = videoItem.isSelecting();
                    // read videoItem.isSelected
                    videoItemIsSelectedBoolean = videoItem.isSelected();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(videoItemIsSelecting) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(videoItemIsSelectedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // videoItemInfoAudioLength receives getVideoLength and videoItemInfoName receives
                // getStartTime, despite the variable names.
                if (videoItemInfo != null) {
                    // read videoItem.videoInfo.videoLength
                    videoItemInfoAudioLength = videoItemInfo.getVideoLength();
                    // read videoItem.videoInfo.startTime
                    videoItemInfoName = videoItemInfo.getStartTime();
                }

                // read videoItemIsSelecting ? View.VISIBLE : View.GONE
                videoItemIsSelectingViewVISIBLEViewGONE = ((videoItemIsSelecting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read videoItemIsSelected ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_unselected
                videoItemIsSelectedDrawableIcCheckboxSelectedDrawableIcCheckboxUnselected = ((videoItemIsSelectedBoolean) ? (R.drawable.ic_checkbox_selected) : (R.drawable.ic_checkbox_unselected));
                // Keeps the first five characters of the start time, for example "12:34:56"
                // becomes "12:34". A string shorter than five characters makes substring throw
                // StringIndexOutOfBoundsException.
                if (videoItemInfoName != null) {
                    // read videoItem.videoInfo.startTime.substring(0, 5)
                    videoItemInfoStartTimeSubstring05 = videoItemInfoName.substring(0, 5);
                }

            // read videoItemIsSelected ? @drawable/ic_checkbox_selected : @drawable/ic_checkbox_unselected
            videoItemIsSelectedBooleanMboundView1AndroidDrawableIcCheckboxSelectedMboundView1AndroidDrawableIcCheckboxUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), videoItemIsSelectedDrawableIcCheckboxSelectedDrawableIcCheckboxUnselected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView1 is the checkbox. It is visible only while the item is selecting, and its
            // drawable follows isSelected.
            this.mboundView1.setVisibility(videoItemIsSelectingViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, videoItemIsSelectedBooleanMboundView1AndroidDrawableIcCheckboxSelectedMboundView1AndroidDrawableIcCheckboxUnselected);
            // mboundView2 shows the trimmed start time and mboundView3 shows the video length.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, videoItemInfoStartTimeSubstring05);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, videoItemInfoAudioLength);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView4 is VISIBLE while isPlaying is true and GONE otherwise, including when no
            // value is set.
            this.mboundView4.setVisibility(videoItemIsPlayingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

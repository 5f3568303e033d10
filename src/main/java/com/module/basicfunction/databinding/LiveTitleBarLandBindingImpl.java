/*
 * Binds a landscape title bar layout to a BasePreviewViewModel and shows or hides the whole bar
 * from two LiveData booleans. The public constructor locates the views and then calls
 * invalidateAll to schedule a first pass. Setters and LiveData callbacks each OR a bit into
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits under the
 * same lock to decide what to reread. The bar is visible only when flag and picture are both true,
 * so a null view model or null values hide it.
 */
package com.module.basicfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.module.basicfunction.BasePreviewViewModel;
import com.module.basicfunction.R;

public class LiveTitleBarLandBindingImpl extends LiveTitleBarLandBinding  {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slot 0 is the root, so
     * nine ids need an array of ten slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_start, 1);
        sViewsWithIds.put(R.id.iv_start, 2);
        sViewsWithIds.put(R.id.layout_middle, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.layout_end, 5);
        sViewsWithIds.put(R.id.iv_end, 6);
        sViewsWithIds.put(R.id.iv_end2, 7);
        sViewsWithIds.put(R.id.iv_end3, 8);
        sViewsWithIds.put(R.id.tv_end, 9);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public LiveTitleBarLandBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns the views ordered by these slot numbers, and the private constructor
        // casts them by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private LiveTitleBarLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass constructor's parameter order, not slot order.
        // Slots 1, 3 and 5, the three section layouts, are located but not kept as fields.
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared first, and then setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first executeBindings evaluate every
        // expression.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside every 0xf check in executeBindings, so this one bit makes the
                // next pass recompute the whole bar.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This is true from construction until a pass clears the flags, and again after any setter
        // call or LiveData change.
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
            // Only variable id 14 belongs to this layout. Any other id returns false, so the
            // caller knows the variable was not applied here.
            if (14 == variableId) {
                setPreviewViewModel((BasePreviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setPreviewViewModel(@Nullable BasePreviewViewModel PreviewViewModel) {
        this.mPreviewViewModel = PreviewViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model, which forces both LiveData objects to be fetched and
            // registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 is flag and slot 1
        // is picture. Only fieldId 0, a whole-value change, sets a bit.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // Bit 0x1 marks flag as changed.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangePreviewViewModelPicture(fieldId);
        }
        return false;
    }
    public final boolean onChangePreviewViewModelPicture(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 marks picture as changed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePreviewViewModel previewViewModel = this.mPreviewViewModel;
        boolean previewViewModelFlagBoolean = false;
        boolean previewViewModelPicture = false;
        int previewViewModelPictureViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                LiveData<Boolean> previewViewModelFlag = null;
                if (previewViewModel != null) {
                    // read previewViewModel.flag
                    previewViewModelFlag = previewViewModel.getFlag();
                }
                // Registration moves the slot 0 observer onto the current LiveData, or drops it
                // when there is none, so later value changes arrive through onFieldChange.
                updateLiveDataRegistration(0, previewViewModelFlag);

                // safeUnbox turns a missing LiveData or a null value into false.
                previewViewModelFlagBoolean = ViewDataBinding.safeUnbox(previewViewModelFlag != null ? previewViewModelFlag.getValue() : null);
            if((dirtyFlags & 0xfL) != 0) {
                if(previewViewModelFlagBoolean) {
                        // Bits 0x80 and 0x40 exist only in this local copy and record which branch
                        // flag took. Only the 0x80 branch needs picture.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // picture is read and observed only while flag is true. When flag is false the bar ends up
        // GONE whatever picture holds.
        if ((dirtyFlags & 0x80L) != 0) {
                LiveData<Boolean> previewViewModelPicture1 = null;
                if (previewViewModel != null) {
                    // read previewViewModel.picture
                    previewViewModelPicture1 = previewViewModel.getPicture();
                }
                updateLiveDataRegistration(1, previewViewModelPicture1);

                previewViewModelPicture = ViewDataBinding.safeUnbox(previewViewModelPicture1 != null ? previewViewModelPicture1.getValue() : null);
        }

        if ((dirtyFlags & 0xfL) != 0) {
                // visible only when both flag and picture are true
                previewViewModelPicture = previewViewModelFlagBoolean ? previewViewModelPicture : false;
            if((dirtyFlags & 0xfL) != 0) {
                if(previewViewModelPicture) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // For flag = true and picture = null, picture unboxes to false and the bar gets
                // GONE. For flag = true and picture = true it gets VISIBLE.
                previewViewModelPictureViewVISIBLEViewGONE = previewViewModelPicture ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The visibility is set on the root ConstraintLayout, so the whole bar appears or
            // disappears at once.
            this.mboundView0.setVisibility(previewViewModelPictureViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

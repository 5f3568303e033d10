/*
 * Binds an NVR grid item's views to an NvrItem. Its title, online, count text and hint LiveData
 * drive the cover image, the visibility of clRoot and itemTvName, and the two labels. setViewModel
 * and LiveData callbacks OR bits into mDirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears the bits, reads only the affected LiveData, re-registers on
 * each, and writes only the views those bits cover. A missing online value counts as false.
 */
package com.module.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.module.device.R;

import app.device.util.ImageBindingAdaptersKt;

import app.alert.state.NvrItem;

public class DeviceListNvrGridItemBindingImpl extends DeviceListNvrGridItemBinding {

    /**
     * Places the four views that have ids but no binding in array slots 5 to 8. mapBindings gets
     * nine slots, and slots 0 to 4 hold the root and the bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0x1-0x8 mark the view model's LiveData fields, 0x10 the view model, 0x20 a full rebind.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_iv_setting_grid, 5);
        sViewsWithIds.put(R.id.item_iv_offline, 6);
        sViewsWithIds.put(R.id.item_tv_offline, 7);
        sViewsWithIds.put(R.id.item_iv_live_grid, 8);
    }

    public DeviceListNvrGridItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects all nine views under root into one array for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DeviceListNvrGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes which slot a field reads. Slot 0, the root, is a separate
        // ConstraintLayout from clRoot in slot 4.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ShapeableImageView) bindings[2]
            );
        // Views that only carry ids; they are not bound.
        LinearLayout liveGridLayout = (LinearLayout) bindings[8];
        ImageView offlineIcon = (ImageView) bindings[6];
        ImageView settingIcon = (ImageView) bindings[5];
        TextView offlineText = (TextView) bindings[7];
        this.clRoot.setTag(null);
        this.itemTvName.setTag(null);
        this.itemTvStatus.setTag(null);
        this.itemImageCover.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the -1 start value with only the full-rebind bit 0x20 and schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * Bit 0x10 is in every view mask, so the next pass re-reads all four LiveData from the new
     * model.
     */
    @Override
    public final void setViewModel(@Nullable NvrItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Reached for local id 2. Only fieldId 0 marks bit 0x4, which drives itemTvName's text.
     */
    public final boolean onChangeViewModelCountText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 3. Only fieldId 0 marks bit 0x8, which drives itemTvStatus's text.
     */
    public final boolean onChangeViewModelHintLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NvrItem viewModel = mViewModel;
        // Starts as null because the hint branch assigns it only when the LiveData exists. It is
        // applied only when bits 0x38 are set.
        String viewModelHintLiveGetValue = null;
        int clRootVisibility;
        String viewModelCountTextGetValue;
        String viewModelTitleLiveGetValue;
        int itemTvNameVisibility;
        // 0x3f covers all six input bits. With none set, every value keeps its default and no view
        // is written.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData viewModelTitleLive;
                if (viewModel != null) {
                    viewModelTitleLive = viewModel.getTitleLive();
                } else {
                    viewModelTitleLive = null;
                }
                // Observes the title under local id 0; with no view model, null is registered for
                // that id.
                updateLiveDataRegistration(0, viewModelTitleLive);
                if (viewModelTitleLive != null) {
                    viewModelTitleLiveGetValue = (String) viewModelTitleLive.getValue();
                } else {
                    viewModelTitleLiveGetValue = null;
                }
            } else {
                viewModelTitleLiveGetValue = null;
            }
            long onlineFlags = dirtyFlags & 0x32L;
            if (onlineFlags != 0L) {
                LiveData viewModelOnlineLive;
                if (viewModel != null) {
                    viewModelOnlineLive = viewModel.getOnlineLive();
                } else {
                    viewModelOnlineLive = null;
                }
                updateLiveDataRegistration(1, viewModelOnlineLive);
                // A missing LiveData or a null value unboxes to false, so it counts as offline.
                boolean viewModelOnlineLiveGetValueBoolean = ViewDataBinding.safeUnbox(viewModelOnlineLive != null ? (Boolean) viewModelOnlineLive.getValue() : null);
                if (onlineFlags != 0L) {
                    dirtyFlags |= viewModelOnlineLiveGetValueBoolean ? 512L : 256L;
                }
                boolean offline = !viewModelOnlineLiveGetValueBoolean;
                // clRoot and itemTvName take opposite visibilities. For example, online true gives
                // clRoot GONE and itemTvName VISIBLE, while false or null gives the reverse.
                clRootVisibility = 8;
                itemTvNameVisibility = viewModelOnlineLiveGetValueBoolean ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= offline ? 128L : 64L;
                }
                if (offline) {
                    clRootVisibility = 0;
                }
            } else {
                clRootVisibility = 0;
                itemTvNameVisibility = 0;
            }
            // countText is read straight from the field, not through a getter.
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData viewModelCountText;
                if (viewModel != null) {
                    viewModelCountText = viewModel.countText;
                } else {
                    viewModelCountText = null;
                }
                updateLiveDataRegistration(2, viewModelCountText);
                if (viewModelCountText != null) {
                    viewModelCountTextGetValue = (String) viewModelCountText.getValue();
                } else {
                    viewModelCountTextGetValue = null;
                }
            } else {
                viewModelCountTextGetValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData viewModelHintLive;
                if (viewModel != null) {
                    viewModelHintLive = viewModel.getHintLive();
                } else {
                    viewModelHintLive = null;
                }
                updateLiveDataRegistration(3, viewModelHintLive);
                if (viewModelHintLive != null) {
                    viewModelHintLiveGetValue = (String) viewModelHintLive.getValue();
                }
            }
        } else {
            viewModelHintLiveGetValue = null;
            viewModelCountTextGetValue = null;
            viewModelTitleLiveGetValue = null;
            itemTvNameVisibility = 0;
            clRootVisibility = 0;
        }
        // Visibility is written only when online, the view model or a full rebind changed.
        if ((0x32L & dirtyFlags) != 0L) {
            this.clRoot.setVisibility(clRootVisibility);
            this.itemTvName.setVisibility(itemTvNameVisibility);
        }
        if ((0x34L & dirtyFlags) != 0L) {
            // itemTvName shows the count text; a null value is passed on unchanged.
            TextViewBindingAdapter.setText(this.itemTvName, viewModelCountTextGetValue);
        }
        if ((0x38L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.itemTvStatus, viewModelHintLiveGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // The cover is set from the title string, redone only for title, view model or
            // full-rebind bits.
            ImageBindingAdaptersKt.setCoverSrc(this.itemImageCover, viewModelTitleLiveGetValue);
        }
    }

    /**
     * Reached for local id 1. Only fieldId 0 marks bit 0x2.
     */
    public final boolean onChangeViewModelOnlineLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Any set bit counts, including the -1 start value.
     */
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
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is in every view mask, so all four views are
                // recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Local ids match the slots used in updateLiveDataRegistration, and unknown ids return false.
     * The cast throws ClassCastException if the object is not a MutableLiveData.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 : {
                MutableLiveData viewModelTitleLive = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                MutableLiveData viewModelOnlineLive = (MutableLiveData) object;
                return onChangeViewModelOnlineLive(fieldId);
            }
            case 2 : {
                MutableLiveData viewModelCountText = (MutableLiveData) object;
                return onChangeViewModelCountText(fieldId);
            }
            case 3 : {
                MutableLiveData viewModelHintLive = (MutableLiveData) object;
                return onChangeViewModelHintLive(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Only id 14 is accepted. Other ids return false, and a non-null value that is not an NvrItem
     * throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (14 == variableId) {
            setViewModel((NvrItem) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

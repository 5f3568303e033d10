/*
 * Binds the preview top bar to an AlbumsPreviewViewModel. Five LiveData values become two texts,
 * the checkbox image and state on backButton, and the visibility of downloadLayout and
 * titleLayout. Two tappable layouts trigger a back-press signal or a selection toggle.
 * setViewModel and onFieldChange only set bits in dirtyFlags and request a rebind; executeBindings
 * takes and clears the bits under the lock and updates just the views whose masks match. With no
 * view model, values read as null or false and taps do nothing.
 */
package com.module.albums.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ChronometerTickListener;

import com.module.albums.R;
import com.module.albums.viewmodel.AlbumsPreviewViewModel;

public class AlbumsPreviewTopBarBindingImpl extends AlbumsPreviewTopBarBinding implements ChronometerTickListener.Listener {

    /**
     * Maps layout ids to indices 6 and 7 of the located-views array; the constructor reads only
     * indices 0 to 5.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * The ids 1 and 2 given to these listeners match the two cases in onClick.
     */
    @Nullable
    public final ChronometerTickListener downloadListener;
    @Nullable
    public final ChronometerTickListener backListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_back, 6);
        viewIdMap.put(R.id.layout_title, 7);
    }

    // bits 0-4: observed LiveData fields, bit 5: view model, bit 6: click listeners
    public long dirtyFlags = -1L;

    public AlbumsPreviewTopBarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Builds an 8-entry array of located views, then hands it to the private constructor for
        // casting.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private AlbumsPreviewTopBarBindingImpl(Object _bindingComponent, View _root, Object[] objects) {
        // The casts follow the base constructor's parameter order: objects[0] is titleLayout,
        // objects[1] is shareLayout and objects[3] is downloadLayout.
        super(_bindingComponent, _root,
                (TextView) objects[5], (ImageView) objects[4], (FrameLayout) objects[1], (FrameLayout) objects[3], (ConstraintLayout) objects[0], (TextView) objects[2]);
        titleText.setTag(null);


        downloadListener = new ChronometerTickListener(this, 1);
        backListener = new ChronometerTickListener(this, 2);
        this.backButton.setTag(null);
        this.shareLayout.setTag(null);
        this.downloadLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(_root);
        // Sets bit 6, present in every mask, so the first pass reads all values and attaches both
        // listeners.
        invalidateAll();
    }

    /**
     * Case 1 sets TRUE on the LiveData that backPressed currently holds as its value; case 2
     * toggles selection. Both cases do nothing when mViewModel is null.
     */
    @Override
    public final void onClick(int sourceId) {
        AlbumsPreviewViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.backPressed.getValue().setValue(Boolean.TRUE);
                }
                break;
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleSelection();
                }
                break;
        }
    }

    /**
     * Replaces the view model and sets bit 5, which lies in every update mask, so the next pass
     * re-reads and re-registers all five slots against the new instance. Observers are then told
     * about id 14, the id setVariable accepts.
     */
    @Override
    public final void setViewModel(@Nullable AlbumsPreviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Observer slot 4, the inner layoutVisible LiveData, sets bit 4 (0x10); any field id other
     * than 0 is ignored.
     */
    public final boolean onLayoutVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Observer slot 3 (getSelectedState) sets bit 3 (0x8), which controls titleLayout.
     */
    public final boolean onDownloadEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask is a slot bit plus bit 5 (view model) and bit 6 (full refresh). For example, when
     * the selected state turns true, bit 0x8 is set and only 0x68 matches. titleLayoutVisibility
     * becomes GONE and titleLayout is hidden, while the texts, the checkbox and downloadLayout are
     * left untouched.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so changes raised during this pass land in the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AlbumsPreviewViewModel viewModel = mViewModel;
        String title;
        Drawable checkDrawable;
        int titleLayoutVisibility;
        String hintText;
        int downloadVisibility;
        boolean isChecked;

        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<String> titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitleText();
                } else {
                    titleData = null;
                }
                // Re-targets observer slot 0; with a null view model, the earlier registration is
                // dropped and title becomes null.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<String> hintTextData;
                if (viewModel != null) {
                    hintTextData = viewModel.getHintText();
                } else {
                    hintTextData = null;
                }
                updateLiveDataRegistration(1, hintTextData);
                if (hintTextData != null) {
                    hintText = hintTextData.getValue();
                } else {
                    hintText = null;
                }
            } else {
                hintText = null;
            }
            long checkedFlags = dirtyFlags & 0x64L;
            if (checkedFlags != 0L) {
                LiveData<Boolean> checkedData;
                if (viewModel != null) {
                    checkedData = viewModel.getVisibilityState();
                } else {
                    checkedData = null;
                }
                updateLiveDataRegistration(2, checkedData);
                // A null Boolean unboxes to false, which gives the unselected white drawable.
                isChecked = ViewDataBinding.safeUnbox(checkedData != null ? checkedData.getValue() : null);
                if (checkedFlags != 0L) {
                    dirtyFlags |= isChecked ? 0x100L : 0x80L;
                }
                // The checkbox image is drawn on backButton and loaded with that view's context.
                checkDrawable = AppCompatResources.getDrawable(backButton.getContext(),
                        isChecked ? R.drawable.ic_checkbox_selected : R.drawable.albums_ic_checkbox_unselected_white);
            } else {
                isChecked = false;
                checkDrawable = null;
            }
            long selectedStateFlags = dirtyFlags & 0x68L;
            if (selectedStateFlags != 0L) {
                LiveData<Boolean> selectedState;
                if (viewModel != null) {
                    selectedState = viewModel.getSelectedState();
                } else {
                    selectedState = null;
                }
                updateLiveDataRegistration(3, selectedState);
                boolean selected = ViewDataBinding.safeUnbox(selectedState != null ? selectedState.getValue() : null);
                if (selectedStateFlags != 0L) {
                    dirtyFlags |= selected ? 0x400L : 0x200L;
                }
                // A selected state of true hides titleLayout with GONE; false or null shows it.
                titleLayoutVisibility = selected ? View.GONE : View.VISIBLE;
            } else {
                titleLayoutVisibility = 0;
            }
            long layoutVisibleFlags = dirtyFlags & 0x70L;
            if (layoutVisibleFlags != 0L) {
                LiveData<Boolean> layoutVisibleData;
                if (viewModel != null) {
                    // The value of layoutVisible is itself a LiveData. Only that inner object is
                    // observed in slot 4, and the outer value is read again on each pass that
                    // matches 0x70.
                    layoutVisibleData = viewModel.layoutVisible.getValue();
                } else {
                    layoutVisibleData = null;
                }
                updateLiveDataRegistration(4, layoutVisibleData);
                boolean layoutVisible = ViewDataBinding.safeUnbox(layoutVisibleData != null ? layoutVisibleData.getValue() : null);
                if (layoutVisibleFlags != 0L) {
                    dirtyFlags |= layoutVisible ? 0x1000L : 0x800L;
                }
                // layoutVisible true shows downloadLayout; false or null removes it from layout
                // with GONE.
                downloadVisibility = layoutVisible ? View.VISIBLE : View.GONE;
            } else {
                downloadVisibility = 0;
            }
        } else {
            downloadVisibility = 0;
            title = null;
            checkDrawable = null;
            titleLayoutVisibility = 0;
            isChecked = false;
            hintText = null;
        }
        // The hint-text value fills titleText here, and the title value fills subtitleText further
        // down.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(titleText, hintText);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            backButton.setSelected(isChecked);
            ImageViewBindingAdapter.setImageDrawable(backButton, checkDrawable);
        }
        // Attached only when bit 6 is set: shareLayout taps reach onClick case 1 and
        // downloadLayout taps reach case 2. The listeners read mViewModel at tap time, so a new
        // view model needs no reattaching.
        if ((dirtyFlags & 0x40L) != 0L) {
            shareLayout.setOnClickListener(downloadListener);
            downloadLayout.setOnClickListener(backListener);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            downloadLayout.setVisibility(downloadVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            titleLayout.setVisibility(titleLayoutVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, title);
        }
    }

    /**
     * Observer slot 2 (getVisibilityState) sets bit 2 (0x4), which refreshes backButton's selected
     * state and image.
     */
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Observer slot 1 (getHintText) sets bit 1 (0x2), which refreshes titleText.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            setViewModel((AlbumsPreviewViewModel)variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Overwrites the flags with bit 6 alone, which still matches every mask, so the next pass
     * redoes all views and listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Slot 0 sets bit 0 inline, slots 1 to 4 use the helper methods, and unknown slots return
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onTitleChanged(fieldId);
            case 2:
                return onCheckedChanged(fieldId);
            case 3:
                return onDownloadEnabledChanged(fieldId);
            case 4:
                return onLayoutVisibleChanged(fieldId);
        }
        return false;
    }
}

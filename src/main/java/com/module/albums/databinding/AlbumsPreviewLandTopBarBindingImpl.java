/*
 * Binds the landscape preview top bar to an AlbumsPreviewViewModel. It observes five LiveData
 * values and turns them into text, a checkbox image and layout visibility, and it routes taps on
 * five views to view-model actions. setViewModel and onFieldChange only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views whose masks match. Each path checks mViewModel for null: with no view
 * model, values read as null or false and taps do nothing.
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

import app.album.AlbumInfo;

import sellevia.AlbumShareHelper;

import callback.ChronometerTickListener;

import com.module.albums.R;
import com.module.albums.viewmodel.AlbumsPreviewViewModel;
import com.tencent.mars.xlog.Log;

import app.event.ValueHolder;

import logging.LogConfig;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class AlbumsPreviewLandTopBarBindingImpl extends AlbumsPreviewLandTopBarBinding implements ChronometerTickListener.Listener {

    /**
     * Maps layout view ids to indices 10 to 15 of the array built by mapBindings; the constructor
     * reads only indices 0 to 9.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Click listeners, each created with this binding and a fixed id from 1 to 5 that matches a
     * case in onClick; executeBindings attaches them to views when bit 6 is set.
     */
    @Nullable
    public final ChronometerTickListener downloadListener;
    @Nullable
    public final ChronometerTickListener selectListener;
    @Nullable
    public final ChronometerTickListener deleteListener;
    @Nullable
    public final ChronometerTickListener shareListener;
    @Nullable
    public final ChronometerTickListener backListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_back, 10);
        viewIdMap.put(R.id.layout_title, 11);
        viewIdMap.put(R.id.layout_deviceName, 12);
        viewIdMap.put(R.id.iv_download, 13);
        viewIdMap.put(R.id.layout_share, 14);
        viewIdMap.put(R.id.iv_delete, 15);
    }

    // bits 0-4: observed LiveData fields, bit 5: view model, bit 6: click listeners
    public long dirtyFlags = -1L;

    public AlbumsPreviewLandTopBarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Sizes the located-views array at 16 entries, filled from the layout's binding tags and
        // from viewIdMap, before the private constructor casts the entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private AlbumsPreviewLandTopBarBindingImpl(Object _bindingComponent, View _root, Object[] objects) {
        // The casts must follow the base constructor's parameter order; for example, objects[0]
        // becomes deviceInfoLayout and objects[2] becomes titleText.
        super(_bindingComponent, _root,
                (TextView) objects[5], (ConstraintLayout) objects[6], (ImageView) objects[4], (ImageView) objects[8], (FrameLayout) objects[1], (FrameLayout) objects[9], (FrameLayout) objects[7], (FrameLayout) objects[3], (ConstraintLayout) objects[0], (TextView) objects[2]);
        // Removes the tag each view carried for lookup, now that the reference is held in a field.
        titleText.setTag(null);


        // Ids pair listeners with onClick cases: 3 posts the download event, 1 posts the
        // orientation event, 5 opens the delete dialog, 4 shares and 2 toggles selection.
        downloadListener = new ChronometerTickListener(this, 3);
        selectListener = new ChronometerTickListener(this, 1);
        deleteListener = new ChronometerTickListener(this, 5);
        shareListener = new ChronometerTickListener(this, 4);
        backListener = new ChronometerTickListener(this, 2);
        this.deviceNameText.setTag(null);
        this.titleLayout.setTag(null);
        this.selectCheckbox.setTag(null);
        this.backButton.setTag(null);
        this.downloadLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.deleteLayout.setTag(null);
        this.selectAllLayout.setTag(null);
        this.deviceInfoLayout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(_root);
        // Sets bit 6, which is part of every update mask, so the first pass reads all five values
        // and attaches the listeners.
        invalidateAll();
    }

    /**
     * Dispatches a tap by its listener id; every case copies mViewModel into a local once and does
     * nothing when it is null.
     */
    @Override
    public final void onClick(int sourceId) {
        AlbumsPreviewViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = mViewModel;
                if (viewModel != null) {
                    // The back button emits an orientation event only in landscape; in portrait
                    // this case leaves everything unchanged.
                    if (ScreenUtils.isLandscape()) {
                        viewModel.orientationEvent.setValue(new ValueHolder<>(Boolean.FALSE));
                    }
                }
                break;
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleSelection();
                }
                break;
            case 3:
                viewModel = mViewModel;
                if (viewModel != null) {
                    int logLevel = LogConfig.level;
                    Log.d("AlbumsPreviewViewModel", "Download");
                    viewModel.downloadEvent.setValue(new ValueHolder<>(Boolean.TRUE));
                }
                break;
            case 4:
                viewModel = mViewModel;
                if (viewModel != null) {
                    int logLevel = LogConfig.level;
                    Log.d("AlbumsPreviewViewModel", "Share");
                    // Gathers the current selection from the view model and hands it, with the
                    // application context, to AlbumShareHelper.
                    List<AlbumInfo> selectedItems = viewModel.getSelectedItems();
                    AlbumShareHelper.share(viewModel.appContext, selectedItems);
                }
                break;
            case 5:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showDeleteDialog();
                }
                break;
        }
    }

    /**
     * Replaces the view model and sets bit 5, which lies in every update mask, so the next pass
     * re-reads and re-registers all five slots against the new instance. Observers are then told
     * about variable id 14, the id setVariable accepts, and a rebind is scheduled.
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
     * than 0 is ignored and returns false.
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
     * Observer slot 3 (getSelectedState) sets bit 3 (0x8), which drives deviceInfoLayout.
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
     * Each mask is a slot bit plus bit 5 (view model) and bit 6 (full refresh), so a value is
     * re-read when its LiveData changed, the view model was replaced, or everything was
     * invalidated. For example, a hint-text change sets only 0x2: 0x62 matches and deviceNameText
     * is updated, while 0x61, 0x64, 0x68 and 0x70 miss and those views are left alone.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AlbumsPreviewViewModel viewModel = mViewModel;
        String title;
        boolean isChecked;
        Drawable checkDrawable;
        int deviceInfoVisibility;
        String hintText;
        int selectAllVisibility;
        int titleLayoutVisibility;

        // When no bit in 0x7f is set, every view setter below is skipped too, because each of
        // their masks lies inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<String> titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitleText();
                } else {
                    titleData = null;
                }
                // Re-points observer slot 0 to the current LiveData; with a null view model, any
                // earlier registration is dropped and title becomes null.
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
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value shows the unselected white checkbox.
                isChecked = ViewDataBinding.safeUnbox(checkedData != null ? checkedData.getValue() : null);
                if (checkedFlags != 0L) {
                    dirtyFlags |= isChecked ? 0x100L : 0x80L;
                }
                checkDrawable = AppCompatResources.getDrawable(selectCheckbox.getContext(),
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
                // A selected state of true shows deviceInfoLayout; false or null removes it with
                // GONE.
                deviceInfoVisibility = selected ? View.VISIBLE : View.GONE;
            } else {
                deviceInfoVisibility = 0;
            }
            long layoutVisibleFlags = dirtyFlags & 0x70L;
            if (layoutVisibleFlags != 0L) {
                LiveData<Boolean> layoutVisibleData;
                if (viewModel != null) {
                    // The value of layoutVisible is itself a LiveData. Only that inner object is
                    // registered in slot 4, and the outer holder is read again only on a pass that
                    // matches 0x70.
                    layoutVisibleData = viewModel.layoutVisible.getValue();
                } else {
                    layoutVisibleData = null;
                }
                updateLiveDataRegistration(4, layoutVisibleData);
                boolean layoutVisible = ViewDataBinding.safeUnbox(layoutVisibleData != null ? layoutVisibleData.getValue() : null);
                if (layoutVisibleFlags != 0L) {
                    if (layoutVisible) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                }
                // The two layouts swap: true shows selectAllLayout and hides titleLayout, and
                // false or null does the reverse.
                selectAllVisibility = layoutVisible ? View.VISIBLE : View.GONE;
                titleLayoutVisibility = layoutVisible ? View.GONE : View.VISIBLE;
            } else {
                selectAllVisibility = 0;
                titleLayoutVisibility = 0;
            }
        } else {
            // These are placeholder values only; no setter below runs when this branch is taken.
            selectAllVisibility = 0;
            title = null;
            isChecked = false;
            checkDrawable = null;
            deviceInfoVisibility = 0;
            titleLayoutVisibility = 0;
            hintText = null;
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(deviceNameText, hintText);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            titleLayout.setVisibility(titleLayoutVisibility);
            selectAllLayout.setVisibility(selectAllVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            selectCheckbox.setSelected(isChecked);
            ImageViewBindingAdapter.setImageDrawable(selectCheckbox, checkDrawable);
        }
        // Listeners are attached only when bit 6 is set. They read mViewModel at tap time, so a
        // new view model needs no reattaching.
        if ((dirtyFlags & 0x40L) != 0L) {
            // Through the constructor ids, backButton taps reach onClick case 1 and
            // selectAllLayout taps reach case 2.
            backButton.setOnClickListener(selectListener);
            downloadLayout.setOnClickListener(downloadListener);
            shareLayout.setOnClickListener(shareListener);
            deleteLayout.setOnClickListener(deleteListener);
            selectAllLayout.setOnClickListener(backListener);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            deviceInfoLayout.setVisibility(deviceInfoVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
    }

    /**
     * Observer slot 2 (getVisibilityState) sets bit 2 (0x4), which refreshes the checkbox's
     * selected state and image.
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
     * Observer slot 1 (getHintText) sets bit 1 (0x2), which refreshes deviceNameText.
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

    /**
     * Reports true while any bit is set, including the all-ones starting value before
     * invalidateAll replaces it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 14 and routes it to setViewModel; any other id returns false so the
     * caller knows this binding lacks that variable. A value of the wrong type fails at the cast.
     */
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
     * Assigns bit 6 rather than ORing it in; because bit 6 is in every mask, the next pass still
     * redoes all views and attaches the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Routes a LiveData change by observer slot: slot 0 sets bit 0 inline, slots 1 to 4 go to the
     * helper methods, and an unknown slot returns false.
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

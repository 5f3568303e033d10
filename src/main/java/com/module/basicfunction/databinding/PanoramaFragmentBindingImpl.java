/*
 * Binds the panorama fragment layout to a PanoramaViewModel. Seven Integer LiveData sources set
 * the progress bar value and the visibility of the start, process, init and finished sections, the
 * progress text, the progress bar and the panorama. Each source owns one dirty bit and one
 * observer slot, and a new view model (0x80) or invalidateAll (0x100) marks all of them.
 * onFieldChange sets a source's bit when its LiveData changes, and executeBindings rereads and
 * reapplies only the sources whose bit, or either global bit, is set.
 */
package com.module.basicfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.module.basicfunction.R;
import com.module.basicfunction.panorama.ui.PanoramaViewModel;
import com.obrora.uikit.panoramaview.PanoramaImageView;

public class PanoramaFragmentBindingImpl extends PanoramaFragmentBinding {

    /**
     * Views with ids take slots 8 to 17. Slots 0 to 7 hold the root and the views the layout marks
     * for binding, which gives 18 slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.guideline_init_1, 9);
        sViewsWithIds.put(R.id.btn_start, 10);
        sViewsWithIds.put(R.id.tv_init_tips, 11);
        sViewsWithIds.put(R.id.tv_progress, 12);
        sViewsWithIds.put(R.id.tv_process_tips, 13);
        sViewsWithIds.put(R.id.tv_finished_tips, 14);
        sViewsWithIds.put(R.id.btn_reset, 15);
        sViewsWithIds.put(R.id.tv_failed_tips1, 16);
        sViewsWithIds.put(R.id.btn_retry, 17);
    }

    public PanoramaFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns the views in slot order, and the private constructor casts them by
        // position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private PanoramaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order, and slot 0, the
        // root, becomes failedLayout. Slots 8, 9, 11, 13, 14 and 16 hold guidelines and tip labels
        // that are located but not kept.
        super(bindingComponent, root
            , (MaterialButton) bindings[15]
            , (MaterialButton) bindings[17]
            , (MaterialButton) bindings[10]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (PanoramaImageView) bindings[2]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            );
        // These calls remove the tags that mapBindings used to locate slots 0 to 7.
        this.startLayout.setTag(null);
        this.processLayout.setTag(null);
        this.initLayout.setTag(null);
        this.finishedLayout.setTag(null);
        this.failedLayout.setTag(null);
        this.panoramaView.setTag(null);
        this.progressBar.setTag(null);
        this.progressTextView.setTag(null);
        setRootTag(root);
        // A full invalidation makes the first pass read every source.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is inside every check mask in executeBindings, so this bit alone makes the
                // next pass reread and reapply all seven sources.
                mDirtyFlags = 0x100L;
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
            // Only variable id 14 is accepted; any other id returns false.
            if (14 == variableId) {
                setPanoramaViewModel((PanoramaViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setPanoramaViewModel(@Nullable PanoramaViewModel PanoramaViewModel) {
        this.mPanoramaViewModel = PanoramaViewModel;
        synchronized(this) {
            // 0x80 is also inside every mask, so a new model makes all seven LiveData objects be
            // fetched and registered again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 angle, 1 status, 2
        // upload, 3 init tips, 4 progress, 5 finished, 6 failed. Only fieldId 0, a whole-value
        // change, sets a bit.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // Bit 0x1 marks the angle data as changed.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangePanoramaViewModelStatusSource(fieldId);
            case 2 :
                return onChangePanoramaViewModelUploadSource(fieldId);
            case 3 :
                return onChangePanoramaViewModelInitTipsSource(fieldId);
            case 4 :
                return onChangePanoramaViewModelProgressSource(fieldId);
            case 5 :
                return onChangePanoramaViewModelFinishedSource(fieldId);
            case 6 :
                return onChangePanoramaViewModelFailedSource(fieldId);
        }
        return false;
    }
    /**
     * Each handler ORs in one bit, from 0x2 for status up to 0x40 for failed, so bits 0x1 to 0x40
     * map one to one onto slots 0 to 6.
     */
    public final boolean onChangePanoramaViewModelStatusSource(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePanoramaViewModelUploadSource(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePanoramaViewModelInitTipsSource(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePanoramaViewModelProgressSource(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePanoramaViewModelFinishedSource(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePanoramaViewModelFailedSource(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change during this pass sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PanoramaViewModel panoramaViewModel = this.mPanoramaViewModel;
        int panoramaViewModelAngleDataSourceValue = 0;
        int panoramaViewModelStatusSourceValue = 0;
        int panoramaViewModelUploadSourceValue = 0;
        int panoramaViewModelInitTipsSourceValue = 0;
        int panoramaViewModelProgressSourceValue = 0;
        int panoramaViewModelFinishedSourceValue = 0;
        int panoramaViewModelFailedSourceValue = 0;

        // 0x1ff is the union of all nine bits, so a pass with nothing dirty skips every read.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each block's mask is its own source bit plus 0x80 and 0x100, so one source change
            // touches only its own block. For example, an upload change sets 0x4: 0x4 & 0x184 is
            // nonzero but 0x4 & 0x182 is zero, so only upload is reread and only startLayout is
            // updated.
            if ((dirtyFlags & 0x181L) != 0) {
                // read panoramaViewModel.angleDataSource
                LiveData<Integer> panoramaViewModelAngleDataSource = panoramaViewModel != null ? panoramaViewModel.getAngleDataSource() : null;
                // Registration moves the slot's observer onto the current LiveData, or drops it
                // when the model is null.
                updateLiveDataRegistration(0, panoramaViewModelAngleDataSource);
                // safeUnbox gives 0 for a missing model, a missing LiveData or a null value, so
                // the progress then becomes 0.
                panoramaViewModelAngleDataSourceValue = ViewDataBinding.safeUnbox(panoramaViewModelAngleDataSource != null ? panoramaViewModelAngleDataSource.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read panoramaViewModel.statusSource
                LiveData<Integer> panoramaViewModelStatusSource = panoramaViewModel != null ? panoramaViewModel.getStatusSource() : null;
                updateLiveDataRegistration(1, panoramaViewModelStatusSource);
                // A missing status unboxes to 0, which equals View.VISIBLE, so processLayout is
                // shown in that case.
                panoramaViewModelStatusSourceValue = ViewDataBinding.safeUnbox(panoramaViewModelStatusSource != null ? panoramaViewModelStatusSource.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read panoramaViewModel.uploadSource
                LiveData<Integer> panoramaViewModelUploadSource = panoramaViewModel != null ? panoramaViewModel.getUploadSource() : null;
                updateLiveDataRegistration(2, panoramaViewModelUploadSource);
                panoramaViewModelUploadSourceValue = ViewDataBinding.safeUnbox(panoramaViewModelUploadSource != null ? panoramaViewModelUploadSource.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read panoramaViewModel.initTipsSource
                LiveData<Integer> panoramaViewModelInitTipsSource = panoramaViewModel != null ? panoramaViewModel.getInitTipsSource() : null;
                updateLiveDataRegistration(3, panoramaViewModelInitTipsSource);
                panoramaViewModelInitTipsSourceValue = ViewDataBinding.safeUnbox(panoramaViewModelInitTipsSource != null ? panoramaViewModelInitTipsSource.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read panoramaViewModel.progressSource
                LiveData<Integer> panoramaViewModelProgressSource = panoramaViewModel != null ? panoramaViewModel.getProgressSource() : null;
                updateLiveDataRegistration(4, panoramaViewModelProgressSource);
                panoramaViewModelProgressSourceValue = ViewDataBinding.safeUnbox(panoramaViewModelProgressSource != null ? panoramaViewModelProgressSource.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read panoramaViewModel.finishedSource
                LiveData<Integer> panoramaViewModelFinishedSource = panoramaViewModel != null ? panoramaViewModel.getFinishedSource() : null;
                updateLiveDataRegistration(5, panoramaViewModelFinishedSource);
                panoramaViewModelFinishedSourceValue = ViewDataBinding.safeUnbox(panoramaViewModelFinishedSource != null ? panoramaViewModelFinishedSource.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read panoramaViewModel.failedSource
                LiveData<Integer> panoramaViewModelFailedSource = panoramaViewModel != null ? panoramaViewModel.getFailedSource() : null;
                updateLiveDataRegistration(6, panoramaViewModelFailedSource);
                panoramaViewModelFailedSourceValue = ViewDataBinding.safeUnbox(panoramaViewModelFailedSource != null ? panoramaViewModelFailedSource.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The source value goes straight to setVisibility, so the source has to hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.startLayout.setVisibility(panoramaViewModelUploadSourceValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.processLayout.setVisibility(panoramaViewModelStatusSourceValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.initLayout.setVisibility(panoramaViewModelInitTipsSourceValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.finishedLayout.setVisibility(panoramaViewModelFailedSourceValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The angle value becomes the bar's progress, and ProgressBar.setProgress clamps it to
            // the bar's range.
            this.progressBar.setProgress(panoramaViewModelAngleDataSourceValue);
        }
        // One source drives two views in opposite ways. When finishedSource is View.GONE,
        // panoramaView becomes VISIBLE; any other value, such as VISIBLE or INVISIBLE, makes
        // panoramaView GONE.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.progressBar.setVisibility(panoramaViewModelFinishedSourceValue);
            // The stitched panorama shows while no run is going on (the progress bar then hides).
            this.panoramaView.setVisibility(panoramaViewModelFinishedSourceValue == android.view.View.GONE ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // progressSource sets only the progress text's visibility; tipsTextView and the
            // buttons get no binding in this class.
            this.progressTextView.setVisibility(panoramaViewModelProgressSourceValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

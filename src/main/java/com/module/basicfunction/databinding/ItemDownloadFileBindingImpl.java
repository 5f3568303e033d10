/*
 * Turns a DownloadFileNode into the visible state of a download row. Changes arrive in two ways:
 * setDownloadItem marks the whole node dirty, while the LiveData observers registered in
 * executeBindings call onFieldChange, which marks only the value that changed. Each change sets a
 * bit in mDirtyFlags and leads to a rebind. executeBindings takes and clears the bits under the
 * lock, computes only the values those bits affect, and writes only to views whose inputs changed.
 * The bits are 0x1 failed, 0x2 completed, 0x4 downloading, 0x8 progress, 0x10 node replaced and
 * 0x20 full refresh.
 */
package com.module.basicfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.module.basicfunction.R;
import com.obrora.uikit.progress.CircleProgress;

import app.video.adapter.DownloadFileNode;
import app.video.adapter.VideoInfo;

public class ItemDownloadFileBindingImpl extends ItemDownloadFileBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit starts set. The constructor's invalidateAll replaces this with the full-refresh
     * bit before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final RelativeLayout mboundView2;
    @NonNull
    public final RelativeLayout mboundView8;

    static {
        // Only img is found by id, and mapBindings places it at index 9. The other indexes are
        // filled from the views' binding tags.
        sViewsWithIds.put(R.id.img, 9);
    }

    public ItemDownloadFileBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 read in the
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemDownloadFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CircleProgress) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // mapBindings has already resolved these views, so their tags are cleared. bindings[0] is
        // the row's root ConstraintLayout.
        this.progress.setTag(null);
        this.imgCancel.setTag(null);
        this.imgRetry.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.imgType.setTag(null);
        this.startTime.setTag(null);
        this.videoLength.setTag(null);
        // Links this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first full bind, so every view gets a value from the node before the row
        // is drawn.
        invalidateAll();
    }

    @Override
    public final void setDownloadItem(@Nullable DownloadFileNode DownloadItem) {
        this.mDownloadItem = DownloadItem;
        synchronized(this) {
            // Sets the node-replaced bit. Every mask in executeBindings contains this bit, so all
            // views are recomputed from the new node.
            mDirtyFlags |= 0x10L;
        }
        // 4 is the binding id of the download item variable
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Callback for registration slot 3. fieldId 0 means the LiveData value changed, and only then
     * is the progress bit set.
     */
    public final boolean onChangeDownloadItemProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Callback for slot 2. The downloading bit is in the visibility masks only, so it never
     * re-reads the texts or the progress value.
     */
    public final boolean onChangeDownloadItemDownloading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DownloadFileNode downloadItem = mDownloadItem;
        String videoLengthText;
        int localVisibility;
        int cancelVisibility;
        int retryVisibility;
        String startTimeText;
        int progressValue;
        int completedVisibility;
        int progressVisibility;
        // 0x3f covers every input bit. If none is set, nothing is computed and no view is written.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // The texts and mboundView8 depend only on the node object itself, so they are
            // recomputed just for a new node or a full refresh.
            long itemFlags = dirtyFlags & 0x30L;
            completedVisibility = View.GONE;
            if (itemFlags != 0L) {
                VideoInfo downloadItemVideoInfo;
                boolean downloadItemIsLocal;
                if (downloadItem != null) {
                    downloadItemVideoInfo = downloadItem.getVideoInfo();
                    downloadItemIsLocal = downloadItem.isLocal();
                } else {
                    downloadItemIsLocal = false;
                    downloadItemVideoInfo = null;
                }
                if (itemFlags != 0L) {
                    dirtyFlags |= downloadItemIsLocal ? 0x2000L : 0x1000L;
                }
                String downloadItemVideoInfoStartTime;
                if (downloadItemVideoInfo != null) {
                    downloadItemVideoInfoStartTime = downloadItemVideoInfo.getStartTime();
                    videoLengthText = downloadItemVideoInfo.getVideoLength();
                } else {
                    downloadItemVideoInfoStartTime = null;
                    videoLengthText = null;
                }
                // mboundView8 is shown only for a local node. A null node counts as not local, so
                // it is hidden.
                localVisibility = downloadItemIsLocal ? View.VISIBLE : View.GONE;
                if (downloadItemVideoInfoStartTime != null) {
                    // Keeps the first five characters of the start time; for example, "12:34:56"
                    // becomes "12:34". A string shorter than five characters makes substring throw
                    // StringIndexOutOfBoundsException.
                    startTimeText = downloadItemVideoInfoStartTime.substring(0, 5);
                } else {
                    startTimeText = null;
                }
            } else {
                localVisibility = 0;
                startTimeText = null;
                videoLengthText = null;
            }
            // Visibility depends on failed, completed and downloading together. A change to any
            // one of them, or to the node, therefore re-reads all three.
            long stateFlags = dirtyFlags & 0x37L;
            if (stateFlags != 0L) {
                LiveData<Boolean> downloadItemFailed;
                LiveData<Boolean> downloadItemCompleted;
                LiveData<Boolean> downloadItemDownloading;
                if (downloadItem != null) {
                    downloadItemFailed = downloadItem.getFailed();
                    downloadItemCompleted = downloadItem.getCompleted();
                    downloadItemDownloading = downloadItem.getDownloading();
                } else {
                    downloadItemCompleted = null;
                    downloadItemDownloading = null;
                    downloadItemFailed = null;
                }
                // Re-registering each LiveData on every pass moves the observers to the new node's
                // LiveData. A null node passes null, which drops the old observers. The slot
                // numbers must match the cases in onFieldChange.
                updateLiveDataRegistration(0, downloadItemFailed);
                updateLiveDataRegistration(1, downloadItemCompleted);
                updateLiveDataRegistration(2, downloadItemDownloading);
                // safeUnbox turns a missing LiveData or an unset value into false. An empty node
                // therefore shows as neither failed, completed nor downloading.
                boolean failed = ViewDataBinding.safeUnbox(downloadItemFailed != null ? downloadItemFailed.getValue() : null);
                boolean completed = ViewDataBinding.safeUnbox(downloadItemCompleted != null ? downloadItemCompleted.getValue() : null);
                boolean downloading = ViewDataBinding.safeUnbox(downloadItemDownloading != null ? downloadItemDownloading.getValue() : null);
                boolean notFailed = !failed;
                boolean notCompleted = !completed;
                boolean notDownloading = !downloading;
                // The three flags choose the state. For example, failed true with the others false
                // makes imgCancel visible and hides the progress view and imgRetry. All three
                // false makes only imgRetry visible.
                boolean showCancel = notCompleted & failed & notDownloading;
                // The progress view shows only while downloading, with neither completed nor
                // failed set.
                boolean showProgress = downloading & notCompleted & notFailed;
                if (stateFlags != 0L) {
                    dirtyFlags |= showCancel ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x37L) != 0L) {
                    dirtyFlags |= showProgress ? 0x800L : 0x400L;
                }
                cancelVisibility = showCancel ? View.VISIBLE : View.GONE;
                progressVisibility = showProgress ? View.VISIBLE : View.GONE;
                // imgRetry shows only when all three flags are false.
                boolean showRetry = notCompleted & notFailed & notDownloading;
                if ((dirtyFlags & 0x37L) != 0L) {
                    dirtyFlags |= showRetry ? 0x8000L : 0x4000L;
                }
                retryVisibility = showRetry ? View.VISIBLE : View.GONE;
                long completedFlags = dirtyFlags & 0x36L;
                if (completedFlags != 0L) {
                    // Completion ignores the failed flag. Completed with downloading false shows
                    // mboundView2 and imgType even if failed is also true, and in that case cancel
                    // and retry are both hidden.
                    boolean showCompleted = completed & notDownloading;
                    if (completedFlags != 0L) {
                        dirtyFlags |= showCompleted ? 0x80L : 0x40L;
                    }
                    if (showCompleted) {
                        completedVisibility = View.VISIBLE;
                    }
                } else {
                    // This branch is reached only when the failed bit alone is dirty. The 0x36
                    // check below then skips these views, so this 0 is never applied.
                    completedVisibility = 0;
                }
            } else {
                // These are placeholders. The matching checks below are false on this path, so
                // these zeros are never written to a view.
                progressVisibility = 0;
                cancelVisibility = 0;
                retryVisibility = 0;
                completedVisibility = 0;
            }
            // Progress is re-read for its own bit, a new node or a full refresh, independently of
            // the visibility flags.
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<Integer> downloadItemProgress;
                if (downloadItem != null) {
                    downloadItemProgress = downloadItem.getProgress();
                } else {
                    downloadItemProgress = null;
                }
                // A missing progress LiveData or an unset value binds 0.
                updateLiveDataRegistration(3, downloadItemProgress);
                progressValue = ViewDataBinding.safeUnbox(downloadItemProgress != null ? downloadItemProgress.getValue() : null);
            } else {
                progressValue = 0;
            }
        } else {
            progressValue = 0;
            completedVisibility = 0;
            startTimeText = null;
            cancelVisibility = 0;
            retryVisibility = 0;
            videoLengthText = null;
            localVisibility = 0;
            progressVisibility = 0;
        }
        // Each group of views is written only when one of its inputs is dirty, using the same
        // masks as the computations above.
        if ((dirtyFlags & 0x37L) != 0L) {
            this.progress.setVisibility(progressVisibility);
            this.imgCancel.setVisibility(cancelVisibility);
            this.imgRetry.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.progress.setValue(progressValue);
        }
        if ((dirtyFlags & 0x36L) != 0L) {
            this.mboundView2.setVisibility(completedVisibility);
            this.imgType.setVisibility(completedVisibility);
        }
        // Setting text through TextViewBindingAdapter skips the update when the text is unchanged.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.mboundView8.setVisibility(localVisibility);
            TextViewBindingAdapter.setText(this.startTime, startTimeText);
            TextViewBindingAdapter.setText(this.videoLength, videoLengthText);
        }
    }

    public final boolean onChangeDownloadItemCompleted(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true until executeBindings clears the bits.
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
                // Assigns rather than ORs. 0x20 is in every mask, so this single bit forces every
                // value to be recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 failed, 1 completed, 2
        // downloading, 3 progress. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeDownloadItemCompleted(fieldId);
            case 2 :
                return onChangeDownloadItemDownloading(fieldId);
            case 3 :
                return onChangeDownloadItemProgress(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the current node as it was.
        if (4 == variableId) {
            setDownloadItem((DownloadFileNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

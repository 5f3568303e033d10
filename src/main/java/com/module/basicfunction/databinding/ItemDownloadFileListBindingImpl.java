/*
 * Turns a DownloadFileNode into a list row: a status message, its text color, a progress bar and
 * the video length. setDownloadItem and the LiveData observers registered in executeBindings set
 * bits in mDirtyFlags. executeBindings then recomputes only the values those bits touch. The bits
 * are 0x1 message, 0x2 downloaded, 0x4 progress, 0x8 node replaced and 0x10 full refresh. 0x20 is
 * set during a pass to request the theme color.
 */
package com.module.basicfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.module.basicfunction.R;

import app.video.adapter.DownloadFileNode;
import app.video.adapter.VideoInfo;

import util.ThemeResources;

public class ItemDownloadFileListBindingImpl extends ItemDownloadFileListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // These seven views are found by id at indexes 4 to 10. Indexes 0 to 3 come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.pc_video_thumbnail, 4);
        sViewsWithIds.put(R.id.iv_download_thumbnail, 5);
        sViewsWithIds.put(R.id.iv_record_type, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.tv_record_name, 8);
        sViewsWithIds.put(R.id.iv_download_again, 9);
        sViewsWithIds.put(R.id.iv_delete_task, 10);
    }

    public ItemDownloadFileListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 slots cover indexes 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ItemDownloadFileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // mapBindings has resolved the bound views and the root, so their tags are cleared.
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.tvDownloadVideoTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setDownloadItem(@Nullable DownloadFileNode DownloadItem) {
        this.mDownloadItem = DownloadItem;
        synchronized(this) {
            // Sets the node-replaced bit. 0x8 is inside every mask below, so a new node refreshes
            // every bound value.
            mDirtyFlags |= 0x8L;
        }
        // 4 is the binding id of the download item variable
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Callback for slot 2. It marks only the progress bar dirty.
     */
    public final boolean onChangeDownloadItemProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Callback for slot 1. The downloaded bit drives the status text color, not the status text
     * itself.
     */
    public final boolean onChangeDownloadItemDownloaded(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so any later change starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DownloadFileNode downloadItem = mDownloadItem;
        String downloadItemMessageGetValue;
        String downloadItemVideoInfoVideoLength;
        boolean downloadItemDownloadedGetValue;
        int progressvalueJavaLangIntegerDownloadItemProgressGetValue;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // The message LiveData is re-registered in slot 0 for its own bit, a new node or a
            // full refresh. A null node or an unset value leaves the message null.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<String> downloadItemMessage;
                if (downloadItem != null) {
                    downloadItemMessage = downloadItem.getMessage();
                } else {
                    downloadItemMessage = null;
                }
                updateLiveDataRegistration(0, downloadItemMessage);
                if (downloadItemMessage != null) {
                    downloadItemMessageGetValue = downloadItemMessage.getValue();
                } else {
                    downloadItemMessageGetValue = null;
                }
            } else {
                downloadItemMessageGetValue = null;
            }
            // The video length is a plain value, not LiveData, so it is re-read only for a new
            // node or a full refresh.
            if ((dirtyFlags & 0x18L) != 0L) {
                VideoInfo downloadItemVideoInfo;
                if (downloadItem != null) {
                    downloadItemVideoInfo = downloadItem.getVideoInfo();
                } else {
                    downloadItemVideoInfo = null;
                }
                if (downloadItemVideoInfo != null) {
                    downloadItemVideoInfoVideoLength = downloadItemVideoInfo.getVideoLength();
                } else {
                    downloadItemVideoInfoVideoLength = null;
                }
            } else {
                downloadItemVideoInfoVideoLength = null;
            }
            long downloadedFlags = dirtyFlags & 0x1aL;
            if (downloadedFlags != 0L) {
                LiveData<Boolean> downloadItemDownloaded;
                if (downloadItem != null) {
                    downloadItemDownloaded = downloadItem.getDownloaded();
                } else {
                    downloadItemDownloaded = null;
                }
                updateLiveDataRegistration(1, downloadItemDownloaded);
                // A missing LiveData or an unset value counts as not downloaded.
                downloadItemDownloadedGetValue = ViewDataBinding.safeUnbox(downloadItemDownloaded != null ? downloadItemDownloaded.getValue() : null);
                if (downloadedFlags != 0L) {
                    // Records which color source applies: 0x40 when downloaded, 0x20 when not.
                    // 0x20 is tested below to decide whether the theme color must be resolved.
                    if (downloadItemDownloadedGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            } else {
                downloadItemDownloadedGetValue = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<Integer> downloadItemProgress;
                if (downloadItem != null) {
                    downloadItemProgress = downloadItem.getProgress();
                } else {
                    downloadItemProgress = null;
                }
                updateLiveDataRegistration(2, downloadItemProgress);
                progressvalueJavaLangIntegerDownloadItemProgressGetValue = ViewDataBinding.safeUnbox(downloadItemProgress != null ? downloadItemProgress.getValue() : null);
            } else {
                progressvalueJavaLangIntegerDownloadItemProgressGetValue = 0;
            }
        } else {
            progressvalueJavaLangIntegerDownloadItemProgressGetValue = 0;
            downloadItemMessageGetValue = null;
            downloadItemVideoInfoVideoLength = null;
            downloadItemDownloadedGetValue = false;
        }
        int colorAppSkinTextColorSecondaryVariant;
        // The theme attribute is resolved only on the not-downloaded path, where the color is
        // actually used.
        if ((dirtyFlags & 0x20L) != 0L) {
            colorAppSkinTextColorSecondaryVariant = ThemeResources.INSTANCE.resolveColor(getRoot().getContext(), R.attr.app_skin_text_color_secondary_variant);
        } else {
            colorAppSkinTextColorSecondaryVariant = 0;
        }
        long downloadedFlags = dirtyFlags & 0x1aL;
        // If downloaded is true, the color comes from the ipc_download_fail_text_color resource;
        // if false, it is the resolved theme color. When none of the downloaded, node or refresh
        // bits is set, this 0 is never applied.
        int statusTextColor = downloadedFlags != 0L
                ? (downloadItemDownloadedGetValue
                        ? ViewDataBinding.getColorFromResource(this.statusText, R.color.ipc_download_fail_text_color)
                        : colorAppSkinTextColorSecondaryVariant)
                : 0;
        // Progress falls back to 0 when the LiveData or its value is absent.
        if ((dirtyFlags & 0x1cL) != 0L) {
                this.progressBar.setProgress(progressvalueJavaLangIntegerDownloadItemProgressGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
                TextViewBindingAdapter.setText(this.statusText, downloadItemMessageGetValue);
        }
        if (downloadedFlags != 0L) {
                this.statusText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
                TextViewBindingAdapter.setText(this.tvDownloadVideoTime, downloadItemVideoInfoVideoLength);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit alone. Since it is in every mask, all values are
                // recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateLiveDataRegistration: 0 message, 1 downloaded, 2 progress. Returning
        // true asks for a rebind.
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
                return onChangeDownloadItemDownloaded(fieldId);
            case 2 :
                return onChangeDownloadItemProgress(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (4 == variableId) {
            setDownloadItem((DownloadFileNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

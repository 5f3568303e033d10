/*
 * Binds one preview pager item. Setting the checker or the album entry sets a dirty bit and
 * requests a rebind. The framework later calls executeBindings, which shows the play icon only
 * when the entry's file type is a video. The bits are 0x1 for the checker, 0x2 for the album entry
 * and 0x4 for a full invalidate, and the 0x7 mask covers all three. The constructor ends with
 * invalidateAll, so the first pass always sets the icon.
 */
package com.module.albums.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.album.AlbumInfo;
import app.album.model.FileTypeChecker;

import com.module.albums.R;

public class AlbumsPreviewVpItemBindingImpl extends AlbumsPreviewVpItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The photo view and progress bar ids take slots 2 and 3 of the four-slot bindings array.
        // Slot 0 is the root and slot 1 is the play icon.
        sViewsWithIds.put(R.id.albums_vp_item_photo_view, 2);
        sViewsWithIds.put(R.id.albums_vp_item_progress_bar, 3);
    }

    public AlbumsPreviewVpItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AlbumsPreviewVpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            );
        // Clears the binding tags once the views are mapped, then marks the root as belonging to
        // this binding.
        this.playIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them. 0x4 alone falls within the 0x7 mask,
                // so the next pass recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 stores the checker and sets bit 0x1. Id 14 goes through setAlbumInfo. Any other id
        // returns false, telling the caller that this layout has no such variable.
        if (7 == variableId) {
            this.mFileTypeChecker = (FileTypeChecker) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (14 == variableId) {
            setAlbumInfo((AlbumInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public final void setAlbumInfo(@Nullable AlbumInfo AlbumInfo) {
        this.mAlbumInfo = AlbumInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed fields are registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // a fresh rebind and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FileTypeChecker fileTypeChecker = mFileTypeChecker;
        final AlbumInfo albumInfo = mAlbumInfo;
        // Starts at 0, which is View.VISIBLE; only the non-video case overrides it.
        int playIconVisibility = 0;
        java.lang.String albumInfoFileType = null;
        boolean fileTypeCheckerIsVideoFileAlbumInfoFileType = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (albumInfo != null) {
                    // read albumInfo.fileType
                    albumInfoFileType = albumInfo.fileType;
                }
            // isVideoFile is called statically, but only when a checker is set. With no checker
            // the result stays false and the icon becomes GONE. With a checker and a null album
            // entry, isVideoFile receives a null file type.
            if(fileTypeChecker != null) {
                // read FileTypeChecker.isVideoFile(albumInfo.fileType)
                fileTypeCheckerIsVideoFileAlbumInfoFileType = FileTypeChecker.isVideoFile(albumInfoFileType);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(fileTypeCheckerIsVideoFileAlbumInfoFileType) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the play icon is only shown for videos
            if (!fileTypeCheckerIsVideoFileAlbumInfoFileType) {
                playIconVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.playIcon.setVisibility(playIconVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

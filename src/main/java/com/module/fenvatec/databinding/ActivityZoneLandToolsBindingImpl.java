/*
 * Drives the landscape tool bar from the view model by observing three LiveData flags and turning
 * clicks into view model updates. Setting the view model, a LiveData change or invalidateAll sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then registers again only the
 * LiveData whose bits are dirty and updates just the views that depend on them. The four
 * ClickAdapter listeners share this object as their callback, and onIndexClick dispatches on the
 * index each one was built with.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listener2.ClickAdapter;

import com.google.android.material.button.MaterialButton;
import com.module.fenvatec.R;
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneViewModel;

public class ActivityZoneLandToolsBindingImpl extends ActivityZoneLandToolsBinding implements ClickAdapter.IndexClickCallback
{
    /**
     * The constructor builds each adapter with an index, and executeBindings attaches it: index 2
     * goes to the primary button, 3 to the first icon, 1 to the second icon and 4 to the third
     * icon.
     */
    @Nullable
    public final ClickAdapter mCallback12;
    @Nullable
    public final ClickAdapter mCallback13;
    @Nullable
    public final ClickAdapter mCallback14;
    @Nullable
    public final ClickAdapter mCallback15;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Bit 0x1 is the changed flag, 0x2 the edit flag, 0x4 the select flag, 0x8 a new view model
     * and 0x10 a full invalidation.
     */
    public long mDirtyFlags;

    @Override
    public final void setViewModel(@Nullable final ActivityZoneViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 lies in each of the masks 0x19, 0x1A and 0x1C, so a new view model reads all
            // three flags again. The click listeners need bit 0x10 and so are left untouched.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public ActivityZoneLandToolsBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // No id map is passed, so the five slots come only from the layout's bound views; slot 0
        // is the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActivityZoneLandToolsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (MaterialButton)bindings[2], (ImageView)bindings[3], (ImageView)bindings[1], (ImageView)bindings[4]);
        this.mDirtyFlags = -1;
        this.primaryButton.setTag((Object) null);
        this.firstIcon.setTag((Object)null);
        this.secondIcon.setTag((Object)null);
        this.thirdIcon.setTag((Object)null);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag((Object)null);
        this.setRootTag(root);
        // The adapters are created before invalidateAll, so any rebind it leads to finds them
        // already set.
        this.mCallback14 = new ClickAdapter(this, 4);
        this.mCallback12 = new ClickAdapter(this, 2);
        this.mCallback15 = new ClickAdapter(this, 3);
        this.mCallback13 = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone falls inside every mask used in executeBindings. The next pass
            // therefore reads every flag again and also attaches the listeners.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot numbers follow the registration calls in executeBindings: 0 is the changed flag, 1
        // the edit flag and 2 the select flag.
        switch (n) {
            case 0: {
                final LiveData changedFlag = (LiveData)o;
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final MutableLiveData editFlag = (MutableLiveData)o;
                return this.onLiveDataChanged1(n2);
            }
            case 2: {
                final MutableLiveData selectFlag = (MutableLiveData)o;
                return this.onLiveDataChanged2(n2);
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onLiveDataChanged1(final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onIndexClick(final int n) {
        switch (n) {
            // Index 4 comes from the third icon and toggles the edit flag. In every case, a click
            // before a view model is set does nothing.
            case 4: {
                final ActivityZoneViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.toggleEditFlag();
                    break;
                }
                break;
            }
            // Index 3 (first icon) sets the MutableLiveData held by overwriteFlag to true and
            // turns edit mode off in the same click.
            case 3: {
                final ActivityZoneViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    ((MutableLiveData)viewModel2.overwriteFlag.getValue()).setValue(Boolean.TRUE);
                    viewModel2.getEditFlag().setValue(Boolean.FALSE);
                    break;
                }
                break;
            }
            // Index 2 (primary button) sets the MutableLiveData held by rectFlag to true, which is
            // the same action as the top bar's end container.
            case 2: {
                final ActivityZoneViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    ((MutableLiveData)viewModel3.rectFlag.getValue()).setValue(Boolean.TRUE);
                    break;
                }
                break;
            }
            // Index 1 (second icon) sets the select flag to false. This container then hides, and
            // the top bar and description bound to the same view model show again.
            case 1: {
                final ActivityZoneViewModel viewModel4 = this.mViewModel;
                if (viewModel4 != null) {
                    viewModel4.getSelectFlag().setValue(Boolean.FALSE);
                    break;
                }
                break;
            }
        }
    }

    public final boolean onLiveDataChanged2(final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (14 == n) {
            this.setViewModel((ActivityZoneViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so flags raised during this pass
            // schedule another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ActivityZoneViewModel viewModel = this.mViewModel;
        int visibility;
        boolean editSelected;
        int textColor;
        // 0x1F is the union of the three per-flag masks. The defaults chosen when a mask is clean
        // never reach a view, because each setter below is guarded by that same mask.
        if ((dirtyFlags & 0x1FL) != 0L) {
            // Mask 0x19 covers the changed flag, a new view model or a full invalidation.
            final long changedFlagDirty = dirtyFlags & 0x19L;
            if (changedFlagDirty != 0L) {
                final LiveData changedFlag;
                if (viewModel != null) {
                    changedFlag = viewModel.getChangedFlagLive();
                }
                else {
                    changedFlag = null;
                }
                this.updateLiveDataRegistration(0, changedFlag);
                final boolean changed = ViewDataBinding.safeUnbox((changedFlag != null) ? (Boolean)changedFlag.getValue() : null);
                if (changedFlagDirty != 0L) {
                    dirtyFlags |= changed ? 0x40L : 0x20L;
                }
                // The button text is white when the changed flag is true and translucent white
                // otherwise; a null flag or a null view model counts as false.
                textColor = ViewDataBinding.getColorFromResource(this.primaryButton,
                        changed ? R.color.white : R.color.translucent_white);
            }
            else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x1AL) != 0L) {
                final LiveData editFlag;
                if (viewModel != null) {
                    editFlag = viewModel.getEditFlag();
                }
                else {
                    editFlag = null;
                }
                this.updateLiveDataRegistration(1, editFlag);
                // Drives the selected state of the third icon, the same control whose click
                // toggles the edit flag.
                editSelected = ViewDataBinding.safeUnbox((editFlag != null) ? (Boolean)editFlag.getValue() : null);
            }
            else {
                editSelected = false;
            }
            final long selectFlagDirty = dirtyFlags & 0x1CL;
            if (selectFlagDirty != 0L) {
                final LiveData selectFlag;
                if (viewModel != null) {
                    selectFlag = viewModel.getSelectFlag();
                }
                else {
                    selectFlag = null;
                }
                this.updateLiveDataRegistration(2, selectFlag);
                final boolean selected = ViewDataBinding.safeUnbox((selectFlag != null) ? (Boolean)selectFlag.getValue() : null);
                if (selectFlagDirty != 0L) {
                    dirtyFlags |= selected ? 0x100L : 0x80L;
                }
                // Unlike the top bar and the description, this container shows only while the
                // select flag is true: true gives VISIBLE, and false or null gives GONE.
                visibility = selected ? View.VISIBLE : View.GONE;
            }
            else {
                visibility = View.VISIBLE;
            }
        }
        else {
            editSelected = false;
            visibility = View.VISIBLE;
            textColor = 0;
        }
        // Only bit 0x10 attaches the listeners, so after a full invalidation they are not assigned
        // again.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.primaryButton.setOnClickListener(this.mCallback12);
            this.firstIcon.setOnClickListener(this.mCallback15);
            this.secondIcon.setOnClickListener(this.mCallback13);
            this.thirdIcon.setOnClickListener(this.mCallback14);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.primaryButton.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x1AL) != 0L) {
            this.thirdIcon.setSelected(editSelected);
        }
        if ((dirtyFlags & 0x1CL) != 0L) {
            this.container.setVisibility(visibility);
        }
    }
}

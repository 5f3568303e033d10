package com.module.device.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.module.device.R;

import app.listener2.ClickAdapter;
import app.alert.state.BasePlayViewModel;

/**
 * Rebinds the status row from BasePlayViewModel LiveData, tracking pending work as bits in mDirtyFlags.
 */
public class DeviceListItemStatusBindingImpl extends DeviceListItemStatusBinding implements ClickAdapter.IndexClickCallback {

    /**
     * The view with this id goes to slot 11 of the 12-slot array that mapBindings fills; the
     * constructor reads only slots 0 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_dev_status_grid, 11);
    }

    /**
     * mCallback1 is attached to playButton with source id 1 and mCallback2 to statusButton with
     * source id 2. Both are attached only when the full-rebind bit 0x20 is set.
     */
    @Nullable
    public final ClickAdapter mCallback1;
    @Nullable
    public final ClickAdapter mCallback2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 32. Every
     * read and write happens under synchronized(this), so change callbacks and executeBindings can
     * run on different threads.
     */
    public long mDirtyFlags = -1L;

    public DeviceListItemStatusBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DeviceListItemStatusBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The array order differs from the parameter order, so each index must stay paired with
        // its view type. For example, slot 3 is statusIcon and slot 2 is playButton, while slot 0
        // is the root.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[7], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[9]);
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.playButton.setTag(null);
        this.statusButton.setTag(null);
        this.controlPanel.setTag(null);
        this.panelLeft.setTag(null);
        this.panelRight.setTag(null);
        this.labelRightBottom.setTag(null);
        this.labelRightUp.setTag(null);
        this.infoLayout.setTag(null);
        this.rootLayoutGrid.setTag(null);
        // setRootTag stores this binding on the root view after each child's tag has been reset to
        // null.
        setRootTag(root);
        // The adapters must exist before invalidateAll, because the first executeBindings attaches
        // them.
        this.mCallback2 = new ClickAdapter(this, 2);
        this.mCallback1 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    /**
     * Only fieldId 0 counts as a change here. Any other id returns false and sets no bit. Bit 0x2
     * makes the next pass recompute every visibility that depends on grid mode.
     */
    public final boolean onChangeViewModelGridMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSurveillanceTodo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelOnline(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Source ids 1 and 2 do the same thing. While no view model is set, a click does nothing, and
     * any other id is ignored.
     */
    @Override
    public final void onIndexClick(int sourceId) {
        BasePlayViewModel vm;
        switch (sourceId) {
            case 1:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.startPlay();
                }
                return;
            case 2:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.startPlay();
                }
                return;
            default:
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelGridMode(fieldId);
            case 2:
                return onChangeViewModelSurveillanceTodo(fieldId);
            case 3:
                return onChangeViewModelOnline(fieldId);
            default:
                return false;
        }
    }

    // Dirty bits: 0x1 time zone set, 0x2 gridMode, 0x4 surveillanceTodo, 0x8 online,
    // 0x10 view model, 0x20 full rebind; higher bits record which branch was taken.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them in one locked step means a change that arrives during
        // this pass sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BasePlayViewModel viewModel = this.mViewModel;
        boolean playing = false;
        boolean notSurveillanceTodo = false;
        int controlPanelVisibility = 0;
        int textRightUpColor = 0;
        int panelRightBgColor = 0;
        int panelLeftBgColor = 0;
        int textRightBottomColor = 0;
        Drawable statusButtonBackground = null;
        int playButtonVisibility = 0;
        boolean offline = false;
        int statusIconVisibility = 0;
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x33 includes the grid-mode bit 0x2 because playing is needed again below. For
            // example, a grid-mode-only change (0x2) re-reads the time zone so that showInfo and
            // showGrid can be recomputed.
            if ((dirtyFlags & 0x33L) != 0L) {
                LiveData<Boolean> playingData = viewModel != null ? viewModel.getTimezoneInitialized() : null;
                // Points slot 0 at the current LiveData, or clears the slot when the view model is
                // null, before its value is read.
                updateLiveDataRegistration(0, playingData);
                // The time-zone warning shows while the device reports its time zone not set.
                playing = playingData != null && !ViewDataBinding.safeUnbox(playingData.getValue());
                // These branch bits only feed the later masks. For instance, 0x80 (playing) lets
                // the grid-mode block run.
                dirtyFlags |= playing ? 0x80L | 0x8000L : 0x40L | 0x4000L;
            }
            if ((dirtyFlags & 0x36L) != 0L) {
                LiveData<Boolean> surveillanceTodoData = viewModel != null ? viewModel.surveillanceTodo : null;
                updateLiveDataRegistration(2, surveillanceTodoData);
                boolean surveillanceTodo = ViewDataBinding.safeUnbox(surveillanceTodoData != null ? surveillanceTodoData.getValue() : null);
                if ((dirtyFlags & 0x34L) != 0L) {
                    dirtyFlags |= surveillanceTodo ? 0x200000000L : 0x100000000L;
                }
                // If surveillanceTodo is false with bit 0x4 set, the value is GONE. On a pass
                // where only 0x2 is dirty, it comes out VISIBLE, but controlPanel is not written
                // because the mask at the write is 0x34.
                controlPanelVisibility = (dirtyFlags & 0x34L) != 0L && !surveillanceTodo ? View.GONE : View.VISIBLE;
                notSurveillanceTodo = !surveillanceTodo;
                dirtyFlags |= notSurveillanceTodo ? 0x80000L | 0x8000000L : 0x40000L | 0x4000000L;
            }
            if ((dirtyFlags & 0x3aL) != 0L) {
                LiveData<Boolean> onlineData = viewModel != null ? viewModel.onlineFlag : null;
                updateLiveDataRegistration(3, onlineData);
                boolean online = ViewDataBinding.safeUnbox(onlineData != null ? onlineData.getValue() : null);
                // Colors and the drawable are computed only when online, the view model or a full
                // rebind changed. A grid-mode-only pass skips them and also skips their write
                // further down.
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (online) {
                        dirtyFlags |= 0x20000L | 0x2000000L | 0x800000000L | 0x2000000000L | 0x20000000000L | 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x1000000L | 0x400000000L | 0x1000000000L | 0x10000000000L | 0x100000000000L;
                    }
                    // Online gives black text on trans_bg. Offline gives white text on
                    // dev_offline_bg, with the offline icon and the play button gone.
                    textRightUpColor = ViewDataBinding.getColorFromResource(this.labelRightUp, online ? R.color.black : R.color.white);
                    panelRightBgColor = ViewDataBinding.getColorFromResource(this.panelRight, online ? R.color.trans_bg : R.color.dev_offline_bg);
                    panelLeftBgColor = online ? ViewDataBinding.getColorFromResource(this.panelLeft, R.color.trans_bg)
                            : ViewDataBinding.getColorFromResource(this.panelLeft, R.color.dev_offline_bg);
                    textRightBottomColor = ViewDataBinding.getColorFromResource(this.labelRightBottom, online ? R.color.black : R.color.white);
                    statusButtonBackground = AppCompatResources.getDrawable(this.statusButton.getContext(), online ? R.drawable.ic_play_normal : R.drawable.ic_offline);
                    playButtonVisibility = online ? View.VISIBLE : View.GONE;
                }
                offline = !online;
                dirtyFlags |= offline ? 0x800L | 0x200000L : 0x400L | 0x100000L;
                if ((dirtyFlags & 0x38L) != 0L) {
                    dirtyFlags |= offline ? 0x8000000000L : 0x4000000000L;
                }
                // 8 is View.GONE, so the status icon hides while online and keeps the default 0,
                // which is View.VISIBLE, while offline.
                if ((dirtyFlags & 0x38L) != 0L && !offline) {
                    statusIconVisibility = 8;
                }
            }
        }
        boolean gridMode = false;
        boolean notGridMode = false;
        if ((dirtyFlags & 0x8288880L) != 0L) {
            LiveData<Boolean> gridModeData = viewModel != null ? viewModel.gridMode : null;
            updateLiveDataRegistration(1, gridModeData);
            gridMode = ViewDataBinding.safeUnbox(gridModeData != null ? gridModeData.getValue() : null);
            if ((dirtyFlags & 0x280080L) != 0L) {
                notGridMode = !gridMode;
            }
        }
        int infoLayoutVisibility = 0;
        int rootLayoutGridVisibility = 0;
        if ((dirtyFlags & 0x33L) != 0L) {
            // The time-zone warning shows in the info layout in list mode, in the grid layout in
            // grid mode.
            boolean showInfo = playing && notGridMode;
            boolean showGrid = playing && gridMode;
            dirtyFlags |= showInfo ? 0x20000000L : 0x10000000L;
            dirtyFlags |= showGrid ? 0x80000000000L : 0x40000000000L;
            infoLayoutVisibility = showInfo ? View.VISIBLE : View.GONE;
            rootLayoutGridVisibility = showGrid ? View.VISIBLE : View.GONE;
        }
        int labelRightBottomVisibility = 0;
        int labelRightUpVisibility = 0;
        if ((dirtyFlags & 0x3aL) != 0L) {
            // Offline in grid mode shows the bottom label. Offline in list mode shows the top
            // label. Online hides both.
            boolean showRightBottom = offline && gridMode;
            boolean showRightUp = offline && notGridMode;
            dirtyFlags |= showRightBottom ? 0x80000000L : 0x40000000L;
            dirtyFlags |= showRightUp ? 0x800000L : 0x400000L;
            labelRightUpVisibility = showRightUp ? View.VISIBLE : View.GONE;
            labelRightBottomVisibility = showRightBottom ? View.VISIBLE : View.GONE;
        }
        int panelLeftVisibility = 0;
        int panelRightVisibility = 0;
        if ((dirtyFlags & 0x36L) != 0L) {
            boolean showPanelLeft = notSurveillanceTodo && notGridMode;
            boolean showPanelRight = notSurveillanceTodo && gridMode;
            dirtyFlags |= showPanelLeft ? 0x200L : 0x100L;
            dirtyFlags |= showPanelRight ? 0x2000L : 0x1000L;
            panelLeftVisibility = showPanelLeft ? View.VISIBLE : View.GONE;
            panelRightVisibility = showPanelRight ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.statusIcon.setVisibility(statusIconVisibility);
            this.playButton.setVisibility(playButtonVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.statusButton, statusButtonBackground);
            ViewBindingAdapter.setBackground(this.panelLeft, Converters.convertColorToDrawable(panelLeftBgColor));
            ViewBindingAdapter.setBackground(this.panelRight, Converters.convertColorToDrawable(panelRightBgColor));
            this.labelRightBottom.setTextColor(textRightBottomColor);
            this.labelRightUp.setTextColor(textRightUpColor);
        }
        // setViewModel sets only 0x10, so the listeners are attached once, on the full rebind, and
        // survive later view model swaps.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.playButton.setOnClickListener(this.mCallback1);
            this.statusButton.setOnClickListener(this.mCallback2);
        }
        // Each write uses the same mask its value was computed under, so a view is never set from
        // a default left by a skipped block.
        if ((dirtyFlags & 0x34L) != 0L) {
            this.controlPanel.setVisibility(controlPanelVisibility);
        }
        if ((dirtyFlags & 0x36L) != 0L) {
            this.panelLeft.setVisibility(panelLeftVisibility);
            this.panelRight.setVisibility(panelRightVisibility);
        }
        if ((dirtyFlags & 0x3aL) != 0L) {
            this.labelRightBottom.setVisibility(labelRightBottomVisibility);
            this.labelRightUp.setVisibility(labelRightUpVisibility);
        }
        if ((dirtyFlags & 0x33L) != 0L) {
            this.infoLayout.setVisibility(infoLayoutVisibility);
            this.rootLayoutGrid.setVisibility(rootLayoutGridVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 != variableId) {
            variableSet = false;
        } else {
            setViewModel((BasePlayViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BasePlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}

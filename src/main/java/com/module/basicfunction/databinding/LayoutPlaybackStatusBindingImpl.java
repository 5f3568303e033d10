/*
 * Binds a BasePlaybackViewModel to a playback status layout: the text of the user note, date and
 * subtitle views, the visibility of those views plus the progress bar and seek bar, and the seek
 * bar's progress. Setting the view model, or a change in any observed LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits under the lock and
 * re-reads only the chains whose masks they hit. It re-registers each LiveData under its local
 * field id, so that onFieldChange can map a later change back to its bit, and then writes only the
 * affected views. Several values sit in LiveData nested inside the play state, so a change to an
 * outer value also re-reads and re-registers the inner ones.
 */
package com.module.basicfunction.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.BasePlaybackViewModel;
import com.obrora.uikit.gestureseekbar.GestureSeekBar;

import app.event.ValueHolder;

import app.device.state2.PlayerState;

public class LayoutPlaybackStatusBindingImpl extends LayoutPlaybackStatusBinding  {

    // views
    @NonNull
    public final TextView userNoteView;
    @NonNull
    public final TextView dateTextView;

    /**
     * mapBindings fills six slots from the tagged layout, with slot 0 holding the root, and hands
     * the array to the private constructor.
     */
    public LayoutPlaybackStatusBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private LayoutPlaybackStatusBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot order decides which view is which: 5 is timeText, 1 is progressBar, 4 is
        // seekBar, 2 and 3 are the two TextViews held by this class, and 0 is the ConstraintLayout
        // root.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (ProgressBar) bindings[1]
            , (GestureSeekBar) bindings[4]
            );
        // Each view's tag is cleared once mapBindings has used it to find the view, and setRootTag
        // then links the root to this binding.
        this.timeText.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.userNoteView = (TextView) bindings[2];
        this.userNoteView.setTag(null);
        this.dateTextView = (TextView) bindings[3];
        this.dateTextView.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // This starts with only bit 0x800 set. Every mask tested in executeBindings includes that
        // bit, so the first pass computes and writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed because 0x800 alone already forces every
                // binding, so any other pending bits add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is a change not yet written to the views. The read is locked because
            // the setters and onFieldChange write the field under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15, the id that setViewModel reports through notifyPropertyChanged, is
        // accepted. Any other id returns false and changes nothing.
        if (15 == variableId) {
            setViewModel((BasePlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BasePlaybackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every top-level mask, so a new view model, or null, re-reads every
            // chain. With null, every LiveData read is null and every flag unboxes to false, so
            // all four visibilities become GONE, the texts become null and the volume becomes 0.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is called when a LiveData registered under localFieldId changes. Local id n marks
        // bit 1 << n; for example, id 6 (dateText) marks 0x40. Returning true schedules a rebind,
        // and a fieldId other than 0 returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelFastForwardIcon(fieldId);
            case 2 :
                return onChangeViewModelVolume(fieldId);
            case 3 :
                return onChangeViewModelVisible(fieldId);
            case 4 :
                return onChangeViewModelStateFlag(fieldId);
            case 5 :
                return onChangeViewModelActViewModelPlayState(fieldId);
            case 6 :
                return onChangeViewModelDateText(fieldId);
            case 7 :
                return onChangeViewModelSeekState(fieldId);
            case 8 :
                return onChangeViewModelActViewModelPlayStateSubtitle(fieldId);
            case 9 :
                return onChangeViewModelPlaybackStatusFlag(fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper marks only its own bit. The fastForwardIcon bit 0x2, for example,
     * appears only in the seek bar visibility mask 0xc2a.
     */
    public final boolean onChangeViewModelFastForwardIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVolume(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStateFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelActViewModelPlayState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDateText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSeekState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelActViewModelPlayStateSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPlaybackStatusFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // the views are being written sets fresh bits for the next pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePlaybackViewModel viewModel = mViewModel;
        String viewModelUserNoteTextGetValue = null;
        String viewModelDateTextGetValue = null;
        boolean stateFlagValue = false;
        int viewModelSeekStateViewVISIBLEViewGONE = 0;
        int viewModelUserNoteViewVISIBLEViewGONE = 0;
        BaseActViewModel viewModelActViewModel = null;
        LiveData viewModelActViewModelPlayState = null;
        PlayerState playStateValue = null;
        int volumeValue = 0;
        LiveData viewModelVisible = null;
        Boolean visibleValue = null;
        boolean visibleUnboxed = false;
        String subtitleValue = null;
        int subtitleVisibility = 0;

        // 0xfff covers the twelve direct bits. The derived bits set below, from 0x1000 upward,
        // exist only in this local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                    LiveData viewModelUserNoteText = null;
                    if (viewModel != null) {
                        // read ViewModel.userNoteText
                        viewModelUserNoteText = viewModel.getUserNoteText();
                    }

                    // Registering again on every read moves the observer to whichever LiveData the
                    // current view model returns. A view model that has been swapped out therefore
                    // stops driving this binding.
                    updateLiveDataRegistration(0, viewModelUserNoteText);

                    if (viewModelUserNoteText != null) {
                        // read ViewModel.userNoteText.getValue()
                        viewModelUserNoteTextGetValue = (String) viewModelUserNoteText.getValue();
                    }
            }
            // 0xc38 collects the inputs of the date view's visibility: stateFlag (0x10), the play
            // state (0x20) and its visible flag (0x8), plus the view-model bit and the
            // full-invalidate bit.
            if ((dirtyFlags & 0xc38L) != 0) {
                    LiveData viewModelStateFlag = null;
                    if (viewModel != null) {
                        // read ViewModel.stateFlag
                        viewModelStateFlag = viewModel.getStateFlag();
                    }

                    updateLiveDataRegistration(4, viewModelStateFlag);

                    // safeUnbox turns a null view model, a null LiveData or a null value into
                    // false.
                    stateFlagValue = ViewDataBinding.safeUnbox(viewModelStateFlag != null ? (Boolean) viewModelStateFlag.getValue() : null);
                if((dirtyFlags & 0xc38L) != 0) {
                    if(stateFlagValue) {
                            // 0x800000 records a true state flag. It is tested after the
                            // play-state block so that the visible flag is still read when only
                            // stateFlag changed, because the play-state mask 0xd2e does not
                            // contain 0x10.
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    LiveData viewModelDateText = null;
                    if (viewModel != null) {
                        // read ViewModel.dateText
                        viewModelDateText = viewModel.getDateText();
                    }

                    updateLiveDataRegistration(6, viewModelDateText);

                    if (viewModelDateText != null) {
                        // read ViewModel.dateText.getValue()
                        viewModelDateTextGetValue = (String) viewModelDateText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    LiveData viewModelSeekState = null;
                    if (viewModel != null) {
                        // read ViewModel.seekState
                        viewModelSeekState = viewModel.getSeekState();
                    }

                    updateLiveDataRegistration(7, viewModelSeekState);

                    boolean seekStateValue = ViewDataBinding.safeUnbox(viewModelSeekState != null ? (Boolean) viewModelSeekState.getValue() : null);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(seekStateValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // For example, a true seekState shows the progress bar, while false or null
                    // hides it with GONE.
                    viewModelSeekStateViewVISIBLEViewGONE = ((seekStateValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    LiveData viewModelPlaybackStatusFlag = null;
                    if (viewModel != null) {
                        // read ViewModel.playbackStatusFlag
                        viewModelPlaybackStatusFlag = viewModel.getPlaybackStatusFlag();
                    }

                    updateLiveDataRegistration(9, viewModelPlaybackStatusFlag);

                    boolean playbackStatusFlagValue = ViewDataBinding.safeUnbox(viewModelPlaybackStatusFlag != null ? (Boolean) viewModelPlaybackStatusFlag.getValue() : null);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(playbackStatusFlagValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // This flag drives only the user note view's visibility. The note's text comes
                    // from userNoteText under 0xc01.
                    viewModelUserNoteViewVISIBLEViewGONE = ((playbackStatusFlagValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xd2e is the union of the volume mask (0xc24), the seek bar visibility mask (0xc2a)
            // and the subtitle mask (0xd20), so the shared path from the view model through
            // actViewModel to playState is read once for all three.
            if ((dirtyFlags & 0xd2eL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.actViewModel
                        viewModelActViewModel = viewModel.getActViewModel();
                    }

                    if (viewModelActViewModel != null) {
                        // read ViewModel.actViewModel.playState
                        viewModelActViewModelPlayState = viewModelActViewModel.getPlayState();
                    }

                    // The play state is registered under id 5, bit 0x20, which appears in all
                    // three inner masks. A new PlayerState therefore re-reads and re-registers its
                    // volume, visible and subtitle LiveData.
                    updateLiveDataRegistration(5, viewModelActViewModelPlayState);

                    if (viewModelActViewModelPlayState != null) {
                        // read ViewModel.actViewModel.playState.getValue()
                        playStateValue = (PlayerState) viewModelActViewModelPlayState.getValue();
                    }

                if ((dirtyFlags & 0xc24L) != 0) {
                    LiveData viewModelActViewModelPlayStateVolume = null;
                    if (playStateValue != null) {
                        // read ViewModel.actViewModel.playState.getValue().getVolume()
                        viewModelActViewModelPlayStateVolume = playStateValue.getVolume();
                    }

                    updateLiveDataRegistration(2, viewModelActViewModelPlayStateVolume);

                    // A missing play state, volume LiveData or value gives a progress of 0.
                    volumeValue = ViewDataBinding.safeUnbox(viewModelActViewModelPlayStateVolume != null ? (Integer) viewModelActViewModelPlayStateVolume.getValue() : null);
                }

                if ((dirtyFlags & 0xc2aL) != 0) {
                    if (playStateValue != null) {
                        // read ViewModel.actViewModel.playState.getValue().getVisible()
                        viewModelVisible = playStateValue.getVisible();
                    }

                    updateLiveDataRegistration(3, viewModelVisible);

                    if (viewModelVisible != null) {
                        // read ViewModel.actViewModel.playState.getValue().getVisible().getValue()
                        visibleValue = (Boolean) viewModelVisible.getValue();
                    }

                    // visibleUnboxed is declared outside this block because both the date
                    // visibility and the seek bar visibility read it further down.
                    visibleUnboxed = ViewDataBinding.safeUnbox(visibleValue);
                if((dirtyFlags & 0xc2aL) != 0) {
                    if(visibleUnboxed) {
                            // 0x200000 marks a true visible flag and is the only bit that lets the
                            // fastForwardIcon block run, so a false flag skips reading the icon.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                }

                if ((dirtyFlags & 0xd20L) != 0) {
                        LiveData viewModelActViewModelPlayStateSubtitle = null;
                        if (playStateValue != null) {
                            // read ViewModel.actViewModel.playState.getValue().getSubtitle()
                            viewModelActViewModelPlayStateSubtitle = playStateValue.getSubtitle();
                        }

                        updateLiveDataRegistration(8, viewModelActViewModelPlayStateSubtitle);

                        if (viewModelActViewModelPlayStateSubtitle != null) {
                            // read ViewModel.actViewModel.playState.getValue().getSubtitle().getValue()
                            subtitleValue = (String) viewModelActViewModelPlayStateSubtitle.getValue();
                        }

                        boolean subtitleIsEmpty = TextUtils.isEmpty(subtitleValue);
                    if((dirtyFlags & 0xd20L) != 0) {
                        if(subtitleIsEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // For example, a null or empty subtitle gives GONE, while any nonempty
                        // string gives VISIBLE and is also written as timeText's text.
                        subtitleVisibility = ((subtitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
            }
        }
        // the state flag is set, so the visible flag of the play state is needed as well
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.actViewModel
                    viewModelActViewModel = viewModel.getActViewModel();
                }

                // If actViewModel is null at this point, the play state already read in this pass
                // is used instead.
                LiveData playState = viewModelActViewModel != null ? viewModelActViewModel.getPlayState() : viewModelActViewModelPlayState;
                updateLiveDataRegistration(5, playState);

                if (playState != null) {
                    playStateValue = (PlayerState) playState.getValue();
                }

                if (playStateValue != null) {
                    // read ViewModel.actViewModel.playState.getValue().getVisible()
                    viewModelVisible = playStateValue.getVisible();
                }

                updateLiveDataRegistration(3, viewModelVisible);

                // When no visible LiveData is available, the value read earlier in this pass is
                // unboxed instead, and null becomes false.
                visibleUnboxed = ViewDataBinding.safeUnbox(viewModelVisible != null ? (Boolean) viewModelVisible.getValue() : visibleValue);
            if ((dirtyFlags & 0xc2aL) != 0) {
                if(visibleUnboxed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        int dateTextVisibility = 0;
        if ((dirtyFlags & 0xc38L) != 0) {
                // For example, stateFlag true and visible true give VISIBLE. stateFlag false gives
                // GONE whatever visible holds.
                boolean dateVisible = stateFlagValue ? visibleUnboxed : false;
                if ((dirtyFlags & 0xc38L) != 0) {
                    if(dateVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                dateTextVisibility = ((dateVisible) ? (View.VISIBLE) : (View.GONE));
        }
        boolean fastForwardIconIsOne = false;
        // This runs only when visible was computed as true in this pass, because only that case
        // sets 0x200000.
        if ((dirtyFlags & 0x200000L) != 0) {
                LiveData viewModelFastForwardIcon = null;
                if (viewModelActViewModel != null) {
                    // read ViewModel.actViewModel.fastForwardIcon
                    viewModelFastForwardIcon = viewModelActViewModel.getFastForwardIcon();
                }

                updateLiveDataRegistration(1, viewModelFastForwardIcon);

                ValueHolder fastForwardIconValue = null;
                if (viewModelFastForwardIcon != null) {
                    // read ViewModel.actViewModel.fastForwardIcon.getValue()
                    fastForwardIconValue = (ValueHolder) viewModelFastForwardIcon.getValue();
                }

                // Only a holder value equal to 1 counts. A null holder or a null value unboxes to
                // 0 and gives false.
                fastForwardIconIsOne = ViewDataBinding.safeUnbox(fastForwardIconValue != null ? (Integer) fastForwardIconValue.value : null) == 1;
        }
        int viewModelSeekBarViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0xc2aL) != 0) {
                if (!visibleUnboxed) {
                    fastForwardIconIsOne = false;
                }
                if ((dirtyFlags & 0xc2aL) != 0) {
                    if(fastForwardIconIsOne) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // For example, visible true with an icon value of 1 shows the seek bar. Visible
                // true with a value of 2, or visible false, hides it.
                viewModelSeekBarViewVISIBLEViewGONE = ((fastForwardIconIsOne) ? (View.VISIBLE) : (View.GONE));
        }
        // Each view is written only when its own mask was hit. A change to dateText alone (0x40)
        // therefore touches only the date view's text.
        if ((dirtyFlags & 0xd20L) != 0) {
                // timeText shows the play state's subtitle and is hidden when the subtitle is
                // empty.
                this.timeText.setVisibility(subtitleVisibility);
                TextViewBindingAdapter.setText(this.timeText, subtitleValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                this.progressBar.setVisibility(viewModelSeekStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
                TextViewBindingAdapter.setText(this.userNoteView, viewModelUserNoteTextGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                this.userNoteView.setVisibility(viewModelUserNoteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc38L) != 0) {
                this.dateTextView.setVisibility(dateTextVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                TextViewBindingAdapter.setText(this.dateTextView, viewModelDateTextGetValue);
        }
        if ((dirtyFlags & 0xc2aL) != 0) {
                this.seekBar.setVisibility(viewModelSeekBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc24L) != 0) {
                // The seek bar's progress follows the play state's volume, not the seek state. It
                // is written under 0xc24, separately from the bar's visibility.
                SeekBarBindingAdapter.setProgress(this.seekBar, volumeValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

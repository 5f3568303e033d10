/*
 * Binds a four-button tool row to a DoorbellAnswerViewModel and a PlayToolModel. Each button's
 * icon and text color come from one ToolToggleStates on the view model: talk on the left, middle
 * in the middle, record on the right and voice at the bottom. The bottom button shows only while
 * voice selectedLive is true. Nine LiveData and three variable bits share mDirtyFlags, and
 * executeBindings clears the bits and rewrites only the views whose masks intersect them. Left and
 * right clicks use fixed handlers, while middle and bottom clicks use reusable listeners pointed
 * at the current callbacks.
 */
package com.client.doorbell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.client.doorbell.answer.DoorbellAnswerViewModel;
import com.client.doorbell.widget.ImageTextView;

import app.binding.ImageTextBindings;

import tool.ToolToggleStates;

import callback.ViewClickHandler;

import listener.PlayToolModel;

import util.ThemeResources;

/**
 * Concrete binding implementation for the tool layout. Wires live data change callbacks to the
 * corresponding Android views and triggers interaction callbacks on click.
 */
public class DoorbellAnswerToolLayoutBindingImpl extends DoorbellAnswerToolLayoutBinding implements ViewClickHandler.ClickCallback {

    /**
     * Cached across passes. executeBindings repoints their value at the current callbacks instead
     * of creating new listeners.
     */
    public OnMiddleClickListenerImpl middleClickListener;
    public OnBottomClickListenerImpl bottomClickListener;
    // dirty flags, one bit per observed field or variable
    public long mDirtyFlags = -1L;
    /**
     * Fixed click handlers for the left button (source 2) and the right button (source 1). They
     * read mToolCallbacks at click time, so a change of callbacks needs no rewiring for them.
     */
    @Nullable
    public final ViewClickHandler mCallback4;
    @Nullable
    public final ViewClickHandler mCallback5;

    public DoorbellAnswerToolLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // This layout has five slots, no included layouts and no id-only views, hence the two
        // nulls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DoorbellAnswerToolLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 4 is the left button, 0 the root, 1 the middle, 2 the right and 3 the bottom
        // button.
        super(bindingComponent, root
            , (ImageTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageTextView) bindings[1]
            , (ImageTextView) bindings[2]
            , (ImageTextView) bindings[3]
            );
        this.leftButton.setTag(null);
        this.rootLayout.setTag(null);
        this.middleButton.setTag(null);
        this.rightButton.setTag(null);
        this.bottomButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ViewClickHandler(this, 2);
        mCallback5 = new ViewClickHandler(this, 1);
        // Sets the invalidate-all bit so the first pass attaches the fixed handlers and reads
        // every LiveData.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x800 is the invalidate-all bit. Every view mask in executeBindings contains it
                // (0xa00, 0xc02 and so on), so this one bit makes every setter run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings here, so only this binding's own flags count.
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
        // Id 3 is the callbacks and 14 the view model, the same ids the setters pass to
        // notifyPropertyChanged. Other ids return false.
        if (3 == variableId) {
            setToolCallbacks((PlayToolModel) variable);
        }
        else if (14 == variableId) {
            setViewModel((DoorbellAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setToolCallbacks(@Nullable PlayToolModel ToolCallbacks) {
        this.mToolCallbacks = ToolCallbacks;
        synchronized(this) {
            // Bit 0x200 appears only in mask 0xa00 and in no 0xc.. mask. New callbacks therefore
            // rewire the middle and bottom click listeners but recompute no icons or colors.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable DoorbellAnswerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every 0xc.. mask, so a new view model re-reads all four controllers
            // and re-registers all nine LiveData.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 8 are the LiveData registered in executeBindings and map to bits 0x1 to
        // 0x100. The order is: voice icon, talk icon, middle icon, voice selected, record icon,
        // middle color, voice color, talk color, record color. Only fieldId 0 sets a bit; other
        // ids return false.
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
                return onChangeViewModelTalkControllerToolIconStateIconLive(fieldId);
            case 2 :
                return onChangeViewModelMiddleControllerToolIconStateIconLive(fieldId);
            case 3 :
                return onChangeViewModelVoiceControllerSelectedLive(fieldId);
            case 4 :
                return onChangeViewModelRecordControllerToolIconStateIconLive(fieldId);
            case 5 :
                return onChangeViewModelMiddleControllerToolIconStateColorLive(fieldId);
            case 6 :
                return onChangeViewModelVoiceControllerToolIconStateColorLive(fieldId);
            case 7 :
                return onChangeViewModelTalkControllerToolIconStateColorLive(fieldId);
            case 8 :
                return onChangeViewModelRecordControllerToolIconStateColorLive(fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit and returns true so a rebind follows. Here bit 0x2 reaches
     * the left button's icon through mask 0xc02.
     */
    public final boolean onChangeViewModelTalkControllerToolIconStateIconLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMiddleControllerToolIconStateIconLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVoiceControllerSelectedLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRecordControllerToolIconStateIconLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMiddleControllerToolIconStateColorLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVoiceControllerToolIconStateColorLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTalkControllerToolIconStateColorLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRecordControllerToolIconStateColorLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and cleared together under the lock, so bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works with the same two objects.
        PlayToolModel toolCallbacks = this.mToolCallbacks;
        DoorbellAnswerViewModel viewModel = this.mViewModel;
        OnMiddleClickListenerImpl toolCallbacksOnMiddleClick;
        OnBottomClickListenerImpl toolCallbacksOnBottomClick;
        // Runs only when the callbacks changed or on full invalidation. With null callbacks both
        // listeners stay null, and the middle and bottom buttons get a null click listener.
        if ((dirtyFlags & 0xa00L) != 0 && toolCallbacks != null) {
            toolCallbacksOnMiddleClick = middleClickListener;
            if (toolCallbacksOnMiddleClick == null) {
                toolCallbacksOnMiddleClick = new OnMiddleClickListenerImpl();
                middleClickListener = toolCallbacksOnMiddleClick;
            }
            toolCallbacksOnMiddleClick.value = toolCallbacks;
            toolCallbacksOnBottomClick = bottomClickListener;
            if (toolCallbacksOnBottomClick == null) {
                toolCallbacksOnBottomClick = new OnBottomClickListenerImpl();
                bottomClickListener = toolCallbacksOnBottomClick;
            }
            toolCallbacksOnBottomClick.value = toolCallbacks;
        } else {
            toolCallbacksOnMiddleClick = null;
            toolCallbacksOnBottomClick = null;
        }
        // Each value defaults to 0 when its mask is clean. The setter that uses it is guarded by
        // the same mask, so a default is never written to a view.
        int viewModelMiddleControllerIcon;
        int viewModelMiddleControllerColor;
        int viewModelRecordControllerIcon;
        int viewModelRecordControllerColor;
        int viewModelTalkControllerIcon;
        int viewModelTalkControllerColor;
        int viewModelVoiceControllerIcon;
        int viewModelVoiceControllerColor;
        int bottomButtonVisibility;
        // 0xdff is every bit except 0x200. A change of callbacks alone needs nothing from the view
        // model, so it skips this whole block.
        if ((dirtyFlags & 0xdffL) != 0) {
            // 0xc24 is invalidate (0x800), view model (0x400), middle icon (0x4) and middle color
            // (0x20). The controller is fetched once, and each of its LiveData is read only if its
            // own bit or a whole-model bit is set.
            if ((dirtyFlags & 0xc24L) != 0) {
                ToolToggleStates viewModelMiddleController;
                if (viewModel != null) {
                    viewModelMiddleController = viewModel.middleController;
                } else {
                    viewModelMiddleController = null;
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    LiveData<Integer> viewModelMiddleControllerIconLive;
                    if (viewModelMiddleController != null) {
                        viewModelMiddleControllerIconLive = viewModelMiddleController.iconLive;
                    } else {
                        viewModelMiddleControllerIconLive = null;
                    }
                    // Moves the slot-2 observer to the current controller's LiveData, or drops it
                    // when the model or controller is null, so an old controller no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(2, viewModelMiddleControllerIconLive);
                    viewModelMiddleControllerIcon = ViewDataBinding.safeUnbox(viewModelMiddleControllerIconLive != null ? viewModelMiddleControllerIconLive.getValue() : null);
                } else {
                    viewModelMiddleControllerIcon = 0;
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    LiveData<Integer> viewModelMiddleControllerColorLive;
                    if (viewModelMiddleController != null) {
                        viewModelMiddleControllerColorLive = viewModelMiddleController.colorLive;
                    } else {
                        viewModelMiddleControllerColorLive = null;
                    }
                    updateLiveDataRegistration(5, viewModelMiddleControllerColorLive);
                    int viewModelMiddleControllerColorLiveGetValue = ViewDataBinding.safeUnbox(viewModelMiddleControllerColorLive != null ? viewModelMiddleControllerColorLive.getValue() : null);
                    // The stored value is passed through ThemeResources with the root view's
                    // Context before use. A null value unboxes to 0 and still goes through
                    // resolveColor.
                    viewModelMiddleControllerColor = ThemeResources.INSTANCE.resolveColor(getRoot().getContext(), viewModelMiddleControllerColorLiveGetValue);
                } else {
                    viewModelMiddleControllerColor = 0;
                }
            } else {
                viewModelMiddleControllerColor = 0;
                viewModelMiddleControllerIcon = 0;
            }
            // 0xd10 adds record icon (0x10) and record color (0x100). The 0x100 bit is what turns
            // the leading c into d.
            if ((dirtyFlags & 0xd10L) != 0) {
                ToolToggleStates viewModelRecordController;
                if (viewModel != null) {
                    viewModelRecordController = viewModel.recordController;
                } else {
                    viewModelRecordController = null;
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    LiveData<Integer> viewModelRecordControllerIconLive;
                    if (viewModelRecordController != null) {
                        viewModelRecordControllerIconLive = viewModelRecordController.iconLive;
                    } else {
                        viewModelRecordControllerIconLive = null;
                    }
                    updateLiveDataRegistration(4, viewModelRecordControllerIconLive);
                    viewModelRecordControllerIcon = ViewDataBinding.safeUnbox(viewModelRecordControllerIconLive != null ? viewModelRecordControllerIconLive.getValue() : null);
                } else {
                    viewModelRecordControllerIcon = 0;
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                    LiveData<Integer> viewModelRecordControllerColorLive;
                    if (viewModelRecordController != null) {
                        viewModelRecordControllerColorLive = viewModelRecordController.colorLive;
                    } else {
                        viewModelRecordControllerColorLive = null;
                    }
                    updateLiveDataRegistration(8, viewModelRecordControllerColorLive);
                    int viewModelRecordControllerColorLiveGetValue = ViewDataBinding.safeUnbox(viewModelRecordControllerColorLive != null ? viewModelRecordControllerColorLive.getValue() : null);
                    viewModelRecordControllerColor = ThemeResources.INSTANCE.resolveColor(getRoot().getContext(), viewModelRecordControllerColorLiveGetValue);
                } else {
                    viewModelRecordControllerColor = 0;
                }
            } else {
                viewModelRecordControllerColor = 0;
                viewModelRecordControllerIcon = 0;
            }
            // 0xc82 adds talk icon (0x2) and talk color (0x80).
            if ((dirtyFlags & 0xc82L) != 0) {
                ToolToggleStates viewModelTalkController;
                if (viewModel != null) {
                    viewModelTalkController = viewModel.talkController;
                } else {
                    viewModelTalkController = null;
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    LiveData<Integer> viewModelTalkControllerIconLive;
                    if (viewModelTalkController != null) {
                        viewModelTalkControllerIconLive = viewModelTalkController.iconLive;
                    } else {
                        viewModelTalkControllerIconLive = null;
                    }
                    updateLiveDataRegistration(1, viewModelTalkControllerIconLive);
                    viewModelTalkControllerIcon = ViewDataBinding.safeUnbox(viewModelTalkControllerIconLive != null ? viewModelTalkControllerIconLive.getValue() : null);
                } else {
                    viewModelTalkControllerIcon = 0;
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    LiveData<Integer> viewModelTalkControllerColorLive;
                    if (viewModelTalkController != null) {
                        viewModelTalkControllerColorLive = viewModelTalkController.colorLive;
                    } else {
                        viewModelTalkControllerColorLive = null;
                    }
                    updateLiveDataRegistration(7, viewModelTalkControllerColorLive);
                    int viewModelTalkControllerColorLiveGetValue = ViewDataBinding.safeUnbox(viewModelTalkControllerColorLive != null ? viewModelTalkControllerColorLive.getValue() : null);
                    viewModelTalkControllerColor = ThemeResources.INSTANCE.resolveColor(getRoot().getContext(), viewModelTalkControllerColorLiveGetValue);
                } else {
                    viewModelTalkControllerColor = 0;
                }
            } else {
                viewModelTalkControllerIcon = 0;
                viewModelTalkControllerColor = 0;
            }
            // 0xc49 adds voice icon (0x1), voice selected (0x8) and voice color (0x40). The voice
            // controller drives the bottom button.
            if ((dirtyFlags & 0xc49L) != 0) {
                ToolToggleStates viewModelVoiceController;
                if (viewModel != null) {
                    viewModelVoiceController = viewModel.voiceController;
                } else {
                    viewModelVoiceController = null;
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    LiveData<Integer> viewModelVoiceControllerIconLive;
                    if (viewModelVoiceController != null) {
                        viewModelVoiceControllerIconLive = viewModelVoiceController.iconLive;
                    } else {
                        viewModelVoiceControllerIconLive = null;
                    }
                    updateLiveDataRegistration(0, viewModelVoiceControllerIconLive);
                    viewModelVoiceControllerIcon = ViewDataBinding.safeUnbox(viewModelVoiceControllerIconLive != null ? viewModelVoiceControllerIconLive.getValue() : null);
                } else {
                    viewModelVoiceControllerIcon = 0;
                }
                // Masked on its own because the selected state also decides the bottom button's
                // visibility.
                long voiceSelectedDirtyFlags = dirtyFlags & 0xc08L;
                if (voiceSelectedDirtyFlags != 0) {
                    LiveData<Boolean> viewModelVoiceControllerSelectedLive;
                    if (viewModelVoiceController != null) {
                        viewModelVoiceControllerSelectedLive = viewModelVoiceController.selectedLive;
                    } else {
                        viewModelVoiceControllerSelectedLive = null;
                    }
                    updateLiveDataRegistration(3, viewModelVoiceControllerSelectedLive);
                    // Example: selectedLive emits true and bit 0x8 is set. 0x8 & 0xc08 is
                    // non-zero, so visibility becomes 0 (VISIBLE). A false or null value gives 8
                    // (GONE).
                    boolean viewModelVoiceControllerSelectedLiveGetValue = ViewDataBinding.safeUnbox(viewModelVoiceControllerSelectedLive != null ? viewModelVoiceControllerSelectedLive.getValue() : null);
                    if (voiceSelectedDirtyFlags != 0) {
                        dirtyFlags |= viewModelVoiceControllerSelectedLiveGetValue ? 0x2000L : 0x1000L;
                    }
                    // bottom button is visible only while the voice controller is selected
                    if (viewModelVoiceControllerSelectedLiveGetValue) {
                        bottomButtonVisibility = 0;
                    } else {
                        bottomButtonVisibility = 8;
                    }
                } else {
                    // Default only. The visibility setter runs under mask 0xc08, exactly when the
                    // branch above computed a real value.
                    bottomButtonVisibility = 0;
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    LiveData<Integer> viewModelVoiceControllerColorLive;
                    if (viewModelVoiceController != null) {
                        viewModelVoiceControllerColorLive = viewModelVoiceController.colorLive;
                    } else {
                        viewModelVoiceControllerColorLive = null;
                    }
                    updateLiveDataRegistration(6, viewModelVoiceControllerColorLive);
                    int viewModelVoiceControllerColorLiveGetValue = ViewDataBinding.safeUnbox(viewModelVoiceControllerColorLive != null ? viewModelVoiceControllerColorLive.getValue() : null);
                    viewModelVoiceControllerColor = ThemeResources.INSTANCE.resolveColor(getRoot().getContext(), viewModelVoiceControllerColorLiveGetValue);
                } else {
                    viewModelVoiceControllerColor = 0;
                }
            } else {
                viewModelVoiceControllerColor = 0;
                bottomButtonVisibility = 0;
                viewModelVoiceControllerIcon = 0;
            }
        } else {
            // No view-model bit is set, so only the callbacks changed. These defaults are never
            // written, because each view setter needs one of the missing bits.
            viewModelMiddleControllerColor = 0;
            viewModelMiddleControllerIcon = 0;
            viewModelRecordControllerColor = 0;
            viewModelTalkControllerIcon = 0;
            viewModelRecordControllerIcon = 0;
            viewModelTalkControllerColor = 0;
            viewModelVoiceControllerColor = 0;
            bottomButtonVisibility = 0;
            viewModelVoiceControllerIcon = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // The fixed handlers never change after construction, so they are attached only on
            // full invalidation.
            this.leftButton.setOnClickListener(mCallback4);
            this.rightButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The left button shows the talk controller's icon and color, but its handler (source
            // 2) calls onVoiceClick.
            ImageTextBindings.setImageSrc(this.leftButton, viewModelTalkControllerIcon);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ImageTextBindings.setTextColor(this.leftButton, viewModelTalkControllerColor);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Null when there are no callbacks, which removes any listener attached earlier.
            this.middleButton.setOnClickListener(toolCallbacksOnMiddleClick);
            this.bottomButton.setOnClickListener(toolCallbacksOnBottomClick);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ImageTextBindings.setImageSrc(this.middleButton, viewModelMiddleControllerIcon);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ImageTextBindings.setTextColor(this.middleButton, viewModelMiddleControllerColor);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The right button shows the record controller's icon and color, and its handler
            // (source 1) calls onRecordClick.
            ImageTextBindings.setImageSrc(this.rightButton, viewModelRecordControllerIcon);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ImageTextBindings.setTextColor(this.rightButton, viewModelRecordControllerColor);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Only the selected state drives visibility; the icon and color below are still
            // applied while the button is GONE.
            this.bottomButton.setVisibility(bottomButtonVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ImageTextBindings.setImageSrc(this.bottomButton, viewModelVoiceControllerIcon);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ImageTextBindings.setTextColor(this.bottomButton, viewModelVoiceControllerColor);
        }
    }
    // Callback Impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is the id given to each ViewClickHandler in the constructor. The callbacks are
        // read at click time, and null callbacks make the click do nothing.
        switch(sourceId) {
            case 2: {
                PlayToolModel toolCallbacks = this.mToolCallbacks;
                if (toolCallbacks != null) {
                    toolCallbacks.onVoiceClick();
                }
                break;
            }
            case 1: {
                PlayToolModel toolCallbacks = this.mToolCallbacks;
                if (toolCallbacks != null) {
                    toolCallbacks.onRecordClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static final class OnBottomClickListenerImpl implements View.OnClickListener {
        /**
         * The button holds this listener only while the bound callbacks are non-null, since
         * executeBindings attaches null otherwise. value is therefore set whenever onClick runs,
         * and the clicked view is passed through.
         */
        public PlayToolModel value;
        @Override
        public final void onClick(View arg0) { this.value.onBottomButtonClick(arg0); }
    }
    /**
     * Same pattern as the bottom listener, forwarding middle-button clicks to onMiddleButtonClick
     * with the clicked view.
     */
    public static final class OnMiddleClickListenerImpl implements View.OnClickListener {
        public PlayToolModel value;
        @Override
        public final void onClick(View arg0) { this.value.onMiddleButtonClick(arg0); }
    }
}

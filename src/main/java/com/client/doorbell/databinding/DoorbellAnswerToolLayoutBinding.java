package com.client.doorbell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.client.doorbell.answer.DoorbellAnswerViewModel;
import com.client.doorbell.widget.ImageTextView;

import listener.PlayToolModel;

/**
 * Data binding base class for the answer tool layout. Exposes UI references and bindable properties
 * used to reflect control state changes from {@link DoorbellAnswerViewModel}.
 */
public abstract class DoorbellAnswerToolLayoutBinding extends ViewDataBinding {

    /**
     * Shows the talk controller's icon and color. Its click is dispatched through the binding's
     * fixed click callback.
     */
    @NonNull
    public final ImageTextView leftButton;

    /**
     * Root constraint layout grouping all controls.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageTextView middleButton;

    @NonNull
    public final ImageTextView rightButton;

    /**
     * Shown only while the voice controller's selected state is true, and GONE otherwise,
     * including when there is no view model.
     */
    @NonNull
    public final ImageTextView bottomButton;

    /**
     * Current view model providing the tool button states.
     */
    @Bindable
    protected DoorbellAnswerViewModel mViewModel;

    /**
     * Interaction callbacks for the tool buttons.
     */
    @Bindable
    protected PlayToolModel mToolCallbacks;

    /**
     * Creates the binding for the tool layout; do not instantiate it directly.
     */
    public DoorbellAnswerToolLayoutBinding(Object _bindingComponent, View _root,
                                              ImageTextView leftButton,
                                              ConstraintLayout rootLayout,
                                              ImageTextView middleButton,
                                              ImageTextView rightButton,
                                              ImageTextView bottomButton) {
        // 9 is the number of observed local fields. The implementation's onFieldChange handles
        // local field ids 0 to 8.
        super(_bindingComponent, _root, 9);
        this.leftButton = leftButton;
        this.rootLayout = rootLayout;
        this.middleButton = middleButton;
        this.rightButton = rightButton;
        this.bottomButton = bottomButton;
    }

    /**
     * Injects the view model that exposes live data to bind.
     */
    public DoorbellAnswerViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable DoorbellAnswerViewModel viewModel);

    /**
     * Injects callbacks responding to tool interactions.
     */
    public PlayToolModel getToolCallbacks() {
        return mToolCallbacks;
    }

    public abstract void setToolCallbacks(@Nullable PlayToolModel toolCallbacks);

    /** The hang-up button (hang_up_itv, the middle of the tool row). */
    public ImageTextView getHangUpItv() {
        return middleButton;
    }

    /** The tool row itself, hidden while the video is full screen. */
    public ConstraintLayout getStatusView() {
        return rootLayout;
    }
}

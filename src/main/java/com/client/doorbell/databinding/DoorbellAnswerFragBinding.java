/*
 * Abstract data-binding base for the doorbell answer screen. It holds the found views and included
 * bindings, plus two bindable variables: a PlayToolModel listener and a DoorbellAnswerViewModel.
 * Subclasses supply the setters that store and apply them. The extra getters give other code
 * alternative names for the included video and tool bindings.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.client.doorbell.answer.DoorbellAnswerViewModel;
import com.client.doorbell.widget.QuickReplyListView;
import com.client.doorbell.widget.VoiceListView;
import com.module.basicfunction.databinding.LiveIncludeVideoPortToolDoorbell2Binding;

import listener.PlayToolModel;

public abstract class DoorbellAnswerFragBinding extends ViewDataBinding {

    /**
     * Bindable fields hold the last value passed to the setters. They are null until a setter
     * runs, and the getters return them as is.
     */
    @Bindable
    protected PlayToolModel mListener;

    @Bindable
    protected DoorbellAnswerViewModel mViewModel;

    @NonNull
    public final Chronometer callTimer;

    @NonNull
    public final LiveVideoLayoutBinding liveVideoLayout;

    @NonNull
    public final LiveIncludeVideoPortToolDoorbell2Binding portToolLayout;

    @NonNull
    public final QuickReplyListView quickReplyList;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final DoorbellAnswerToolLayoutBinding toolLayout;

    @NonNull
    public final VoiceListView voiceList;
    /**
     * Zero means no layout flags are set for this binding.
     */
    public static final int layoutFlags = 0;

    public DoorbellAnswerFragBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView statusText, Chronometer callTimer, LiveVideoLayoutBinding liveVideoLayoutBinding, DoorbellAnswerToolLayoutBinding doorbellAnswerToolLayoutBinding, LiveIncludeVideoPortToolDoorbell2Binding liveIncludeVideoPortToolDoorbell2Binding, QuickReplyListView quickReplyListView, VoiceListView voiceListView) {
        // The 7 is passed as ViewDataBinding's local field count, the number of observable fields
        // the binding tracks. It must match what the concrete subclass registers.
        super(_bindingComponent, _root, 7);
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.callTimer = callTimer;
        this.liveVideoLayout = liveVideoLayoutBinding;
        this.toolLayout = doorbellAnswerToolLayoutBinding;
        this.portToolLayout = liveIncludeVideoPortToolDoorbell2Binding;
        this.quickReplyList = quickReplyListView;
        this.voiceList = voiceListView;
    }

    public PlayToolModel getListener() {
        return mListener;
    }

    /**
     * Declared abstract here, so storing mListener and updating the views is left to the concrete
     * binding.
     */
    public abstract void setListener(@Nullable PlayToolModel listener);

    /** The included video layout (id include_video_layout), bound as liveVideoLayout. */
    public LiveVideoLayoutBinding getIncludeVideoLayout() {
        // Same object as the liveVideoLayout field.
        return liveVideoLayout;
    }

    public DoorbellAnswerViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable DoorbellAnswerViewModel viewModel);

  /** The call tool row, as the shared click dispatchers name it. */
  public DoorbellAnswerToolLayoutBinding getLiveTool() {
    // Same object as the toolLayout field.
    return toolLayout;
  }
}

/*
 * Declares the typed base binding for the IPC live-preview screen. It holds final references to
 * the screen's plain views and to five included layout bindings, plus the bindable
 * IpcPreviewViewModel that a concrete subclass stores through setViewModel. The constructor only
 * copies its arguments into fields, and the getters at the end return those same objects under
 * other names.
 */
package com.client.ipc.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.client.ipc.viewmodel.IpcPreviewViewModel;
import com.module.basicfunction.databinding.LayoutAlarmLiveIncludeBinding;
import com.module.basicfunction.databinding.LayoutAlarmToolBinding;
import com.module.basicfunction.databinding.LayoutLiveStatusBinding;
import com.module.basicfunction.databinding.LiveIncludeVideoFunctionBinding;
import com.module.basicfunction.databinding.LiveTitleBarLandBinding;
import com.obrora.uikit.ptzcontrol.RectangularView;

/**
 * 监控预览的主界面Binding
 */
public abstract class FragmentIpcPreviewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout funContent;
    @NonNull
    public final LayoutAlarmToolBinding alarmToolBinding;
    @NonNull
    public final LayoutLiveStatusBinding liveStatusBinding;
    @NonNull
    public final LayoutAlarmLiveIncludeBinding alarmLiveIncludeBinding;
    @NonNull
    public final LiveTitleBarLandBinding liveTitleBarLandBinding;
    @NonNull
    public final FrameLayout livePlayVideo;
    @NonNull
    public final LiveIncludeVideoFunctionBinding liveVideoFunctionBinding;
    @NonNull
    public final FrameLayout landControlFrame;
    @NonNull
    public final ConstraintLayout rootConstraintLayout;
    @NonNull
    public final Chronometer recordTimer;
    @NonNull
    public final RectangularView horizontalRectangular;
    @NonNull
    public final RectangularView verticalRectangular;
    @NonNull
    public final RelativeLayout horizontalRectangularLayout;
    @NonNull
    public final RelativeLayout verticalRectangularLayout;
    /**
     * Kept as a field so that subclasses can read the current model while binding; it is written
     * by their setViewModel and may be null.
     */
    @Bindable
    public IpcPreviewViewModel mViewModel;

    public FragmentIpcPreviewBinding(Object _bindingComponent, View _root
        , FrameLayout funContent
        , LayoutAlarmToolBinding alarmToolBinding
        , LayoutLiveStatusBinding liveStatusBinding
        , LayoutAlarmLiveIncludeBinding alarmLiveIncludeBinding
        , LiveTitleBarLandBinding liveTitleBarLandBinding
        , FrameLayout livePlayVideo
        , LiveIncludeVideoFunctionBinding liveVideoFunctionBinding
        , FrameLayout landControlFrame
        , ConstraintLayout rootConstraintLayout
        , Chronometer recordTimer
        , RectangularView horizontalRectangular
        , RectangularView verticalRectangular
        , RelativeLayout horizontalRectangularLayout
        , RelativeLayout verticalRectangularLayout
    ) {
        // 11 is the number of observable slots reserved in the base class; the subclass's
        // onFieldChange handles local field ids 0 to 10, which must stay inside that count.
        super(_bindingComponent, _root, 11);
        this.funContent = funContent;
        this.alarmToolBinding = alarmToolBinding;
        this.liveStatusBinding = liveStatusBinding;
        this.alarmLiveIncludeBinding = alarmLiveIncludeBinding;
        this.liveTitleBarLandBinding = liveTitleBarLandBinding;
        this.livePlayVideo = livePlayVideo;
        this.liveVideoFunctionBinding = liveVideoFunctionBinding;
        this.landControlFrame = landControlFrame;
        this.rootConstraintLayout = rootConstraintLayout;
        this.recordTimer = recordTimer;
        this.horizontalRectangular = horizontalRectangular;
        this.verticalRectangular = verticalRectangular;
        this.horizontalRectangularLayout = horizontalRectangularLayout;
        this.verticalRectangularLayout = verticalRectangularLayout;
    }

    /**
     * Accepts null; subclasses decide how the model is stored and when the views are refreshed.
     */
    public abstract void setViewModel(@Nullable com.client.ipc.viewmodel.IpcPreviewViewModel ViewModel);


  /** The landscape title bar under the name the live screen uses. */
  public LiveTitleBarLandBinding getTitleBarLand() {
    return liveTitleBarLandBinding;
  }

  /** The PTZ position marks of the landscape and portrait layouts. */
  public RectangularView getLandscapePtzView() {
    return horizontalRectangular;
  }

  /**
   * Portrait counterpart of getLandscapePtzView; returns the verticalRectangular field itself.
   */
  public RectangularView getPortraitPtzView() {
    return verticalRectangular;
  }

  /**
   * Another name for liveVideoFunctionBinding; returns the same include instance that the subclass
   * binds.
   */
  public LiveIncludeVideoFunctionBinding getLiveVideoFuncInclude() {
    return liveVideoFunctionBinding;
  }
}

/*
 * Abstract binding for the live view fragment. It holds its views, the three bindings for included
 * layouts and a bindable NvrLiveViewModel, whose setter a subclass implements. Several fields and
 * getters give second names to the same objects, so a view can be reached as, for example,
 * statusIcon or iconView. All view fields are set once in the constructor, and only mViewModel
 * changes afterwards.
 */
package com.module.nvr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.module.basicfunction.databinding.LayoutAlarmToolBinding;
import com.module.basicfunction.databinding.LiveIncludeVideoFunctionBinding;
import com.module.basicfunction.databinding.LiveTitleBarLandBinding;
import com.module.nvr.live.NvrLiveViewModel;
import com.obrora.uikit.ptzcontrol.RectangularView;

public abstract class FragmentNvrLiveBinding extends ViewDataBinding {
  /**
   * Each view field is a final reference assigned from the constructor argument of the same name.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final FrameLayout secondaryContainer;

  @NonNull
  public final LayoutAlarmToolBinding alarmToolBar;

  @NonNull
  public final NvrAppBarBinding appBar;

  @NonNull
  public final LiveTitleBarLandBinding titleBarLand;

  @NonNull
  public final LiveIncludeVideoFunctionBinding videoFunctions;

  @NonNull
  public final FrameLayout landContainer;

  @NonNull
  public final RectangularView ptzRectangleView;

  @NonNull
  public final RectangularView zoomRectangleView;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final RecyclerView channelList;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final ViewPager2 livePager;

  /** The views with ids video_frame and rv under the names the live fragment uses. */
  @NonNull
  public FrameLayout getVideoFrame() {
    // The returned object is footerContainer itself, so changes made through either name act on
    // the same view.
    return footerContainer;
  }

  /**
   * Returns channelList itself.
   */
  @NonNull
  public RecyclerView getRv() {
    return channelList;
  }

  /** The frame above the bottom menu that holds its drag handle (statusIcon). */
  @NonNull
  public FrameLayout getTriggerLayout() {
    // Returns overlayContainer itself.
    return overlayContainer;
  }

  /**
   * Starts as null. It is written only through a subclass's setViewModel and read back by
   * getViewModel.
   */
  @Bindable
  protected NvrLiveViewModel mViewModel;

  // The views and included bindings under the names FragmentNvrLiveBindingImpl uses.
  @NonNull
  public final CoordinatorLayout appBarLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout recordingIndicator;

  @NonNull
  public final TextView titleStatusText;

  @NonNull
  public final LayoutAlarmToolBinding alarmToolBinding;

  @NonNull
  public final LiveTitleBarLandBinding titleBarLandBinding;

  @NonNull
  public final LiveIncludeVideoFunctionBinding videoFunctionBinding;

  /**
   * The subclass must pass the views in exactly this parameter order, because several of them have
   * the same type and a swap would still compile.
   */
  public FragmentNvrLiveBinding(Object _bindingComponent, View _root,
      TabLayout tabLayout, CoordinatorLayout coordinatorLayout, LinearLayout controlPanel,
      FrameLayout playerContainer, FrameLayout secondaryContainer, LayoutAlarmToolBinding alarmToolBar,
      NvrAppBarBinding appBar, LiveTitleBarLandBinding titleBarLand,
      LiveIncludeVideoFunctionBinding videoFunctions, FrameLayout landContainer,
      RectangularView ptzRectangleView, RectangularView zoomRectangleView, RelativeLayout leftPanel,
      RelativeLayout rightPanel, RecyclerView channelList, ImageView statusIcon,
      FrameLayout overlayContainer, TextView statusText, FrameLayout footerContainer,
      ViewPager2 livePager) {
    // The third argument is the local field count handed to the ViewDataBinding base class, which
    // sizes its table of observed fields.
    super(_bindingComponent, _root, 11);
    this.tabLayout = tabLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.controlPanel = controlPanel;
    this.playerContainer = playerContainer;
    this.secondaryContainer = secondaryContainer;
    this.alarmToolBar = alarmToolBar;
    this.appBar = appBar;
    this.titleBarLand = titleBarLand;
    this.videoFunctions = videoFunctions;
    this.landContainer = landContainer;
    this.ptzRectangleView = ptzRectangleView;
    this.zoomRectangleView = zoomRectangleView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.channelList = channelList;
    this.statusIcon = statusIcon;
    this.overlayContainer = overlayContainer;
    this.statusText = statusText;
    this.footerContainer = footerContainer;
    this.livePager = livePager;
    // These assignments create no new views. For example, appBarLayout is coordinatorLayout and
    // recordingIndicator is landContainer, so each alias stays equal to its source for the
    // binding's lifetime.
    this.appBarLayout = coordinatorLayout;
    this.iconView = statusIcon;
    this.recordingIndicator = landContainer;
    this.titleStatusText = statusText;
    this.alarmToolBinding = alarmToolBar;
    this.titleBarLandBinding = titleBarLand;
    this.videoFunctionBinding = videoFunctions;
  }

  /**
   * Returns the model most recently set, or null if none has been set.
   */
  public NvrLiveViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Takes a nullable model, so a subclass must accept null when clearing the binding.
   */
  public abstract void setViewModel(@Nullable NvrLiveViewModel viewModel);
}

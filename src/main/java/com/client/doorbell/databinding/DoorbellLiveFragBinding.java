/*
 * Declares the typed view references of the doorbell live screen, including three included layout
 * bindings for the video area, the full screen title bar and the alarm tool, plus the bindable
 * live view model. DoorbellLiveFragBindingImpl fills these fields from the inflated layout and
 * drives their visibility from the view model. The getters give other code layout-id style names
 * for the same fields, so one view can be reached under several names.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.client.doorbell.live.DoorbellLiveViewModel;
import com.google.android.material.tabs.TabLayout;
import com.module.basicfunction.databinding.LayoutAlarmToolBinding;
import com.module.basicfunction.databinding.LiveTitleBarDoorbellFullscreenBinding;

public abstract class DoorbellLiveFragBinding extends ViewDataBinding {
  /**
   * Root of the layout, returned by both getClContent and getLayoutLive.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The implementation shows this only when the view model flag is false and snapshot-enabled is
   * false or absent.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The implementation shows this only while snapshot-enabled is false or absent.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The implementation shows this only when the flag is false and the hidden state is true.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LayoutAlarmToolBinding alarmToolBinding;

  @NonNull
  public final LiveVideoLayoutBinding liveVideoBinding;

  @NonNull
  public final LiveTitleBarDoorbellFullscreenBinding titleBarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The implementation shows this only while both reboot and flag are true.
   */
  @NonNull
  public final FrameLayout ctrlFrame;

  @NonNull
  public final ImageView ivPlaceholder;

  /**
   * The implementation shows this only while the recording state is true.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * Live view model; it stays null until setViewModel runs, and the implementation's setViewModel
   * also marks it dirty and schedules a rebind.
   */
  @Bindable
  public DoorbellLiveViewModel mViewModel;

  public DoorbellLiveFragBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TabLayout tabLayout, CoordinatorLayout coordinatorLayout,
      LinearLayout linearLayout, FrameLayout frameContainer, LayoutAlarmToolBinding alarmToolBinding,
      LiveVideoLayoutBinding liveVideoBinding, LiveTitleBarDoorbellFullscreenBinding titleBarBinding,
      RecyclerView recyclerView, FrameLayout ctrlFrame, ImageView ivPlaceholder,
      RelativeLayout bottomBar) {
    // Reserves 9 observable slots, which matches the local field ids 0 to 8 that the
    // implementation's onFieldChange handles.
    super(_bindingComponent, _root, 9);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayout = linearLayout;
    this.frameContainer = frameContainer;
    this.alarmToolBinding = alarmToolBinding;
    this.liveVideoBinding = liveVideoBinding;
    this.titleBarBinding = titleBarBinding;
    this.recyclerView = recyclerView;
    this.ctrlFrame = ctrlFrame;
    this.ivPlaceholder = ivPlaceholder;
    this.bottomBar = bottomBar;
  }

  public abstract void setViewModel(@Nullable DoorbellLiveViewModel viewModel);

  /** The page tabs (id container_tab), bound as tabLayout. */
  public TabLayout getContainerTab() {
    return tabLayout;
  }

  /** The included video layout (id include_video_layout), bound as liveVideoBinding. */
  public LiveVideoLayoutBinding getIncludeVideoLayout() {
    return liveVideoBinding;
  }

  /** The full screen title bar, bound as titleBarBinding. */
  public LiveTitleBarDoorbellFullscreenBinding getTitleBar() {
    return titleBarBinding;
  }

  /** The root constraint layout (cl_content / layout_live), bound as rootLayout. */
  public ConstraintLayout getClContent() {
    return rootLayout;
  }

  /**
   * Returns rootLayout, the same view that getClContent returns.
   */
  public ConstraintLayout getLayoutLive() {
    return rootLayout;
  }

  /** The menu sheet (id ctrl_layout), bound as linearLayout. */
  public LinearLayout getCtrlLayout() {
    return linearLayout;
  }

  /**
   * Returns the coordinator layout, whose visibility follows the inverted snapshot-enabled value.
   */
  public CoordinatorLayout getCoordinator() {
    return coordinatorLayout;
  }

  /** The status area above the menu, bound as ctrlFrame. */
  public FrameLayout getStatusView() {
    return ctrlFrame;
  }

  /** The function menu (id rv_menu), bound as recyclerView. */
  public RecyclerView getRvMenu() {
    return recyclerView;
  }
}

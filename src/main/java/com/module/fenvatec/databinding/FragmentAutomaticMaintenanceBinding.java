package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the automatic maintenance screen. Every field is required and set once.
 */
public final class FragmentAutomaticMaintenanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Group group;

  @NonNull
  public final RadioGroup radioGroupDay;

  @NonNull
  public final RadioGroup radioGroupTime;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final SwitchCompat switchAutomaticMaintenance;

  @NonNull
  public final RadioGroup radioGroupWeek;

  /**
   * Several parameters share a type: two ConstraintLayouts and three RadioGroups. Swapping them
   * still compiles, so callers must follow this exact parameter order.
   */
  public FragmentAutomaticMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenvaTecAppbarBinding appBar, @NonNull ScrollView scrollView,
      @NonNull Group group, @NonNull RadioGroup radioGroupDay, @NonNull RadioGroup radioGroupTime,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewStub viewStub,
      @NonNull SwitchCompat switchAutomaticMaintenance, @NonNull RadioGroup radioGroupWeek) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.group = group;
    this.radioGroupDay = radioGroupDay;
    this.radioGroupTime = radioGroupTime;
    this.contentLayout = contentLayout;
    this.viewStub = viewStub;
    this.switchAutomaticMaintenance = switchAutomaticMaintenance;
    this.radioGroupWeek = radioGroupWeek;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer layout, not the scroll view or content layout. This is the view to attach
    // to a parent.
    return rootView;
  }
}

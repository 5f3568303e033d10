/*
 * View binding for the automatic maintenance screen. It keeps the root ConstraintLayout and nine
 * child references, including three radio groups, a switch, a view stub and the included app bar,
 * each found once by id. inflate turns the layout resource into a view tree and hands it to bind,
 * which looks up every child and builds the binding. getRoot returns that tree for the caller to
 * place on screen. No lookup is repeated after bind, so the fields stay tied to the tree they were
 * read from.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class FragmentAutomaticMaintenanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RadioGroup timeRadioGroup;

  @NonNull
  public final RadioGroup detailTimeRadioGroup;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ViewStub leaves the tree once it is inflated. After that, this field still refers to the
   * detached stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final RadioGroup daysRadioGroup;

  /**
   * Three parameters are RadioGroups and two are ConstraintLayouts, so the compiler cannot catch
   * two of them swapped. bind passes them in exactly this order.
   */
  public FragmentAutomaticMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenvaTecAppbarBinding appBar, @NonNull ScrollView scrollView,
      @NonNull Group group, @NonNull RadioGroup timeRadioGroup, @NonNull RadioGroup detailTimeRadioGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewStub viewStub,
      @NonNull SwitchCompat switchCompat, @NonNull RadioGroup daysRadioGroup) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.group = group;
    this.timeRadioGroup = timeRadioGroup;
    this.detailTimeRadioGroup = detailTimeRadioGroup;
    this.contentLayout = contentLayout;
    this.viewStub = viewStub;
    this.switchCompat = switchCompat;
    this.daysRadioGroup = daysRadioGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomaticMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomaticMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here, so bind receives the layout's own root rather than the parent.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_automatic_maintenance, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomaticMaintenanceBinding bind(@NonNull View rootView) {
    // Each findViewById result is cast to its field's type. A view of another type under one of
    // these ids throws ClassCastException, and the root itself must be a ConstraintLayout.
    return new FragmentAutomaticMaintenanceBinding((ConstraintLayout) rootView,
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)),
        (ScrollView) rootView.findViewById(R.id.scroll_view),
        (Group) rootView.findViewById(R.id.group),
        (RadioGroup) rootView.findViewById(R.id.time_radio_group),
        (RadioGroup) rootView.findViewById(R.id.detail_time_radio_group),
        (ConstraintLayout) rootView.findViewById(R.id.content_layout),
        (ViewStub) rootView.findViewById(R.id.view_stub),
        (SwitchCompat) rootView.findViewById(R.id.switch_compat),
        (RadioGroup) rootView.findViewById(R.id.days_radio_group));
  }
}

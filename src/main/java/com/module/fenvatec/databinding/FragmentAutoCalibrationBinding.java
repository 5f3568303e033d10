/*
 * Holds typed references to the auto-calibration layout's views for data binding: an included app
 * bar, a ConstraintLayout and FrameLayout around the video, a text button and a progress bar. The
 * static inflate methods pass the layout resource to DataBindingUtil, which builds the concrete
 * subclass for that layout. bind wraps a view that was already inflated from this layout. The two
 * lookup getters keep no field: they search the root's view tree on every call, so each call walks
 * the tree and relies on the layout holding those ids.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAutoCalibrationBinding extends ViewDataBinding {
  /**
   * Zero observable local fields, matching the 0 given to the super constructor, so this binding
   * watches no observable objects.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ConstraintLayout autoCalibrationVideoCl;

  @NonNull
  public final FrameLayout autoCalibrationVideoFl;

  @NonNull
  public final TextView btnAutoCalibration;

  @NonNull
  public final ProgressBar loadingProgress;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentAutoCalibrationBinding(Object _bindingComponent, View _root,
      FenvaTecAppbarBinding appBar, ConstraintLayout autoCalibrationVideoCl,
      FrameLayout autoCalibrationVideoFl, TextView btnAutoCalibration,
      ProgressBar loadingProgress) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.autoCalibrationVideoCl = autoCalibrationVideoCl;
    this.autoCalibrationVideoFl = autoCalibrationVideoFl;
    this.btnAutoCalibration = btnAutoCalibration;
    this.loadingProgress = loadingProgress;
  }

  /** The spinner shown until the calibration preview plays. */
  @NonNull
  public final View getAutoCalibrationLoading() {
    return getRoot().findViewById(R.id.auto_calibration_loading);
  }

  /** The text telling why the preview failed. */
  @NonNull
  public final TextView getAutoCalibrationError() {
    return getRoot().findViewById(R.id.auto_calibration_error);
  }

  @NonNull
  public static FragmentAutoCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the root gets no layout params from a container.
    // Use the three-argument overload when a parent is known.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auto_calibration, null, false);
  }

  @NonNull
  public static FragmentAutoCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_auto_calibration, root, attachToRoot);
  }

  public static FragmentAutoCalibrationBinding bind(@NonNull View view) {
    // DataBindingUtil picks the binding class from the layout tag the view carries. The view must
    // come from this layout.
    return DataBindingUtil.bind(view);
  }
}

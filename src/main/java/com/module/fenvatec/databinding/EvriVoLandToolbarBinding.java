/*
 * Abstract data binding of the smart-zone landscape toolbar: it keeps final references to the five
 * buttons and their layout, and handler holds the ZoneActionHandler that the layout's binding
 * expressions read.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.module.fenvatec.event.activityzone.SmartZoneFragment;

/**
 * The landscape toolbar of the smart-zone page: add point, orientation, clear, reset zone, save.
 */
public abstract class EvriVoLandToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddPoint;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivInitZone;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * Public and nullable; written through setFragment, which concrete subclasses implement.
   */
  @Bindable
  @Nullable
  public SmartZoneFragment.ZoneActionHandler handler;

  /**
   * Protected: a concrete subclass builds it, passing the views already found in the inflated
   * toolbar.
   */
  protected EvriVoLandToolbarBinding(Object _bindingComponent, View _root, ImageView ivAddPoint,
      ImageView ivOrientation, ImageView ivClear, ImageView ivInitZone, MaterialButton btnSave,
      ConstraintLayout layoutToolbar) {
    // No observed local fields: the views change only when the handler is set.
    super(_bindingComponent, _root, 0);
    this.ivAddPoint = ivAddPoint;
    this.ivOrientation = ivOrientation;
    this.ivClear = ivClear;
    this.ivInitZone = ivInitZone;
    this.btnSave = btnSave;
    this.layoutToolbar = layoutToolbar;
  }

  /**
   * Setter of handler under the layout variable's name; null is accepted.
   */
  public abstract void setFragment(@Nullable SmartZoneFragment.ZoneActionHandler handler);
}

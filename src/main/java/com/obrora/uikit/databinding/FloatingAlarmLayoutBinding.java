/*
 * Collects the children of a ConstraintLayout root, two images, a RecyclerView and two texts, and
 * exposes them as final fields. bind finds them in the order alarm_src, iv_alarm_close, rv_type,
 * tv_name, tv_type, and throws with the name of the first absent id. The ids for alarmImage,
 * closeImage and typeText do not match those field names. getNameText and getTypeList return the
 * same objects as tvName and rvType.
 */
package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.uikit.R;

/**
 * 描述 ：悬浮报警布局
 *
 */
public final class FloatingAlarmLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView typeText;

  public FloatingAlarmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alarmImage, @NonNull ImageView closeImage,
      @NonNull RecyclerView rvType, @NonNull TextView tvName, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.alarmImage = alarmImage;
    this.closeImage = closeImage;
    this.rvType = rvType;
    this.tvName = tvName;
    this.typeText = typeText;
  }

  // The alarm list adapter's names for the name text and the type icon list.
  public TextView getNameText() {
    return tvName;
  }

  /**
   * Returns the same RecyclerView as the public rvType field; no adapter or layout manager is set
   * here.
   */
  public RecyclerView getTypeList() {
    return rvType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingAlarmLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id on the child just looked up. With tv_name missing, the message names
    // tv_name and tv_type is never searched.
    missingId: {
      id = R.id.alarm_src;
      ImageView alarmImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmImage == null) {
        break missingId;
      }

      id = R.id.iv_alarm_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // children were found.
      return new FloatingAlarmLayoutBinding((ConstraintLayout) rootView, alarmImage, closeImage,
          rvType, tvName, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

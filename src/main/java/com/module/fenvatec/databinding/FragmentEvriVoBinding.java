/*
 * Abstract data binding of the smart-zone page: it keeps final references to the four zone
 * buttons, the video frame and three nested bindings for the included toolbars and function
 * layout. Three bindable variables, the zone types, the action handler and the view model, are set
 * through the abstract setters, and inflate builds the whole tree from fragment_smart_zone.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.R;
import com.module.fenvatec.event.activityzone.ActivityZoneTypes;
import com.module.fenvatec.event.activityzone.SmartZoneFragment;
import com.module.fenvatec.event.activityzone.SmartZoneViewModel;

/**
 * The smart-zone page (fragment_smart_zone): four zone buttons, the portrait and landscape
 * toolbars, the function layout and the video frame.
 */
public abstract class FragmentEvriVoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addZoneIv;

  @NonNull
  public final ImageView clearZoneIv;

  @NonNull
  public final ImageView orientationIv;

  @NonNull
  public final ImageView removeZoneIv;

  /**
   * Nested bindings of the included layouts; their views and variables are reached through these
   * objects.
   */
  @NonNull
  public final EvriVoLandToolbarBinding landToolbar;

  @NonNull
  public final EvriVoFuncLayoutBinding funcLayout;

  @NonNull
  public final EvriVoPorToolbarBinding porToolbar;

  @NonNull
  public final FrameLayout videoFl;

  /**
   * Protected bindable variables, null until their setters run; subclasses implement each setter.
   */
  @Bindable
  protected ActivityZoneTypes mFuncEvents;

  @Bindable
  protected SmartZoneFragment.ZoneActionHandler mActionListener;

  @Bindable
  protected SmartZoneViewModel mViewModel;

  /**
   * Protected: a concrete subclass builds it from the views of the inflated page.
   */
  protected FragmentEvriVoBinding(Object _bindingComponent, View _root, ImageView addZoneIv,
      ImageView clearZoneIv, ImageView orientationIv, ImageView removeZoneIv,
      EvriVoLandToolbarBinding landToolbar, EvriVoFuncLayoutBinding funcLayout,
      EvriVoPorToolbarBinding porToolbar, FrameLayout videoFl) {
    // Four observed local fields: the select-all flag and the three included layouts.
    super(_bindingComponent, _root, 4);
    this.addZoneIv = addZoneIv;
    this.clearZoneIv = clearZoneIv;
    this.orientationIv = orientationIv;
    this.removeZoneIv = removeZoneIv;
    this.landToolbar = landToolbar;
    this.funcLayout = funcLayout;
    this.porToolbar = porToolbar;
    this.videoFl = videoFl;
  }

  public abstract void setFuncEvents(@Nullable ActivityZoneTypes funcEvents);

  public abstract void setActionListener(@Nullable SmartZoneFragment.ZoneActionHandler actionListener);

  public abstract void setViewModel(@Nullable SmartZoneViewModel viewModel);

  /**
   * DataBindingUtil inflates fragment_smart_zone and returns the binding registered for that
   * layout; attachToRoot true adds the new view to root.
   */
  @NonNull
  public static FragmentEvriVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_smart_zone, root, attachToRoot);
  }
}

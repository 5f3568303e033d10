/*
 * Abstract data-binding base for an item layout. It holds two included bindings, a snapshot image,
 * a root ConstraintLayout, a progress bar, two RSSurfaceViews, a name text and a CardView, plus a
 * bindable SurfaceItem. The constructor stores each view or included binding once under its
 * primary name, and five of them again under an alias field, so both names reference the same
 * object. inflate goes through ViewDataBinding.inflateInternal with the default component, and
 * subclasses supply setDoorbellViewModel.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.videoplayer.RSSurfaceView;

import app.alert.state.SurfaceItem;

public abstract class ItemFullScreenDoorbellBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final LayoutAlarmIncludeBinding alarmInclude;

  @NonNull
  public final DeviceListItemStatusBinding statusInclude;

  @NonNull
  public final ImageView snapshotImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * surfaceView and surfaceView2 share a type, so the compiler does not check their
   * constructor argument order.
   */
  @NonNull
  public final RSSurfaceView surfaceView;

  @NonNull
  public final RSSurfaceView surfaceView2;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CardView cardView;

  @Bindable
  public SurfaceItem mDoorbellViewModel;

  // The views and included bindings under the names ItemFullScreenDoorbellBindingImpl uses.
  @NonNull
  public final LayoutAlarmIncludeBinding layoutAlarmInclude;

  @NonNull
  public final DeviceListItemStatusBinding deviceListItemStatus;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RSSurfaceView surfaceViewPrimary;

  @NonNull
  public final RSSurfaceView surfaceViewSecondary;

  public ItemFullScreenDoorbellBinding(Object _bindingComponent, View _root,
      LayoutAlarmIncludeBinding alarmInclude, DeviceListItemStatusBinding statusInclude,
      ImageView snapshotImage, ConstraintLayout rootLayout, ProgressBar progressBar,
      RSSurfaceView surfaceView, RSSurfaceView surfaceView2, TextView nameText,
      CardView cardView) {
    super(_bindingComponent, _root, 12);
    this.alarmInclude = alarmInclude;
    this.statusInclude = statusInclude;
    this.snapshotImage = snapshotImage;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.surfaceView = surfaceView;
    this.surfaceView2 = surfaceView2;
    this.nameText = nameText;
    this.cardView = cardView;
    // Aliases copy references only. Both fields of a pair are final, so the pair cannot drift
    // apart after construction, and each alias reflects any change made to the shared view.
    this.layoutAlarmInclude = alarmInclude;
    this.deviceListItemStatus = statusInclude;
    this.imageView = snapshotImage;
    this.surfaceViewPrimary = surfaceView;
    this.surfaceViewSecondary = surfaceView2;
  }

  public abstract void setDoorbellViewModel(@Nullable SurfaceItem doorbellViewModel);

    @NonNull
    public static ItemFullScreenDoorbellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_full_screen_doorbell with the default component from DataBindingUtil and
        // returns the binding created for that layout. root supplies layout parameters, and
        // attachToRoot decides attachment as it does in LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_full_screen_doorbell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares typed references to the ten views of the doorbell call screen plus the bindable call
 * view model, and leaves setViewModel and the binding logic to a concrete subclass.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.client.doorbell.call.DoorbellCallViewModel;
import com.client.doorbell.widget.QuickReplyListView;
import com.module.videoplayer.RSSurfaceView;
import com.obrora.uikit.ripple.RippleView;

public abstract class DoorbellCallFragBinding extends ViewDataBinding {
  /**
   * Always 0, because the static block assigns it once and the field is final.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final QuickReplyListView quickReplyList;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RippleView rippleButton;

  @NonNull
  public final RSSurfaceView remoteSurface;

  @NonNull
  public final RSSurfaceView localSurface;

  @Bindable
  public DoorbellCallViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public DoorbellCallFragBinding(Object _bindingComponent, View _root,
      ImageView imageView, TextView statusText, ImageView ivMute, ImageView ivSpeaker,
      ImageView ivCamera, QuickReplyListView quickReplyList, TextView timeText,
      RippleView rippleButton, RSSurfaceView remoteSurface, RSSurfaceView localSurface) {
    // The 4 is the number of observable slots (local field ids) this binding may register with the
    // data binding runtime, so a subclass's field change handling has to stay within ids 0 to 3.
    super(_bindingComponent, _root, 4);
    this.imageView = imageView;
    this.statusText = statusText;
    this.ivMute = ivMute;
    this.ivSpeaker = ivSpeaker;
    this.ivCamera = ivCamera;
    this.quickReplyList = quickReplyList;
    this.timeText = timeText;
    this.rippleButton = rippleButton;
    this.remoteSurface = remoteSurface;
    this.localSurface = localSurface;
  }

  /**
   * Accepts null, so an implementation must handle an absent view model.
   */
  public abstract void setViewModel(@Nullable DoorbellCallViewModel viewModel);

  /** The call button, as the shared click dispatchers name it (its click answers or hangs up). */
  public RippleView getHangUpIv() {
    // Returns the same RippleView held in rippleButton, so both names reach one view.
    return rippleButton;
  }
}

/*
 * Binds the talk_fragment layout: a ConstraintLayout root, three loading frames with their texts,
 * a failure icon and text, full- and half-duplex views, and an included voice list wrapped in its
 * own VoiceListLayoutBinding. inflate creates the view tree and hands it to bind. bind looks up
 * all eleven children, fails with one NullPointerException if any is absent, and binds the include
 * by passing its root to VoiceListLayoutBinding.bind. Code that already has an inflated
 * talk_fragment view can call bind directly.
 */
package com.module.basicfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.basicfunction.R;

import com.module.basicfunction.talk.widget.FullDuplexView;
import com.module.basicfunction.talk.widget.HalfDuplexView;

public final class TalkFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flLoadingDoorbell;

  @NonNull
  public final FrameLayout flLoadingLand;

  @NonNull
  public final FullDuplexView fullDuplexView;

  @NonNull
  public final HalfDuplexView halfDuplexView;

  /**
   * This is a nested binding, not a view. Its views are reached through includeVoiceList's own
   * fields, and its root is the include_voice_list view.
   */
  @NonNull
  public final VoiceListLayoutBinding includeVoiceList;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoadingDoorbell;

  @NonNull
  public final TextView tvLoadingLand;

  public TalkFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout flLoadingDoorbell,
      @NonNull FrameLayout flLoadingLand, @NonNull FullDuplexView fullDuplexView,
      @NonNull HalfDuplexView halfDuplexView, @NonNull VoiceListLayoutBinding includeVoiceList,
      @NonNull ImageView ivFailed, @NonNull TextView tvFailed, @NonNull TextView tvLoading,
      @NonNull TextView tvLoadingDoorbell, @NonNull TextView tvLoadingLand) {
    this.rootLayout = rootLayout;
    this.flLoading = flLoading;
    this.flLoadingDoorbell = flLoadingDoorbell;
    this.flLoadingLand = flLoadingLand;
    this.fullDuplexView = fullDuplexView;
    this.halfDuplexView = halfDuplexView;
    this.includeVoiceList = includeVoiceList;
    this.ivFailed = ivFailed;
    this.tvFailed = tvFailed;
    this.tvLoading = tvLoading;
    this.tvLoadingDoorbell = tvLoadingDoorbell;
    this.tvLoadingLand = tvLoadingLand;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }


  @NonNull
  public static TalkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params come from parent.
    // Attaching happens in the next step, and only when asked.
    View root = inflater.inflate(R.layout.talk_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the root just created, so inflate and direct callers of bind share one lookup
    // path.
    return bind(root);
  }

  @NonNull
  public static TalkFragmentBinding bind(@NonNull View rootView) {
    FrameLayout flLoading = ViewBindings.findChildViewById(rootView, R.id.fl_loading);
    FrameLayout flLoadingDoorbell = ViewBindings.findChildViewById(rootView, R.id.fl_loading_doorbell);
    FrameLayout flLoadingLand = ViewBindings.findChildViewById(rootView, R.id.fl_loading_land);
    FullDuplexView fullDuplexView = ViewBindings.findChildViewById(rootView, R.id.full_duplex_view);
    HalfDuplexView halfDuplexView = ViewBindings.findChildViewById(rootView, R.id.half_duplex_view);
    // Kept as a plain View because it is the root of the included layout, which is passed to
    // VoiceListLayoutBinding.bind below.
    View voiceList = ViewBindings.findChildViewById(rootView, R.id.include_voice_list);
    ImageView ivFailed = ViewBindings.findChildViewById(rootView, R.id.iv_failed);
    TextView tvFailed = ViewBindings.findChildViewById(rootView, R.id.tv_failed);
    TextView tvLoading = ViewBindings.findChildViewById(rootView, R.id.tv_loading);
    TextView tvLoadingDoorbell = ViewBindings.findChildViewById(rootView, R.id.tv_loading_doorbell);
    TextView tvLoadingLand = ViewBindings.findChildViewById(rootView, R.id.tv_loading_land);
    // All eleven lookups run before this single check, so the message does not say which view was
    // absent.
    if (flLoading == null || flLoadingDoorbell == null || flLoadingLand == null || fullDuplexView == null
        || halfDuplexView == null || voiceList == null || ivFailed == null || tvFailed == null
        || tvLoading == null || tvLoadingDoorbell == null || tvLoadingLand == null) {
      throw new NullPointerException("Missing required view in talk_fragment");
    }
    // The nested bind casts voiceList to ConstraintLayout and can throw its own
    // NullPointerException if the included layout lacks content_layout, title_text or voice_rv.
    // rootView itself must also be a ConstraintLayout.
    return new TalkFragmentBinding((ConstraintLayout) rootView, flLoading, flLoadingDoorbell, flLoadingLand,
        fullDuplexView, halfDuplexView, VoiceListLayoutBinding.bind(voiceList), ivFailed, tvFailed,
        tvLoading, tvLoadingDoorbell, tvLoadingLand);
  }
}

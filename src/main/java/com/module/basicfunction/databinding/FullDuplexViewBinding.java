/*
 * Binds the full duplex layout without data binding. bind looks up each required child under a
 * given root by id and fails at once if any is absent. It then wraps the root and the five
 * children in one holder whose fields never change. getRoot returns that same root for attaching
 * to a parent.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.basicfunction.R;

import com.obrora.uikit.wave.SoundWaveView;

public final class FullDuplexViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeVoiceIv;

  @NonNull
  public final TextView changeVoiceTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SoundWaveView soundWaveView;

  @NonNull
  public final TextView tipTv;

  public FullDuplexViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView changeVoiceIv,
      @NonNull TextView changeVoiceTv, @NonNull Guideline guideline,
      @NonNull SoundWaveView soundWaveView, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.changeVoiceIv = changeVoiceIv;
    this.changeVoiceTv = changeVoiceTv;
    this.guideline = guideline;
    this.soundWaveView = soundWaveView;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullDuplexViewBinding bind(@NonNull View rootView) {
    ImageView changeVoiceIv = ViewBindings.findChildViewById(rootView, R.id.change_voice_iv);
    TextView changeVoiceTv = ViewBindings.findChildViewById(rootView, R.id.change_voice_tv);
    Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
    SoundWaveView soundWaveView = ViewBindings.findChildViewById(rootView, R.id.sound_wave_view);
    TextView tipTv = ViewBindings.findChildViewById(rootView, R.id.tip_tv);
    // All five lookups must succeed. A single missing id stops with a NullPointerException naming
    // the layout, instead of leaving a null in a @NonNull field.
    if (changeVoiceIv == null || changeVoiceTv == null || guideline == null || soundWaveView == null
        || tipTv == null) {
      throw new NullPointerException("Missing required view in full_duplex_view");
    }
    // The root itself is cast to ConstraintLayout, so a root of any other type throws
    // ClassCastException here.
    return new FullDuplexViewBinding((ConstraintLayout) rootView, changeVoiceIv, changeVoiceTv, guideline,
        soundWaveView, tipTv);
  }
}

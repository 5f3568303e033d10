/*
 * Inflates voice_dialog with no parent and holds its ConstraintLayout root and the voice_rv
 * RecyclerView. inflate throws if voice_rv is absent, so an instance from it always has both.
 */
package com.module.basicfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.basicfunction.R;

public final class VoiceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView voiceRv;

  public VoiceDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView voiceRv) {
    this.rootLayout = rootLayout;
    this.voiceRv = voiceRv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }


  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.voice_dialog, null, false);
    RecyclerView voiceRv = ViewBindings.findChildViewById(root, R.id.voice_rv);
    // The message names voice_rv as a fixed string rather than resolving the id.
    if (voiceRv == null) {
      throw new NullPointerException("Missing required view with ID: voice_rv");
    }
    // The cast assumes the layout's root is a ConstraintLayout.
    return new VoiceDialogBinding((ConstraintLayout) root, voiceRv);
  }
}

/*
 * Wraps an already inflated voice list view. bind finds a content layout, a title text and the
 * voice_rv RecyclerView beneath the given root and builds the binding, throwing if any is absent.
 * TalkFragmentBinding.bind uses it for the included voice list, and getRoot hands back that same
 * root.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.basicfunction.R;

public final class VoiceListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView voiceRv;

  public VoiceListLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView voiceRv) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.voiceRv = voiceRv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }


  /**
   * There is no inflate here; the caller supplies the view, which must be a ConstraintLayout
   * because of the cast below.
   */
  @NonNull
  public static VoiceListLayoutBinding bind(@NonNull View rootView) {
    // Lookups search beneath rootView by id. An absent view gives null, and the single check below
    // reports it without saying which one.
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    RecyclerView voiceRv = ViewBindings.findChildViewById(rootView, R.id.voice_rv);
    if (contentLayout == null || titleText == null || voiceRv == null) {
      throw new NullPointerException("Missing required view in voice_list_layout");
    }
    // Argument order differs from lookup order: titleText is passed before contentLayout to match
    // the constructor.
    return new VoiceListLayoutBinding((ConstraintLayout) rootView, titleText, contentLayout, voiceRv);
  }
}

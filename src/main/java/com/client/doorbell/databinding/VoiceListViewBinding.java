/*
 * Binds the voice list view, a ConstraintLayout holding a label and a reply list, to typed fields.
 * inflate inflates without attaching, adds the root itself when asked, and passes it to bind. bind
 * looks up each child by id and throws on the first one it cannot find.
 */
package com.client.doorbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.client.doorbell.R;

/**
 * View binding of voice_list_view.xml.
 */
public final class VoiceListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final RecyclerView replyRv;

  private VoiceListViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelTv, @NonNull RecyclerView replyRv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.replyRv = replyRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added explicitly, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.voice_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the id when a view is missing from the layout. */
  @NonNull
  public static VoiceListViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception after a break names the missing view.
    missingId: {
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }
      id = R.id.reply_rv;
      RecyclerView replyRv = ViewBindings.findChildViewById(rootView, id);
      if (replyRv == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast fails.
      return new VoiceListViewBinding((ConstraintLayout) rootView, labelTv, replyRv);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

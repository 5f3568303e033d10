/*
 * Binds the quick reply list view, a CardView holding a cancel text, a settings icon and a reply
 * list, to typed fields. inflate always inflates without attaching and then hands the root to
 * bind, which looks up each child by id and stops at the first one missing.
 */
package com.client.doorbell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.client.doorbell.R;

/**
 * View binding of quick_reply_list_view.xml.
 */
public final class QuickReplyListViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final RecyclerView replyRv;

  private QuickReplyListViewBinding(@NonNull CardView rootView, @NonNull TextView cancelTv, @NonNull ImageView settingIv, @NonNull RecyclerView replyRv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.settingIv = settingIv;
    this.replyRv = replyRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickReplyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so the view is created the same way whether
    // or not it is attached.
    View root = inflater.inflate(R.layout.quick_reply_list_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the id when a view is missing from the layout. */
  @NonNull
  public static QuickReplyListViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }
      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }
      id = R.id.reply_rv;
      RecyclerView replyRv = ViewBindings.findChildViewById(rootView, id);
      if (replyRv == null) {
        break missingId;
      }
      // The root itself must be a CardView, or this cast fails.
      return new QuickReplyListViewBinding((CardView) rootView, cancelTv, settingIv, replyRv);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.client.doorbell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A plain view binding with no variables. Its root is the card.
 */
public final class QuickReplyListViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView replyRecyclerView;

  /**
   * The parameter order differs from the field order: emptyText comes before the recycler, and
   * addButton comes last.
   */
  public QuickReplyListViewBinding(@NonNull CardView rootCard, @NonNull TextView emptyText,
      @NonNull RecyclerView replyRecyclerView, @NonNull ImageView addButton) {
    this.rootCard = rootCard;
    this.emptyText = emptyText;
    this.replyRecyclerView = replyRecyclerView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }
}

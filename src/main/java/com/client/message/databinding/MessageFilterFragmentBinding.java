/*
 * Builds the filter panel's holder either by inflating message_filter_fragment or by binding an
 * existing view. bind finds the checkbox, the option list and the label, in that order. It throws
 * a NullPointerException naming the first id it cannot find. inflate just passes its inflated root
 * to bind.
 */
package com.client.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.client.message.R;

/**
 * Binding for the filter panel: a select-all checkbox with its label and the option list under a
 * ConstraintLayout root.
 */
public final class MessageFilterFragmentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox messageCheckAllBox;

  @NonNull
  public final RecyclerView rvFilterRecycler;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Arguments go in the order root, checkbox, list, label.
   */
  public MessageFilterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox messageCheckAllBox,
      @NonNull RecyclerView rvFilterRecycler, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.messageCheckAllBox = messageCheckAllBox;
    this.rvFilterRecycler = rvFilterRecycler;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToParent false returns the layout's root detached.
    // The root's layout_ attributes then have no parent to resolve against until the caller adds
    // it somewhere.
    return bind(inflater.inflate(R.layout.message_filter_fragment, null, false));
  }

  @NonNull
  public static MessageFilterFragmentBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so the exception message names the view that was missing.
    // For example, it names R.id.rv_filter_recycler when the checkbox was found but the list was
    // not.
    int id = R.id.message_checkAllBox;
    CheckBox messageCheckAllBox = ViewBindings.findChildViewById(rootView, id);
    if (messageCheckAllBox != null) {
      id = R.id.rv_filter_recycler;
      RecyclerView rvFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterRecycler != null) {
        id = R.id.tv_select_all;
        TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectAll != null) {
          // The root is cast to ConstraintLayout; a different root type ends in a
          // ClassCastException instead of the missing-view error.
          return new MessageFilterFragmentBinding((ConstraintLayout) rootView, messageCheckAllBox,
              rvFilterRecycler, tvSelectAll);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}

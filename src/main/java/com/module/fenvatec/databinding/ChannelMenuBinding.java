/*
 * Binds the channel menu layout, a ConstraintLayout holding a cancel TextView and the channel
 * RecyclerView. bind looks up both children and returns the binding, or throws if either one is
 * absent.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.fenvatec.R;

public final class ChannelMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView channelList;

  public ChannelMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView channelList) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.channelList = channelList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelMenuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out of the labeled block reports
    // the view that was missing. The cancel view is checked first, so when both are missing, it is
    // the one named.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.channel_rv;
      RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      return new ChannelMenuBinding((ConstraintLayout) rootView, cancel, channelList);
    }
    // The failure is a NullPointerException whose message gives the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

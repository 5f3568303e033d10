/*
 * Declares the data-binding view holder for the alert message screen. It keeps the layout's
 * select-all bar, its two ImageFilterView icons, the message list, the pull-to-refresh container
 * and a bindable AlertMessageViewModel. Concrete subclasses build it from a mapped view array and
 * implement setViewModel. inflate creates one from the alert_msg_fragment layout.
 */
package com.client.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.client.message.R;
import com.client.message.viewmodel.AlertMessageViewModel;

public abstract class AlertMsgFragmentBinding extends ViewDataBinding {
  public static final int RESERVED;

  static {
    RESERVED = 0;
  }

  @NonNull
  public final ConstraintLayout alertCheckAllLayout;

  @NonNull
  public final ImageFilterView ivCheckAllDelete;

  @NonNull
  public final ImageFilterView ivCheckAllHaveRead;

  @NonNull
  public final RecyclerView messageRecycle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAlertSelectAll;

  @Bindable
  public AlertMessageViewModel mViewModel;

  public AlertMsgFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout alertCheckAllLayout, ImageFilterView ivCheckAllDelete,
      ImageFilterView ivCheckAllHaveRead, RecyclerView messageRecycle,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvAlertSelectAll) {
    // The 1 tells the base class to reserve one local observable slot. The implementation uses
    // that slot, index 0, for the view model's loading LiveData.
    super(_bindingComponent, _root, 1);
    this.alertCheckAllLayout = alertCheckAllLayout;
    this.ivCheckAllDelete = ivCheckAllDelete;
    this.ivCheckAllHaveRead = ivCheckAllHaveRead;
    this.messageRecycle = messageRecycle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAlertSelectAll = tvAlertSelectAll;
  }

  public abstract void setViewModel(@Nullable AlertMessageViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, so it is null until a view model has been set.
   */
  @Nullable
  public AlertMessageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component from
   * DataBindingUtil.
   */
  @NonNull
  public static AlertMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.alert_msg_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}

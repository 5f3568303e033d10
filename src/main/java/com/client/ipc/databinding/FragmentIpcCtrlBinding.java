/*
 * Declares the binding surface for the fragment_ipc_ctrl layout: final fields for its expandable
 * layout, container, recycler view and expand icon, plus a bindable IpcCtrlViewModel whose setter
 * a subclass provides.
 */
package com.client.ipc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ipc.viewmodel.IpcCtrlViewModel;
import com.obrora.uikit.expandlayout.ExpandableLayout;

public abstract class FragmentIpcCtrlBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView expandIcon;

  @Bindable
  protected IpcCtrlViewModel mViewModel;

  public FragmentIpcCtrlBinding(Object _bindingComponent, View _root,
      ExpandableLayout expandableLayout, RelativeLayout container, RecyclerView recyclerView,
      ImageView expandIcon) {
    // Four observable local fields are reserved for the subclass's change tracking.
    super(_bindingComponent, _root, 4);
    this.expandableLayout = expandableLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.expandIcon = expandIcon;
  }

  public IpcCtrlViewModel getViewModel() {
      // Holds null until a view model has been set.
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable IpcCtrlViewModel viewModel);
}

/*
 * Declares the data-binding holder for the system message screen. It exposes the included
 * select/edit bar as a LayoutSelectEditBinding, the pull-to-refresh container, the list and a
 * bindable SysMessageViewModel. SystemMsgFragmentBindingImpl supplies setViewModel and builds the
 * nested select/edit binding. inflate creates the binding from system_msg_fragment without a
 * parent.
 */
package com.client.message.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.client.message.R;
import com.client.message.viewmodel.SysMessageViewModel;

public abstract class SystemMsgFragmentBinding extends ViewDataBinding {

    public static final int RESERVED;

    static {
        RESERVED = 0;
    }

    @NonNull
    public final LayoutSelectEditBinding layoutSelectEdit;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @Bindable
    public SysMessageViewModel mViewModel;

    public SystemMsgFragmentBinding(Object _bindingComponent, View _root, LayoutSelectEditBinding layoutSelectEdit,
                                    SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvList) {
        // One local observable slot is reserved; the implementation fills it with the view model's
        // loading LiveData.
        super(_bindingComponent, _root, 1);
        this.layoutSelectEdit = layoutSelectEdit;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvList = rvList;
    }

    public abstract void setViewModel(@Nullable SysMessageViewModel viewModel);

    @Nullable
    public SysMessageViewModel getViewModel() {
        // Null until setViewModel has stored a view model.
        return mViewModel;
    }

    @NonNull
    public static SystemMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.system_msg_fragment, null, false,
                DataBindingUtil.getDefaultComponent());
    }

}

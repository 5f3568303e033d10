/*
 * Declares a firmware upgrade row binding whose two text views can each be reached under two
 * names. The progress setters all lead into the abstract setViewModel. getUpgradeInfo reads back
 * mViewModel, and bind looks up the binding for an inflated view through DataBindingUtil.
 */
package com.module.basicfunction.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.devicesettings.ui.FirmwareUpgradeProgress;

public abstract class LayoutUpgradeItemBinding extends ViewDataBinding {

    public final static int DEFAULT_ID = 0;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView detailView;

    @Bindable
    public FirmwareUpgradeProgress mProgress;

    public LayoutUpgradeItemBinding(Object _bindingComponent, View _root
        , TextView titleView
        , TextView detailView
    ) {
        // Two local field slots for observed values.
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.detailView = detailView;
        // messageView and progressView are the same objects as titleView and detailView, not
        // separate views.
        this.messageView = titleView;
        this.progressView = detailView;
    }

    // The implementation's names: the two text views and the bound progress.
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView progressView;
    @Nullable
    public FirmwareUpgradeProgress mViewModel;

    public void setProgress(@Nullable FirmwareUpgradeProgress Progress) {
        // setUpgradeInfo and setProgress both end here, so what gets stored is decided by the
        // implementation of setViewModel.
        setViewModel(Progress);
    }

    public abstract void setViewModel(@Nullable FirmwareUpgradeProgress viewModel);


  public static LayoutUpgradeItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }

    // The upgrade list adapter's name for the row's progress.
    public FirmwareUpgradeProgress getUpgradeInfo() {
        return mViewModel;
    }

    public void setUpgradeInfo(@Nullable FirmwareUpgradeProgress upgradeInfo) {
        setProgress(upgradeInfo);
    }
}

/*
 * Declares the binding surface for the activity_ipc layout: one final field per exposed view, the
 * included app bar binding and a bindable IpcActivityViewModel. The concrete subclass supplies the
 * views and the setter that schedules rebinding. Callers either inflate through this class or
 * receive an instance built by the module mapper.
 */
package com.client.ipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.client.ipc.R;
import com.client.ipc.viewmodel.IpcActivityViewModel;
import com.google.android.material.tabs.TabLayout;
import com.obrora.uikit.gestureseekbar.GestureSeekBar;

public abstract class ActivityIpcBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final IpcAppBarBinding appBar;

  @NonNull
  public final FrameLayout containerLive;

  @NonNull
  public final FrameLayout containerTab;

  @NonNull
  public final GestureSeekBar seekBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected IpcActivityViewModel mViewModel;

  public ActivityIpcBinding(Object _bindingComponent, View _root,
      IpcAppBarBinding appBar, FrameLayout containerLive, ViewPager2 viewPager, TabLayout tabLayout,
      ConstraintLayout rootLayout, FrameLayout containerTab, GestureSeekBar seekBar) {
    // The 7 is the number of observable local fields, matching the ids 0 to 6 that the subclass
    // handles in onFieldChange.
    super(_bindingComponent, _root, 7);
    this.appBar = appBar;
    this.containerLive = containerLive;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
    this.containerTab = containerTab;
    this.seekBar = seekBar;
  }

  public IpcActivityViewModel getViewModel() {
      // Holds null until a view model has been set.
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable IpcActivityViewModel viewModel);

  @NonNull
  public static ActivityIpcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ipc, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}

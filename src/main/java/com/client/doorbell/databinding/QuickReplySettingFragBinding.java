/*
 * Declares the quick reply settings screen's binding: an included app bar binding, a RecordView
 * and a settings list, plus a bindable QuickReplySettingViewModel. inflate builds the layout
 * through the data binding library with the default component, and the concrete subclass supplies
 * the view model setter and refreshView.
 */
package com.client.doorbell.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import com.client.doorbell.R;
import com.client.doorbell.setting.QuickReplySettingViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.basicfunction.customrecord.widget.RecordView;

public abstract class QuickReplySettingFragBinding extends ViewDataBinding {
  /**
   * A class constant that the static block sets to 0.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppBarBinding appBarLayout;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView settingRecyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public QuickReplySettingFragBinding(Object _bindingComponent, View _root,
      AppBarBinding appBarLayout, RecordView recordView, RecyclerView settingRecyclerView) {
    // There are no observable slots; the layout watches nothing.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.recordView = recordView;
    this.settingRecyclerView = settingRecyclerView;
  }

  /**
   * Subclasses decide what refreshing means; the shown implementation does nothing.
   */
  public abstract void refreshView();

  @Bindable
  protected QuickReplySettingViewModel mViewModel;

  public abstract void setViewModel(@Nullable QuickReplySettingViewModel viewModel);

  @NonNull
  public static QuickReplySettingFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding the library maps to it, using
    // DataBindingUtil's default component.
    return ViewDataBinding.<QuickReplySettingFragBinding>inflateInternal(inflater, R.layout.quick_reply_setting_frag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

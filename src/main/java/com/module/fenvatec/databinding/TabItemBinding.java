/*
 * Declares the tab item binding: a label TextView and one bindable ScheduleTabItem. Static helpers
 * inflate or bind the tab_item layout through DataBindingUtil.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.fenvatec.callbacks.ScheduleTabItem;

public abstract class TabItemBinding extends ViewDataBinding {
    @Bindable
    public ScheduleTabItem mItem;
    @NonNull
    public final TextView label;
    public TabItemBinding(Object _bindingComponent, View _root
        , TextView label
    ) {
        // One observable local field, which the implementation uses to watch the item's selected
        // LiveData.
        super(_bindingComponent, _root, 1);
        this.label = label;
    }

    public abstract void setItem(@Nullable ScheduleTabItem item);

    @Nullable
    public ScheduleTabItem getItem() {
        // Returns the last item passed to setItem, or null before any was set.
        return mItem;
    }

    public static final int layoutId = 0;

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.tab_item, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.tab_item, root, attachToRoot);
  }

  /**
   * Binds an already inflated tab_item view; DataBindingUtil selects the implementation from the
   * view's layout tag.
   */
  public static TabItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}

package com.module.usermanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.edittext.CustomEditText;

/**
 * Binding with a LinearLayout root holding the app bar, a list and a search field.
 */
public final class ShowFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final CustomEditText searchInput;

  /**
   * Each parameter type is distinct, so the compiler catches reordered arguments.
   */
  public ShowFragmentBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppbarBinding appBar,
      @NonNull RecyclerView recyclerList,
      @NonNull CustomEditText searchInput) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerList = recyclerList;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

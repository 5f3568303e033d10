/*
 * Declares the views and the LullabiesViewModel variable for the lullaby_view layout, leaving
 * setLullabiesViewModel to a subclass and forwarding setViewModel to it. inflate goes through
 * DataBindingUtil, which picks the implementation for the layout.
 */
package com.module.basicfunction.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.basicfunction.lullaby.LullabiesViewModel;

public abstract class LullabyViewBinding extends ViewDataBinding {

    public LullabiesViewModel getLullabiesViewModel() {
        return mLullabiesViewModel;
    }

    public abstract void setLullabiesViewModel(@Nullable LullabiesViewModel LullabiesViewModel);
    /**
     * This field may be null; LullabyViewBindingImpl passes null here.
     */
    @Nullable
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected LullabiesViewModel mLullabiesViewModel;

    public LullabyViewBinding(Object bindingComponent, View root, ImageView imageView
            , RecyclerView recyclerView
    ) {
        // Zero observer slots: no LiveData is watched, so nothing calls back through
        // onFieldChange.
        super(bindingComponent, root, 0);this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public static final int NO_ID = 0;

  @NonNull
  public static LullabyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.module.basicfunction.R.layout.lullaby_view, root, attachToRoot);
  }

  public void setViewModel(@Nullable LullabiesViewModel viewModel) {
    setLullabiesViewModel(viewModel);
  }
}

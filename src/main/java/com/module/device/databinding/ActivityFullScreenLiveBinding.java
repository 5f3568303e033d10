/*
 * Declares a data binding for the full-screen live layout that holds a landscape title binding,
 * two side images, a content container and a ViewPager2, together with a FullScreenLiveViewModel.
 * Callers get an instance from the static inflate factories. The data binding runtime builds the
 * concrete subclass behind them. A model is then handed in through setViewModel.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.module.device.devicelist.FullScreenLiveViewModel;

public abstract class ActivityFullScreenLiveBinding extends ViewDataBinding {

    public final static int INIT_FLAG=0;

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ViewPager2 pager;
    @Bindable
    protected FullScreenLiveViewModel mViewModel;

    @NonNull
    public final LayoutTitleLandBinding titleLayout;

    public ActivityFullScreenLiveBinding(Object _bindingComponent, View _root, LayoutTitleLandBinding titleLayout, ImageView leftImage, ImageView rightImage, ConstraintLayout layout, ViewPager2 pager) {
        // The third argument is the count of observable local fields the binding tracks, here
        // five.
        super(_bindingComponent, _root, 5);
        this.titleLayout=titleLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = layout;
        this.pager=pager;
    }

    public FullScreenLiveViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable FullScreenLiveViewModel viewModel);

    @NonNull
    public static ActivityFullScreenLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout through the default binding component and returns
        // the generated subclass bound to it, so callers only see this abstract type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_screen_live, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFullScreenLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false creates the view unattached, with no layout params taken from a
        // container.
        return inflate(inflater, null, false);
    }
}

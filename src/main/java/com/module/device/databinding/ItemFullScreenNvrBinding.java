/*
 * Declares the views and the GroupItem view model of a full-screen group item layout; the subclass
 * fills them from the inflated tree and binds the data.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.alert.state.GroupItem;

public abstract class ItemFullScreenNvrBinding extends ViewDataBinding {

    /**
     * Set through setVariable with id 14 and read during each binding pass.
     */
    @Bindable
    public GroupItem viewModel;

    @NonNull
    public final com.obrora.uikit.nestedscroll.NestedScrollableHost nestedScrollHost;
    @NonNull
    public final DeviceListItemStatusBinding statusInclude;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 videoPager2;

    public ItemFullScreenNvrBinding(Object _bindingComponent, View _root, com.obrora.uikit.nestedscroll.NestedScrollableHost nestedScrollHost,
                                    DeviceListItemStatusBinding statusInclude,
                                    TextView titleText, ViewPager2 videoPager2) {
        // 4 reserves local field ids 0 to 3, the indices the subclass passes to
        // updateLiveDataRegistration and receives in onFieldChange.
        super(_bindingComponent, _root, 4);
        this.nestedScrollHost = nestedScrollHost;
        this.statusInclude = statusInclude;

        this.titleText = titleText;
        this.videoPager2 = videoPager2;
    }
}

package com.module.device.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with three ViewStubs whose layouts are inflated only when asked for.
 */
public final class FragmentWificonfigurationSetupBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * After inflate() a ViewStub removes itself from the hierarchy, so this field keeps pointing
     * at the detached stub, not at the inflated view.
     */
    @NonNull
    public final ViewStub firstStub;

    @NonNull
    public final ViewStub secondStub;

    @NonNull
    public final ViewStub thirdStub;

    @NonNull
    public final LayoutAddDeviceAppbarBinding appBar;

    /**
     * The three ViewStub arguments share a type, so the compiler does not check their order.
     */
    public FragmentWificonfigurationSetupBinding(@NonNull RelativeLayout rootLayout,
                                                  @NonNull ViewStub firstStub,
                                                  @NonNull ViewStub secondStub,
                                                  @NonNull ViewStub thirdStub,
                                                  @NonNull LayoutAddDeviceAppbarBinding appBar) {
        this.rootLayout = rootLayout;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.thirdStub = thirdStub;
        this.appBar = appBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}

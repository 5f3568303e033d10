/*
 * Declares the views and view model variable of the privacy zone layout for data binding. Setting
 * the model and all binding logic are left to FragmentQuavoLixBindingImpl, which finds the views
 * and passes them to this constructor. getViewModel reads back whatever setViewModel last stored.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.general.quavolix.PrivacyZoneViewModel;
import com.obrora.uikit.quavolix.QuavoLixView;

public abstract class FragmentQuavoLixBinding extends ViewDataBinding {
    @NonNull
    public final ImageView privacyZoneAdd;

    @NonNull
    public final ImageView privacyZoneChannel;

    @NonNull
    public final ImageView privacyZoneClear;

    @NonNull
    public final FrameLayout privacyZoneVideoFl;

    @NonNull
    public final TextView textView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    @Bindable
    public PrivacyZoneViewModel mViewModel;

    @NonNull
    public final QuavoLixView privacyZoneView;
    public FragmentQuavoLixBinding(Object _bindingComponent, View _root, ImageView add, ImageView channel, ImageView clear, FrameLayout videoFrame, QuavoLixView view, TextView textView) {
        // The 1 is the number of locally observed fields. It matches the single LiveData the
        // subclass registers as field 0.
        super(_bindingComponent, _root, 1);
        this.privacyZoneAdd = add;
        this.privacyZoneChannel = channel;
        this.privacyZoneClear = clear;
        this.privacyZoneVideoFl = videoFrame;
        this.privacyZoneView = view;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable PrivacyZoneViewModel viewModel);

    /**
     * May return null before setViewModel has been called.
     */
    @Nullable
    public PrivacyZoneViewModel getViewModel() {
        return mViewModel;
    }
}

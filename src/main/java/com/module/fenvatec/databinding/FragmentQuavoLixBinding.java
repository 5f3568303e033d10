package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.general.quavolix.QuavoLixViewModel;
import com.obrora.uikit.quavolix.QuavoLixView;

/**
 * Data binding base for the privacy zone screen. The Impl subclass supplies setViewModel and all
 * binding logic.
 */
public abstract class FragmentQuavoLixBinding extends ViewDataBinding {
    @NonNull
    public final ImageView quavoLixAdd;

    @NonNull
    public final ImageView quavoLixChannel;

    @NonNull
    public final ImageView quavoLixClear;

    @NonNull
    public final FrameLayout quavoLixVideoFl;

    @NonNull
    public final TextView textView;

    /**
     * Assign through setViewModel so a rebind is scheduled; writing this field directly does not
     * rebind.
     */
    @Bindable
    public QuavoLixViewModel mViewModel;

    @NonNull
    public final QuavoLixView quavoLixView;
    public FragmentQuavoLixBinding(Object _bindingComponent, View _root, ImageView add, ImageView channel, ImageView clear, FrameLayout videoFrame, QuavoLixView view, TextView textView) {
        // The 1 is the count of observed local fields; the Impl observes one live data at local
        // field 0.
        super(_bindingComponent, _root, 1);
        this.quavoLixAdd = add;
        this.quavoLixChannel = channel;
        this.quavoLixClear = clear;
        this.quavoLixVideoFl = videoFrame;
        this.quavoLixView = view;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable QuavoLixViewModel viewModel);

    @Nullable
    public QuavoLixViewModel getViewModel() {
        return mViewModel;
    }
}

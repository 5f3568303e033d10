/*
 * Abstract data binding for a voice list row that holds a VoiceStatusViewModel, a VoiceItemModel
 * presenter, an icon and a label, with the setters left to a subclass.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.VoiceStatusViewModel;

import listener.VoiceItemModel;

public abstract class ItemVoiceBinding extends ViewDataBinding {
    @Bindable
    public VoiceStatusViewModel mVoice;
    @Bindable
    public VoiceItemModel mPresenter;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    public ItemVoiceBinding(View _root, ImageView icon, TextView label, Object _bindingComponent) {
        // Reserves two observable local field slots for a subclass to register; the binding
        // component comes last in this constructor's parameters, unlike the other row bindings.
        super(_bindingComponent, _root, 2);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setVoice(@Nullable VoiceStatusViewModel voice);

    public abstract void setPresenter(@Nullable VoiceItemModel presenter);

}

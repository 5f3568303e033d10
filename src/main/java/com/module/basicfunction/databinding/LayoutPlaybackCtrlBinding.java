/*
 * Holds the container and three text views of a playback control layout, along with a bindable
 * BaseVideoLineViewModel. getPlayButton and getPlayPauseButton both return firstText, so callers
 * have two names for one view.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.viewmodel.BaseVideoLineViewModel;

public abstract class LayoutPlaybackCtrlBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @Bindable
    protected BaseVideoLineViewModel mViewModel;

    public LayoutPlaybackCtrlBinding(Object _bindingComponent, View _root, ConstraintLayout container, TextView firstText, TextView secondText, TextView thirdText) {
        // Reserves seven observer slots, 0 to 6, for a subclass's registrations.
        super(_bindingComponent, _root, 7);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public BaseVideoLineViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BaseVideoLineViewModel viewModel);

    // The video line screens' names for the download button (firstText: drawable and
    // colour follow the download state).
    public TextView getPlayButton() { return firstText; }
    /**
     * Returns the same TextView as getPlayButton, so code using either name acts on one view;
     * changing what one of them returns would split the two names apart.
     */
    public TextView getPlayPauseButton() { return firstText; }
}

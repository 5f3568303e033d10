/*
 * Binds a VideoTimeNode and a BaseActViewModel to a row. The item gives the title, the checkbox
 * drawable and whether the checkbox shows; the view model's player state decides the title's text
 * color. Changes come from setItem, setViewModel and two chained LiveData observers, the enabled
 * LiveData read from the current PlayerState. Each change sets a bit in mDirtyFlags: 0x1 player
 * state value, 0x2 enabled value, 0x4 item, 0x8 view model, 0x10 invalidate. executeBindings
 * updates the views whose mask, 0x14 or 0x1b, matches.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.R;

import app.device.state2.PlayerState;
import app.video.adapter.VideoTimeNode;

public class ItemVideoTimeBindingImpl extends ItemVideoTimeBinding  {

    public ItemVideoTimeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root layout, 1 titleView and 2 checkIcon; no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemVideoTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , bindingComponent
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.checkIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks 0x14 and 0x1b, so the next pass recomputes the title, the
                // checkbox and the color.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts ids 4 for the item and 15 for the view model; any other id returns false.
        if (4 == variableId) {
            setItem((VideoTimeNode) variable);
        }
        else if (15 == variableId) {
            setViewModel((BaseActViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable VideoTimeNode Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 only enters mask 0x14, so a new item refreshes the title and checkbox but not
            // the text color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable BaseActViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 only enters mask 0x1b. A new view model re-registers both observers and
            // re-evaluates the color.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // viewModel.playerStateLive changed
                if (fieldId == 0) {
                    synchronized(this) {
                            // Bit 0x1 marks a new PlayerState. The next pass re-reads the enabled
                            // LiveData from that state and re-registers slot 1 on it.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Slot 1 watches the enabled LiveData of whichever PlayerState was current at the
                // last pass.
                return onChangeViewModelPlayerStateLiveValueEnabledLive(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPlayerStateLiveValueEnabledLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in mask 0x1b, so an enabled change recolors the title without
                    // touching the item views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one lock means a change during the pass triggers a new
        // rebind rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoTimeNode item = this.mItem;
        int colorEnabledColor_80FFFFFFColor = 0;
        boolean itemIsSelectedBoolean = false;
        java.lang.String itemTitle = null;
        android.graphics.drawable.Drawable itemIsSelectedBooleanCheckIconAndroidDrawableIcCheckboxSelectedCheckIconAndroidDrawableIcCheckboxUnselected = null;
        int itemIsSelectedDrawableIcCheckboxSelectedDrawableIcCheckboxUnselected = 0;
        int customEditTitleColor = 0;
        boolean viewModelPlayerStateEnabledLiveValue = false;
        BaseActViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<PlayerState> viewModelPlayerStateLive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlayerStateLiveValueEnabledLive = null;
        java.lang.Boolean viewModelPlayerStateLiveValueEnabledLiveGetValue = null;
        boolean itemIsSelecting = false;
        int itemIsSelectingViewVISIBLEViewGONE = 0;
        PlayerState viewModelPlayerStateLiveGetValue = null;

        if ((dirtyFlags & 0x14L) != 0) {

                // With a null item the title is set to null, the checkbox is GONE and the
                // unselected drawable is used.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isSelected
                    itemIsSelectedBoolean = item.isSelected();
                    // read item.isSelecting
                    itemIsSelecting = item.isSelecting();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(itemIsSelectedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(itemIsSelecting) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read itemIsSelected ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_unselected
                itemIsSelectedDrawableIcCheckboxSelectedDrawableIcCheckboxUnselected = ((itemIsSelectedBoolean) ? (R.drawable.ic_checkbox_selected) : (R.drawable.ic_checkbox_unselected));

                // read itemIsSelecting ? View.VISIBLE : View.GONE
                itemIsSelectingViewVISIBLEViewGONE = ((itemIsSelecting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read itemIsSelected ? @drawable/ic_checkbox_selected : @drawable/ic_checkbox_unselected
            itemIsSelectedBooleanCheckIconAndroidDrawableIcCheckboxSelectedCheckIconAndroidDrawableIcCheckboxUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), itemIsSelectedDrawableIcCheckboxSelectedDrawableIcCheckboxUnselected);
        }
        // Mask 0x1b is 0x1, 0x2, 0x8 and 0x10, that is, any change that can affect the text color.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.playerStateLive
                    viewModelPlayerStateLive = viewModel.getPlayerStateLive();
                }
                // Slot 0 must be registered before slot 1 is computed, since the enabled LiveData
                // comes from the state value read here.
                updateLiveDataRegistration(0, viewModelPlayerStateLive);

                if (viewModelPlayerStateLive != null) {
                    // read viewModel.playerStateLive.getValue()
                    viewModelPlayerStateLiveGetValue = viewModelPlayerStateLive.getValue();
                }
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModelPlayerStateLiveGetValue != null) {
                        // read viewModel.playerStateLive.getValue().enabledLive
                        viewModelPlayerStateLiveValueEnabledLive = viewModelPlayerStateLiveGetValue.getEnabled();
                    }
                // Re-registering every pass keeps slot 1 on the enabled LiveData of the current
                // state. A replaced PlayerState then stops driving the color.
                updateLiveDataRegistration(1, viewModelPlayerStateLiveValueEnabledLive);

                    if (viewModelPlayerStateLiveValueEnabledLive != null) {
                        // read viewModel.playerStateLive.getValue().enabledLive.getValue()
                        viewModelPlayerStateLiveValueEnabledLiveGetValue = viewModelPlayerStateLiveValueEnabledLive.getValue();
                    }

                    // read safeUnbox(viewModel.playerStateLive.getValue().enabledLive.getValue())
                    viewModelPlayerStateEnabledLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayerStateLiveValueEnabledLiveGetValue);
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelPlayerStateEnabledLiveValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            // 0x200 marks the disabled case and gates the theme lookup below;
                            // 0x400 marks the enabled case.
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // The theme attribute is resolved only when disabled. With a null view model
        // customEditTitleColor stays 0, which as a color int is fully transparent.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read BaseActViewModel.getSkinColor(context, customEditTitleColor)
                    customEditTitleColor = BaseActViewModel.getThemeAttr(getRoot().getContext(), R.attr.app_skin_custom_edit_title_color);
                }
        }
        // Enabled gives the color_80FFFFFF resource read through titleView; disabled gives the
        // theme color found above.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read viewModelPlayerStateEnabledLiveValue ? @color/color_80FFFFFF : customEditTitleColor
                colorEnabledColor_80FFFFFFColor = ((viewModelPlayerStateEnabledLiveValue) ? (getColorFromResource(titleView, R.color.color_80FFFFFF)) : (customEditTitleColor));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The check icon shows only while the item is selecting, and its drawable follows
            // isSelected.
            this.checkIcon.setVisibility(itemIsSelectingViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, itemIsSelectedBooleanCheckIconAndroidDrawableIcCheckboxSelectedCheckIconAndroidDrawableIcCheckboxUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Runs on every color-related bit, including a pure enabled change, so the title color
            // never lags the state.
            this.titleView.setTextColor(colorEnabledColor_80FFFFFFColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects a PrivacyZoneViewModel to the privacy zone views. Changes are recorded as bits in
 * dirtyFlags: setViewModel, invalidateAll and a change of the observed LiveData each set a bit and
 * request a rebind. executeBindings later takes and clears the bits under the lock and updates the
 * views. The text view's enabled state and colour follow the view model's changed flag, while
 * click listeners are attached only on a full rebind. Clicks come back through onIndexClick, which
 * turns each index into an Event on one of the view model's flags.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.listener2.ClickAdapter;

import com.module.fenvatec.R;
import com.module.fenvatec.general.quavolix.PrivacyZoneViewModel;
import com.obrora.uikit.quavolix.QuavoLixView;

import app.bean.Event;

public class FragmentQuavoLixBindingImpl extends FragmentQuavoLixBinding implements ClickAdapter.IndexClickCallback {
    /**
     * Tells mapBindings which array slot receives a view found by id: the video frame goes to slot
     * 5 and the zone view to slot 6. The other slots are filled from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Pending-change bits, touched only inside synchronized(this). Zero means the views reflect
     * the current state.
     */
    public long dirtyFlags;

    /**
     * Each listener is built with this binding as its callback and an index that onIndexClick
     * handles. The indexes do not follow the field numbers.
     */
    @Nullable
    public final ClickAdapter listener1;

    @Nullable
    public final ClickAdapter listener2;

    @Nullable
    public final ClickAdapter listener3;

    @Nullable
    public final ClickAdapter listener4;

    static {
        viewIdMap.put(R.id.privacy_zone_video_fl, 5);
        viewIdMap.put(R.id.privacy_zone_view, 6);
    }

    public FragmentQuavoLixBindingImpl(@NonNull View _root, @Nullable DataBindingComponent _bindingComponent) {
        // Seven slots, as the cast below shows: 0 root, 1 channel image, 2 text view, 3 clear
        // image, 4 add image, 5 video frame, 6 zone view.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, viewIdMap));
    }

    private FragmentQuavoLixBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] views) {
        super(_bindingComponent, _root, (ImageView) views[4], (ImageView) views[1], (ImageView) views[3], (FrameLayout) views[5], (QuavoLixView) views[6], (TextView) views[2]);
        // All bits are set until invalidateAll below narrows them to the full-rebind bit.
        this.dirtyFlags = -1;
        // Clears the tags used to locate these views once mapping is done.
        this.privacyZoneAdd.setTag(null);
        this.privacyZoneChannel.setTag(null);
        this.privacyZoneClear.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.textView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(_root);
        // Index mapping traced through executeBindings and onIndexClick: add image 4 goes to
        // zoneListFlag, text view 2 to errorFlag, clear image 3 to zoneSwitchFlag, and channel
        // image 1 to channelFlag.
        this.listener1 = new ClickAdapter(this, 4);
        this.listener2 = new ClickAdapter(this, 2);
        this.listener3 = new ClickAdapter(this, 3);
        this.listener4 = new ClickAdapter(this, 1);
        // Schedules the first pass with bit 4 set, so that pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR. Bit 4 alone already makes executeBindings do everything
            // bits 1 and 2 would.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the LiveData registered in executeBindings, is observed. Any other
        // id returns false and causes no rebind.
        switch(localFieldId) {
            case 0:
                return onChangeViewModelChangedFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PrivacyZoneViewModel viewModel) {
        // The field is set before the bit, so the requested pass reads the new model. Bit 2
        // refreshes the text view and the LiveData registration but does not reattach listeners.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 14 is the variable id setVariable accepts for this model.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Any other variable id returns false, since no field here takes it.
        boolean result = true;
        int i = 14;
        if (i == variableId) {
            setViewModel((PrivacyZoneViewModel) value);
        } else {
            result = false;
        }
        return result;
    }

    // Each click source id posts a one-shot event to the matching view model flag.
    @Override
    public final void onIndexClick(int i) {
        PrivacyZoneViewModel viewModel;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        // The flag's value is itself a MutableLiveData, and that inner LiveData
                        // receives the new Event. Indexes outside 1 to 4 match no branch and do
                        // nothing.
                        viewModel = this.mViewModel;
                        // With no view model set, the click is dropped.
                        boolean z = viewModel != null ? true : false;
                        if (z) {
                            ((MutableLiveData) viewModel.zoneListFlag.getValue()).setValue(new Event(Boolean.valueOf(true)));
                        }
                    }
                } else {
                    viewModel = this.mViewModel;
                    boolean z = viewModel != null ? true : false;
                    if (z) {
                        ((MutableLiveData) viewModel.zoneSwitchFlag.getValue()).setValue(new Event(Boolean.valueOf(true)));
                    }
                }
            } else {
                viewModel = this.mViewModel;
                boolean z = viewModel != null ? true : false;
                if (z) {
                    ((MutableLiveData) viewModel.errorFlag.getValue()).setValue(new Event(Boolean.valueOf(true)));
                }
            }
        } else {
            viewModel = this.mViewModel;
            boolean z = viewModel != null ? true : false;
            if (z) {
                ((MutableLiveData) viewModel.channelFlag.getValue()).setValue(new Event(Boolean.valueOf(true)));
            }
        }
    }

    // Dirty bits: 1 = changed-flag live data, 2 = view model, 4 = full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        MutableLiveData<Boolean> changedFlag;
        boolean change = false;
        int tvColor;
        synchronized (this) {
            // Copying and clearing in one locked step means a change during the pass sets new bits
            // and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrivacyZoneViewModel viewModel = this.mViewModel;
        // Any of bits 1, 2 or 4 recomputes the text view state. Example: after construction the
        // bits are 4, and 4 & 7 = 4, so the state is read. A later setViewModel gives 2, which
        // also passes.
        if ((dirtyFlags & 7) != 0) {
            Boolean changedValue = null;
            if (viewModel != null) {
                // changedFlag holds another LiveData as its value; that inner one is observed and
                // read.
                changedFlag = viewModel.changedFlag.getValue();
            } else {
                changedFlag = null;
            }
            // Registering null when there is no model or inner LiveData drops observation of the
            // previous one.
            updateLiveDataRegistration(0, changedFlag);
            if (changedFlag != null) {
                changedValue = changedFlag.getValue();
            }
            // No model, no inner LiveData or a null value all leave change false.
            if (changedValue != null) {
                change = changedValue;
            }
            if ((dirtyFlags & 7) != 0) {
                if (change) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            boolean safeUnbox = ViewDataBinding.safeUnbox(changedValue);
            // The colour is white when change is true and translucent_white otherwise, resolved
            // through the text view.
            tvColor = ViewDataBinding.getColorFromResource(this.textView, change ? R.color.white : R.color.translucent_white);
            // safeUnbox maps null to false, so change keeps the value used for the colour.
            change = safeUnbox;
        } else {
            // tvColor goes unused in this case, because the view update below checks the same
            // mask.
            tvColor = 0;
        }
        // Listeners are attached only on a full rebind. A model change alone does not reattach
        // them.
        if ((4 & dirtyFlags) != 0) {
            this.privacyZoneAdd.setOnClickListener(this.listener1);
            this.privacyZoneChannel.setOnClickListener(this.listener4);
            this.privacyZoneClear.setOnClickListener(this.listener3);
            this.textView.setOnClickListener(this.listener2);
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: a changed value of true enables the text in white; false or null disables
            // it in translucent_white.
            this.textView.setEnabled(change);
            this.textView.setTextColor(tvColor);
        }
    }

    private boolean onChangeViewModelChangedFlag(MutableLiveData<Boolean> mutableLiveData, int i) {
        // Any field id other than 0 is ignored. For 0, bit 1 is set and true is returned, so the
        // caller treats the change as needing a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}

/*
 * Binds the smart-zone fragment layout to three variables (function events, an action handler and
 * a view model) and passes them on to three included child bindings: a portrait toolbar, a
 * landscape toolbar and a function layout. Setters, the view model's select-all LiveData and child
 * changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose mask matches. The select-all LiveData decides
 * whether the function layout is shown. Four image buttons share this object as their click
 * callback, and onIndexClick turns each button's index into a zone edit or a call on the action
 * handler.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listener2.ClickAdapter;

import com.module.fenvatec.R;
import com.module.fenvatec.event.activityzone.ActivityZoneTypes;
import com.module.fenvatec.event.activityzone.SelectionObserver;
import com.module.fenvatec.event.activityzone.SmartZoneFragment;
import com.module.fenvatec.event.activityzone.SmartZoneViewModel;
import com.module.fenvatec.event.activityzone.TotalSizeObserver;
import com.obrora.uikit.quavolix.QuavoLixView;

public class FragmentEvriVoBindingImpl extends FragmentEvriVoBinding implements ClickAdapter.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: the root at slot 0 includes the three child layouts, which are placed
        // in slots 5, 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"smart_zone_por_toolbar", "smart_zone_land_toolbar", "smart_zone_func_layout"},
            new int[] {5, 6, 7},
            new int[] {R.layout.smart_zone_por_toolbar, R.layout.smart_zone_land_toolbar, R.layout.smart_zone_func_layout});
        // Views that have ids but no include take the last two slots, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_fl, 8);
        sViewsWithIds.put(R.id.smart_zone_por_tools_cl, 9);
    }
    /**
     * Bits: 0x1 select-all LiveData, 0x2 portrait toolbar, 0x4 function layout, 0x8 landscape
     * toolbar, 0x10 funcEvents, 0x20 actionListener, 0x40 viewModel, 0x80 full rebind; starting at
     * -1 keeps every bit set until the constructor's invalidateAll replaces the value.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickAdapter mCallback3;
    @Nullable
    public final ClickAdapter mCallback1;
    @Nullable
    public final ClickAdapter mCallback4;
    @Nullable
    public final ClickAdapter mCallback2;

    public FragmentEvriVoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills a 10-slot array from the two tables above;
        // the private constructor then reads views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEvriVoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 hold the four image buttons, 5 to 7 the included bindings and 8 the video
        // frame; the order 1, 2, 4, 3 must match the superclass constructor's parameter order.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (EvriVoLandToolbarBinding) bindings[6]
            , (EvriVoFuncLayoutBinding) bindings[7]
            , (EvriVoPorToolbarBinding) bindings[5]
            , (FrameLayout) bindings[8]
            );
        // Clears the tags the binding layout put on these views, leaving the root to carry the
        // binding through setRootTag below.
        this.addZoneIv.setTag(null);
        this.clearZoneIv.setTag(null);
        this.orientationIv.setTag(null);
        this.removeZoneIv.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.landToolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.funcLayout);
        setContainedBinding(this.porToolbar);
        setRootTag(root);
        // listeners
        this.mCallback3 = new ClickAdapter(this, 3);
        this.mCallback1 = new ClickAdapter(this, 1);
        this.mCallback4 = new ClickAdapter(this, 4);
        this.mCallback2 = new ClickAdapter(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and sets
        // every child variable.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone passes every mask tested in executeBindings,
                // so no other bit is needed.
                mDirtyFlags = 0x80L;
        }
        // Children hold their own flags and are executed from this binding's pass, so they are
        // invalidated as well.
        porToolbar.invalidateAll();
        landToolbar.invalidateAll();
        funcLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any child has dirty bits; the children are checked after
            // the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (porToolbar.hasPendingBindings()) {
            return true;
        }
        if (landToolbar.hasPendingBindings()) {
            return true;
        }
        if (funcLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Each child gets the same owner, so all four bindings follow one lifecycle.
        super.setLifecycleOwner(owner);
        porToolbar.setLifecycleOwner(owner);
        landToolbar.setLifecycleOwner(owner);
        funcLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in the three setters; any other
        // id is reported as not set.
        if (5 == variableId) {
            setFuncEvents((ActivityZoneTypes) variable);
        }
        else if (10 == variableId) {
            setActionListener((SmartZoneFragment.ZoneActionHandler) variable);
        }
        else if (14 == variableId) {
            setViewModel((SmartZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFuncEvents(@Nullable ActivityZoneTypes FuncEvents) {
        // Each setter stores the value, sets its own dirty bit under the lock, notifies that id
        // and schedules a rebind; the views read the value only when executeBindings runs.
        this.mFuncEvents = FuncEvents;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setActionListener(@Nullable SmartZoneFragment.ZoneActionHandler ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable SmartZoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the select-all LiveData registered in executeBindings, and 1 to 3 are
        // the included bindings. A true result means a rebind is needed, and only field id 0
        // counts as a change.
        switch (localFieldId) {
            case 0 :
                // viewModel.getSelectAllFlag()
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangePorToolbar(fieldId);
            case 2 :
                return onChangeFuncLayout(fieldId);
            case 3 :
                return onChangeLandToolbar(fieldId);
        }
        return false;
    }
    /**
     * Marks the portrait toolbar with 0x2; the function layout and landscape toolbar below use 0x4
     * and 0x8.
     */
    public final boolean onChangePorToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFuncLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLandToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and zeroing the flags under the lock means a change made during this pass sets
        // fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int funcLayoutVisibility = 0;
        // Fields are read once into locals, so a single pass uses one consistent set of values.
        ActivityZoneTypes funcEvents = mFuncEvents;
        SmartZoneFragment.ZoneActionHandler actionListener = mActionListener;
        SmartZoneViewModel viewModel = mViewModel;

        // 0xc1 covers a new view model (0x40), a LiveData change (0x1) or a full rebind (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Boolean> viewModelSelectAllFlag = null;
                if (viewModel != null) {
                    // read viewModel.getSelectAllFlag()
                    viewModelSelectAllFlag = viewModel.getSelectAllFlag();
                }
                // Slot 0 is re-pointed at the current LiveData on each such pass; with a null view
                // model it gets null and the old registration is dropped.
                updateLiveDataRegistration(0, viewModelSelectAllFlag);

                // A null LiveData or null value unboxes to false. Example: true leaves visibility
                // at 0 (VISIBLE), while false or null gives GONE.
                boolean selectAllFlag = ViewDataBinding.safeUnbox(viewModelSelectAllFlag != null ? viewModelSelectAllFlag.getValue() : null);
                if(selectAllFlag) {
                        // 0x200 and 0x100 record which branch was taken, in the local copy only.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // the function layout is only shown while the flag is set
                if (!selectAllFlag) {
                    funcLayoutVisibility = View.GONE;
                }
        }
        // Only a full rebind attaches the click listeners.
        if ((dirtyFlags & 0x80L) != 0) {
            this.addZoneIv.setOnClickListener(mCallback1);
            this.clearZoneIv.setOnClickListener(mCallback2);
            this.orientationIv.setOnClickListener(mCallback4);
            this.removeZoneIv.setOnClickListener(mCallback3);
        }
        // 0xa0 covers a new action listener or a full rebind; the landscape toolbar receives the
        // listener through setFragment.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.landToolbar.setFragment(actionListener);
            this.funcLayout.setActionListener(actionListener);
            this.porToolbar.setActionListener(actionListener);
        }
        // Uses the same mask as the computation above, so visibility is written exactly when it
        // was computed.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.funcLayout.getRoot().setVisibility(funcLayoutVisibility);
        }
        // 0x90: new function events or a full rebind.
        if ((dirtyFlags & 0x90L) != 0) {
            this.funcLayout.setFuncEvents(funcEvents);
        }
        // 0xc0: new view model or a full rebind.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.funcLayout.setViewModel(viewModel);
        }
        // Children run after their variables are set, so this same pass already shows the new
        // values.
        executeBindingsOn(this.porToolbar);
        executeBindingsOn(this.landToolbar);
        executeBindingsOn(this.funcLayout);
    }

    // callback impls
    @Override
    public final void onIndexClick(int sourceId) {
        // The handler is read once; while none is set, every click is ignored.
        SmartZoneFragment.ZoneActionHandler actionListener = mActionListener;
        switch(sourceId) {
            // Case 3 comes from the remove button and calls initZone on the zone view with a
            // SelectionObserver for the fragment.
            case 3: {
                if (actionListener != null) {
                    SmartZoneFragment fragment = actionListener.fragment;
                    QuavoLixView target = fragment.getZoneView();
                    // Nothing is restored while the fragment has no zone view.
                    if (target != null) {
                        target.initZone(new SelectionObserver(fragment));
                    }
                }
                break;
            }
            // Case 1 comes from the add button. Example: with a max size of 4, a polygon count of
            // 3 adds a point using the fragment's point size, while a count of 4 does nothing.
            case 1: {
                if (actionListener != null) {
                    SmartZoneFragment fragment = actionListener.fragment;
                    QuavoLixView target = fragment.getZoneView();
                    // only add another zone while below the fragment's limit
                    if (target != null && target.getPolygonSize() < fragment.getMaxSize()) {
                        target.addPoint(fragment.getPointSize(), new TotalSizeObserver(fragment));
                    }
                }
                break;
            }
            // Case 4 (orientation button) and case 2 (clear button) go straight to the handler.
            case 4: {
                if (actionListener != null) {
                    actionListener.onOrientationClick();
                }
                break;
            }
            case 2: {
                if (actionListener != null) {
                    actionListener.onClearClick();
                }
                break;
            }
            // Unknown ids do nothing.
            default: {
            }
        }
    }
}

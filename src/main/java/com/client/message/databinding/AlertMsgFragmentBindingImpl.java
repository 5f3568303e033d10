/*
 * Concrete binding for the alert message screen that drives the pull-to-refresh spinner from the
 * view model's loading LiveData. The constructor maps the inflated views into an array, hands them
 * to the base class and marks everything dirty. setViewModel and onFieldChange only set bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the object lock, re-reads the
 * LiveData, keeps it registered as observed field 0 and applies its value to setRefreshing.
 */
package com.client.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.client.message.R;
import com.client.message.viewmodel.AlertMessageViewModel;

public class AlertMsgFragmentBindingImpl extends AlertMsgFragmentBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the five
   * ids take slots 1 to 5 and mapBindings is asked for six entries.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.message_recycle, 1);
    sViewsWithIds.put(R.id.alert_check_all_layout, 2);
    sViewsWithIds.put(R.id.tv_alert_select_all, 3);
    sViewsWithIds.put(R.id.iv_check_all_have_read, 4);
    sViewsWithIds.put(R.id.iv_alert_check_all_delete, 5);
  }

  // bit 0: loading data changed, bit 1: view model changed, bit 2: full rebind
  public long mDirtyFlags = -1L;

  public AlertMsgFragmentBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private AlertMsgFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows sViewsWithIds, not the parameter order. For example, the view with id
    // iv_alert_check_all_delete sits in slot 5 and becomes ivCheckAllDelete, and slot 0 is the
    // SwipeRefreshLayout root.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[2]
        , (ImageFilterView) bindings[5]
        , (ImageFilterView) bindings[4]
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // Clears the root's tag once mapping is done. setRootTag then links this binding to root, and
    // invalidateAll schedules the first full bind.
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces the initial -1 with just the full-rebind bit.
        mDirtyFlags = 0x4L;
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
    // 16 is the variable id of the view model
    if (16 == variableId) {
      setViewModel((AlertMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable AlertMessageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the loading LiveData registered in executeBindings, is tracked.
    // Returning true lets the base class schedule a rebind.
    if (localFieldId != 0) {
      return false;
    }
    MutableLiveData<?> ViewModelLoadingLiveData = (MutableLiveData<?>) object;
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The reset happens under the same lock as the snapshot, so a flag set after this point
      // waits for the next pass instead of being dropped.
      mDirtyFlags = 0;
    }
    boolean viewModelLoadingLiveDataGetValueJavaLangObjectNullViewModelLoadingLiveDataGetValueJavaLangBooleanFalse = false;
    AlertMessageViewModel viewModel = mViewModel;
    LiveData<Boolean> viewModelLoadingLiveData = null;
    Boolean viewModelLoadingLiveDataGetValueJavaLangObject = null;

    // 0x7 covers all three bits, so any pending change reruns the whole read; after setViewModel,
    // for example, 0x2 & 0x7 is 2.
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.loadingLiveData
                viewModelLoadingLiveData = viewModel.getLoadingLiveData();
            }
            // Re-registers slot 0 with the current LiveData, or with null when there is no view
            // model, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelLoadingLiveData);


            if (viewModelLoadingLiveData != null) {
                // read viewModel.loadingLiveData.getValue()
                viewModelLoadingLiveDataGetValueJavaLangObject = viewModelLoadingLiveData.getValue();
            }


            // read safeUnbox(viewModel.loadingLiveData.getValue())
            viewModelLoadingLiveDataGetValueJavaLangObjectNullViewModelLoadingLiveDataGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelLoadingLiveDataGetValueJavaLangObject);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // safeUnbox turned a null value into false, so a missing view model or an unset LiveData
        // stops the spinner.
        this.swipeRefreshLayout.setRefreshing(viewModelLoadingLiveDataGetValueJavaLangObjectNullViewModelLoadingLiveDataGetValueJavaLangBooleanFalse);
    }
  }
}

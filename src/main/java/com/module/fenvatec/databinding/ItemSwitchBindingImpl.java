/*
 * Binds a SwitchItem to a row with a title and a switch, keeping the switch in two-way sync with
 * the item's LiveData<Boolean>. setVariable, invalidateAll and LiveData change callbacks set bits
 * in mDirtyFlags and schedule a rebind. executeBindings reads and clears those bits, then updates
 * only what they cover. The checked state flows in from item.liveData and flows back out through
 * checkedListener, which executeBindings attaches on full invalidation.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.list.items.ItemBase;
import app.list.items.SwitchItem;

public class ItemSwitchBindingImpl extends ItemSwitchBinding {

  public ItemSwitchBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
    this(component, root, mapBindings(component, root, 3, null, null));
  }

  private ItemSwitchBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(root
        , (TextView) bindings[1]
        , (SwitchCompat) bindings[2]
        , component);
    this.title.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.switchView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 means full invalidation, which is the only case in which executeBindings reattaches
        // the listeners.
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
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      // Bit 0x2 marks a replaced item, which rereads the label, rebinds the LiveData and resets
      // the checked state.
      this.mItem = (SwitchItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the item's LiveData registered in executeBindings; other ids are not
        // observed.
        return onChangeItemLiveData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemLiveData(MutableLiveData<Boolean> ItemLiveData, int fieldId) {
    // Only fieldId 0 counts. Returning true tells the base class to schedule a rebind, and with
    // only bit 0x1 set that pass refreshes the switch but not the title.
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
      mDirtyFlags = 0;
    }
    java.lang.String itemI18nLabel = null;
    SwitchItem item = mItem;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemLiveDataGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemLiveData = null;
    java.lang.Boolean itemLiveDataValue = null;

    if ((dirtyFlags & 0x7L) != 0) {

      // The label is read only when the item or everything changed, since a LiveData change alone
      // cannot alter it.
      if ((dirtyFlags & 0x6L) != 0) {

          if (item != null) {
            // read item.i18nLabel
            itemI18nLabel = item.i18nLabel();
          }
      }

      if (item != null) {
        // read item.liveData
        itemLiveData = item.liveData;
      }
      // Registering at slot 0 moves the observer to the current item's LiveData, or drops it when
      // the item or its LiveData is null.
      updateLiveDataRegistration(0, itemLiveData);

      if (itemLiveData != null) {
        // read item.liveData.getValue()
        itemLiveDataValue = itemLiveData.getValue();
      }

      // A null item, null LiveData or null value unboxes to false, so the switch shows unchecked.
      androidxDatabindingViewDataBindingSafeUnboxItemLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemLiveDataValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemI18nLabel);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, androidxDatabindingViewDataBindingSafeUnboxItemLiveDataGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // With a null plain listener and checkedListener, user toggles reach only the inverse
      // listener. This is done only on full invalidation because the listener object never
      // changes.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
    }
  }
  // Writes the switch state back into item.liveData
  public final InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean switchViewIsChecked = false;
      // Example: the user turns the switch on, so isChecked is true. setValue(true) then marks bit
      // 0x1, and the next pass calls setChecked with the same value.
      switchViewIsChecked = switchView.isChecked();
      // item != null
      boolean itemJavaLangObjectNull = false;
      // item.liveData != null
      boolean itemLiveDataJavaLangObjectNull = false;
      // item.liveData
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemLiveData = null;
      // item
      ItemBase item = mItem;

      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {

        itemLiveData = item.liveData;

        itemLiveDataJavaLangObjectNull = (itemLiveData) != (null);
        if (itemLiveDataJavaLangObjectNull) {

          itemLiveData.setValue(switchViewIsChecked);
        }
      }
    }
  };
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

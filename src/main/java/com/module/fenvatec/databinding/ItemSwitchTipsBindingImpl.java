/*
 * Binds a SwitchWithTipsItem to a row with a switch, a title and a tips line, keeping the switch
 * in two-way sync with the item's LiveData<Boolean>. Changes from setVariable, invalidateAll and
 * the LiveData callback set bits in mDirtyFlags and schedule a rebind. executeBindings takes and
 * clears the bits and updates only the views they cover. The label and sub-label go into title and
 * tips, the LiveData value drives the switch, and checkedListener writes user toggles back.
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
import app.list.items.SwitchWithTipsItem;

public class ItemSwitchTipsBindingImpl extends ItemSwitchTipsBinding {

  public ItemSwitchTipsBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
    // There are four slots: the root at 0, tips at 1, title at 2 and the switch at 3, as the
    // private constructor casts them.
    this(component, root, mapBindings(component, root, 4, null, null));
  }

  private ItemSwitchTipsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root
        , (SwitchCompat) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.switchView.setTag(null);
    this.title.setTag(null);
    this.tips.setTag(null);
    setRootTag(root);
    // Narrows the all-ones starting flags to 0x4, so the first pass reads the texts, binds the
    // LiveData and attaches the listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
      this.mItem = (SwitchWithTipsItem) variable;
      synchronized(this) {
        // Bit 0x2 marks a replaced item; it rereads both texts and the LiveData but leaves the
        // listeners in place.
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
        return onChangeItemLiveData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemLiveData(MutableLiveData<Boolean> ItemLiveData, int fieldId) {
    // Only fieldId 0 sets bit 0x1; returning true lets the base class schedule the rebind.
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
    java.lang.String itemSubLabel = null;
    java.lang.String itemLabel = null;
    SwitchWithTipsItem item = mItem;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemLiveDataGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemLiveData = null;
    java.lang.Boolean itemLiveDataValue = null;

    if ((dirtyFlags & 0x7L) != 0) {

      // Texts are read only for 0x2 or 0x4; a pass with only 0x1 set skips them and leaves title
      // and tips unchanged.
      if ((dirtyFlags & 0x6L) != 0) {

          if (item != null) {
            // read item.subLabel
            itemSubLabel = item.getSubLabel();
            // read item.label
            itemLabel = item.getLabel();
          }
      }

      if (item != null) {
        // read item.liveData
        itemLiveData = item.liveData;
      }
      // Moves the slot-0 observer to the current item's LiveData, or removes it when there is
      // none, so a replaced item stops driving this row.
      updateLiveDataRegistration(0, itemLiveData);

      if (itemLiveData != null) {
        // read item.liveData.getValue()
        itemLiveDataValue = itemLiveData.getValue();
      }

      // A null item, LiveData or value yields false, so the switch is shown unchecked.
      androidxDatabindingViewDataBindingSafeUnboxItemLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemLiveDataValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, androidxDatabindingViewDataBindingSafeUnboxItemLiveDataGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The inverse listener is attached once per full invalidation, with no plain checked-change
      // listener.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, itemSubLabel);
    }
  }
  // Writes the switch state back into item.liveData
  public final InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean switchViewIsChecked = false;
      // Example: the user turns the switch off, and false is written to item.liveData. That sets
      // bit 0x1, and the next pass reapplies false to the switch without rereading the texts.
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
  /**
   * The bits are 0x1 for a LiveData change, 0x2 for a replaced item and 0x4 for full invalidation.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

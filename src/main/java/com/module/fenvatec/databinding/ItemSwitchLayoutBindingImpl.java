/*
 * Binds a SettingSwitchNode to a settings row with a switch and a title. setVariable and
 * invalidateAll record changes as bits in mDirtyFlags and schedule a rebind. executeBindings reads
 * and clears those bits under the instance lock before updating the views. The title follows the
 * item, the checked state is set on each pass, and checkedListener is attached to the switch on
 * full invalidation.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import personcenter.setting.SettingSwitchNode;

public class ItemSwitchLayoutBindingImpl extends ItemSwitchLayoutBinding {

  public ItemSwitchLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
    // There are three slots: the root layout at 0, the title at 1 and the switch at 2, as the
    // private constructor casts them.
    this(component, root, mapBindings(component, root, 3, null, null));
  }

  private ItemSwitchLayoutBindingImpl(DataBindingComponent component, final View root,
      Object[] bindings) {
    super(root
        , (TextView) bindings[1]
        , (SwitchCompat) bindings[2]
        , component);
    ((LinearLayout) bindings[0]).setTag(null);
    this.switchView.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // This runs after the field initializers set every dirty bit, and it narrows them to 0x4 so
    // the first pass also attaches the listeners.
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
      // Bit 0x2 marks a replaced item; together with 0x4 it is one of the two bits that refresh
      // the title.
      this.mItem = (SettingSwitchNode) variable;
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
    // Only local field 0 is handled; any other id returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeItemLiveData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemLiveData(MutableLiveData<Boolean> ItemLiveData, int fieldId) {
    // fieldId 0 sets bit 0x1 and returns true, so the base class schedules a rebind.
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
      // Because the flags are copied and cleared under the lock, changes that land during the pass
      // set new bits and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemLiveData = null;
    java.lang.Boolean itemLiveDataValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemLiveDataGetValue = false;

    if ((dirtyFlags & 0x7L) != 0) {
      updateLiveDataRegistration(0, itemLiveData);

      androidxDatabindingViewDataBindingSafeUnboxItemLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemLiveDataValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, androidxDatabindingViewDataBindingSafeUnboxItemLiveDataGetValue);
    }
    // Listeners are set only on full invalidation, because checkedListener is a single final
    // object for the binding's lifetime.
    if ((dirtyFlags & 0x4L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The title shows the item's title whenever the item is replaced or everything is invalidated.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mItem != null ? mItem.getTitle() : null);
    }
  }
  public final InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      switchView.isChecked();
      // item != null
      boolean itemJavaLangObjectNull = false;
      // item
      SettingSwitchNode item = mItem;

      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {

        item.getClass();
      }
    }
  };
  /**
   * The bits are 0x1 for a LiveData change, 0x2 for a replaced item and 0x4 for full invalidation,
   * and the field starts with all bits set.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

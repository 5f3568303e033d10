/*
 * Binds an InfoTextItem to two text views: the title follows the item's LiveData value and the
 * content shows its label. Bit 0x1 marks a LiveData update, 0x2 a new item and 0x4 a full refresh.
 * executeBindings registers the LiveData in slot 0 on each pass and rewrites only the views whose
 * bits are set.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.list.items.InfoTextItem;

public class ItemInfoTextBindingImpl extends ItemInfoTextBinding {

  public ItemInfoTextBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private ItemInfoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed as the title and slot 1 as the content, so this order has to match the
    // layout's binding indexes.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
    this.title.setTag(null);
    this.content.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A full refresh uses 0x4 here because 0x1 and 0x2 are already taken by the LiveData and
        // the item.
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
      if (4 == variableId) {
        this.mItem = (InfoTextItem) variable;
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
    boolean changed = false;
    // Slot 0 is the only registered observable, and returning true tells the base binding to
    // schedule a rebind.
    if (localFieldId != 0) {
      return false;
    }
    MutableLiveData<?> itemValue = (MutableLiveData<?>) object;
    // field id 0 is BR._all
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<String> itemValue = null;
    String itemValueGetValue = null;
    String itemLabel = null;

    InfoTextItem item = mItem;

    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }

                if (item != null) {
                    // read item.value
                    itemValue = item.liveData;
                }
                // Registering on every pass moves the observer to the current item's LiveData, or
                // removes it when the item or its LiveData is null. The LiveData is observed only
                // once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, itemValue);

                if (itemValue != null) {
                    // read item.value.getValue()
                    itemValueGetValue = itemValue.getValue();
                }
    }
    // Example: a LiveData update alone gives bits 0x1, which passes the 0x7 test but not the 0x6
    // test, so only the title is rewritten and the label is not read.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemValueGetValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.content, itemLabel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

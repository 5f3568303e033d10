/*
 * Shows an InfoTitleItem's label in a single text view. setVariable stores the item and sets bit
 * 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears the
 * bits under the lock and writes the label when either bit is set.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.list.items.InfoTitleItem;

public class ItemInfoTitleBindingImpl extends ItemInfoTitleBinding {

  public ItemInfoTitleBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Two slots are used, slot 0 for the root RelativeLayout and slot 1 for the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ItemInfoTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    this.title.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
      // Ids other than 4 return false, so the caller knows the variable was not used.
      if (4 == variableId) {
        this.mItem = (InfoTitleItem) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemLabel = null;

    InfoTitleItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null item writes a null label and clears the title. A label changed inside the
                // same item shows only after another setVariable or invalidateAll, because
                // onFieldChange never reports a change.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemLabel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a TextItem to a row with one text view by copying item.text into it. setVariable and
 * invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears
 * those bits before setting the text. Nothing is observed, so later changes to item.text show only
 * after the item is set again or everything is invalidated.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.list.items.TextItem;

public class ItemTextBindingImpl extends ItemTextBinding {

  public ItemTextBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
    this(component, root, mapBindings(component, root, 2, null, null));
  }

  private ItemTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root
        , (TextView) bindings[1]);
    this.text.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Narrows the all-ones starting flags to 0x2, so the first pass sets the text.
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
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      this.mItem = (TextItem) variable;
      synchronized(this) {
        // Bit 0x1 marks a replaced item, and 0x2 marks full invalidation.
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
    // There are no observable fields, so every field change is ignored.
    switch (localFieldId) {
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
    java.lang.String itemText = null;
    TextItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves itemText null, which clears the shown text.
        if (item != null) {
          // read item.text
          itemText = item.text;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemText);
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

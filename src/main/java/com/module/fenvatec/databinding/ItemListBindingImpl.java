/*
 * Shows a RecyclerCheckItem's label as the row title and hides the title when that label is empty.
 * setVariable and invalidateAll set bits 0x1 and 0x2 and request a rebind. executeBindings takes
 * the bits and sets the title's text and visibility together. The RecyclerView is exposed to
 * callers but receives no values from this binding.
 */
package com.module.fenvatec.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.module.fenvatec.R;

import app.list.items.RecyclerCheckItem;

public class ItemListBindingImpl extends ItemListBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // list_rv has an ID but no bound value, so it takes slot 2, after slot 0 for the root and slot
    // 1 for the title.
    sViewsWithIds.put(R.id.list_rv, 2);
  }

  public ItemListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2]);
    this.title.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      // Only id 4 is accepted, and other ids return false and change nothing.
      if (4 == variableId) {
        this.mItem = (RecyclerCheckItem) variable;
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
    int titleVisibility = 0;
    String itemLabel = null;
    boolean titleTextUtilsIsEmptyItemLabel = false;

    RecyclerCheckItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the label stays null, and TextUtils.isEmpty(null) is true, so
                // the title is emptied and hidden.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }

                // read TextUtils.isEmpty(item.label)
                titleTextUtilsIsEmptyItemLabel = TextUtils.isEmpty(itemLabel);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleTextUtilsIsEmptyItemLabel) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the title is hidden when the label is empty
                titleVisibility = titleTextUtilsIsEmptyItemLabel ? View.GONE : View.VISIBLE;
    }
    // Example: label "" gives GONE and label "A" gives VISIBLE. Text and visibility are set in the
    // same pass, so they always match after a rebind.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemLabel);
      this.title.setVisibility(titleVisibility);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

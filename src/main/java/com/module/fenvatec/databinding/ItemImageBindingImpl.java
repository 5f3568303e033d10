/*
 * Shows an ImageItem's drawable and label in an image row. setVariable stores the item, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x2. When either bit is set,
 * executeBindings reads getSrc() and getLabel() and writes them to the image and to the label
 * text.
 */
package com.module.fenvatec.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.module.fenvatec.R;

import app.list.items.ImageItem;

public class ItemImageBindingImpl extends ItemImageBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // img_card has an ID but no bound value, so it takes slot 3 of the four-slot array, after slot
    // 1 for the image and slot 2 for the label.
    sViewsWithIds.put(R.id.img_card, 3);
  }
  /**
   * The label text view comes from slot 2. Only this implementation holds it, so the abstract
   * binding does not expose it.
   */
  @NonNull
  public final TextView mboundView2;

  public ItemImageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]);
    CardView imgCard = (CardView) bindings[3];
    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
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
      // Ids other than 4 return false and leave mItem unchanged.
      if (4 == variableId) {
        this.mItem = (ImageItem) variable;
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
    Drawable itemImage = null;

    ImageItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both values null, which clears the drawable and the label
                // instead of keeping the previous content.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.image
                    itemImage = item.getSrc();
                }
    }
    // Example: setVariable with an item gives bits 0x1, and 0x1 & 0x3 is nonzero, so both views
    // are written in one pass.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.image, itemImage);
      TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

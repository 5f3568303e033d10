/*
 * Binds a fixed state to the title, content and icon views of an expandable text row. Setting the
 * SettingExpandTextNode variable or invalidating only marks dirty bits and requests a rebind.
 * executeBindings then clears both texts and hides the icon, whatever the node holds.
 */
package com.module.fenvatec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.module.fenvatec.R;

import personcenter.setting.SettingExpandTextNode;

public class ItemExpandTextLayoutBindingImpl extends ItemExpandTextLayoutBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The arrow view has an ID but no bound value, so it is given the extra slot 4 of the
    // five-slot array.
    sViewsWithIds.put(R.id.arrow, 4);
  }

  public ItemExpandTextLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ItemExpandTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 0 for the root layout, 1 for the content, 2 for the title, 3 for the icon and
    // 4 for the arrow.
    super(root, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
    ImageView arrow = (ImageView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.contentText.setTag(null);
    this.icon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Starting from 0x2 means executeBindings runs once after construction, when the rebind
        // request is served.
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
      // Any id other than 4 returns false. For id 4 the value is cast, so an object of another
      // type throws ClassCastException, while null passes.
      if (4 == variableId) {
        // the item is not kept; the layout binds no value from it
        SettingExpandTextNode item = (SettingExpandTextNode) variable;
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
    int iconVisibility = 0;

    // Either dirty bit leads to the same outcome: every pass sets both texts to null and the icon
    // to View.GONE, so repeated rebinds give the same result.
    if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 0x4L;
            }
        iconVisibility = View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, null);
      TextViewBindingAdapter.setText(this.contentText, null);
      this.icon.setVisibility(iconVisibility);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

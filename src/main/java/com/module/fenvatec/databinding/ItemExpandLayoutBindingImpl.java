/*
 * Binds an ExpandableItem to a row's title text and to an expand or collapse icon. setVariable and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and writes the views. Bit 0x1 means the item was replaced and
 * 0x2 means a full refresh, so the mask 0x3 covers both.
 */
package com.module.fenvatec.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.module.fenvatec.R;

import personcenter.setting.ExpandableItem;

public class ItemExpandLayoutBindingImpl extends ItemExpandLayoutBinding {

  public ItemExpandLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills a three-slot array from the inflated layout: slot 0 is the root
    // LinearLayout, slot 1 the title and slot 2 the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private ItemExpandLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (ImageView) bindings[2], (TextView) bindings[1], bindingComponent);
    this.icon.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
    // The tags cleared above remove the binding markers from the views, and setRootTag then ties
    // this binding to the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any pending item bit, and that loses nothing because
        // 0x2 alone makes executeBindings refresh every view.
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
      // Only variable id 4 is accepted, and any other id leaves the state unchanged and returns
      // false.
      if (4 == variableId) {
        this.mItem = (ExpandableItem) variable;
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
    // No observable fields are registered, so changes made inside the item are never reported
    // here.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the bits under the lock means a change made while the views are being
      // written sets a fresh bit and gets its own later pass.
      mDirtyFlags = 0;
    }
    boolean itemExpanded = false;
    String itemTitle = null;
    Drawable androidxAppcompatContentResResourcesAppCompatResourcesGetDrawableIconContextIcExpand = null;

    ExpandableItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the title stays null and expanded stays false, so the title is
                // cleared and the expand icon is shown.
                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.expanded
                    itemExpanded = item.expanded;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.expanded ? ic_collapse : ic_expand
                androidxAppcompatContentResResourcesAppCompatResourcesGetDrawableIconContextIcExpand = itemExpanded ? AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_collapse) : AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_expand);
    }
    // Example: setVariable with an expanded item gives bits 0x1, which passes the 0x3 test, so
    // ic_collapse and the title are written. Flipping expanded later needs another setVariable or
    // invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.icon, androidxAppcompatContentResResourcesAppCompatResourcesGetDrawableIconContextIcExpand);
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the activity_ipc binding. It maps the layout's views, then keeps the seek bar, view
 * pager and tab container in step with LiveData read from IpcActivityViewModel and its
 * PlayerState. Every source of change sets a bit in mDirtyFlags and then requests a rebind; the
 * sources are setViewModel, invalidateAll, and onFieldChange when a registered LiveData notifies.
 * executeBindings later takes and clears the bits, reads and re-registers only the LiveData whose
 * bits are set, and writes each view property only when its own mask matches. The lower bits stand
 * for observed sources, and higher bits are derived inside one pass to gate dependent reads.
 */
package com.client.ipc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.client.ipc.R;
import com.client.ipc.viewmodel.IpcActivityViewModel;
import com.google.android.material.tabs.TabLayout;
import com.module.basicfunction.BaseActViewModel;
import com.obrora.uikit.gestureseekbar.GestureSeekBar;

import app.event.ValueHolder;

import app.device.state2.PlayerState;

public class ActivityIpcBindingImpl extends ActivityIpcBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // These views are found by id rather than by binding tag and take slots 4 to 6 of the binding
    // array; slots 0 to 3 hold the tagged views passed to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.container_live, 5);
    sViewsWithIds.put(R.id.container_tab, 6);
  }

  public ActivityIpcBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills a seven-slot array from the view tree, and the private constructor then
    // casts its entries into the typed fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityIpcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , bindAppBar(bindings[4])
        , (FrameLayout) bindings[5]
        , (ViewPager2) bindings[2]
        , (TabLayout) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[3]
        , (GestureSeekBar) bindings[1]
        );
    // The binding tags are cleared once the views are mapped, and setRootTag attaches this binding
    // to the root. invalidateAll then marks everything dirty so the first pass fills every view.
    this.viewPager.setTag(null);
    this.rootLayout.setTag(null);
    this.containerTab.setTag(null);
    this.seekBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Binds the included app bar, failing when one of its required views is missing.
  @Nullable
  private static IpcAppBarBinding bindAppBar(@Nullable Object appBarView) {
    if (appBarView == null) {
      return null;
    }
    View appBarRoot = (View) appBarView;
    // Each lookup sets id before the search, so when a break leaves the labeled block, id still
    // names the view that was not found and the error message can report its resource name.
    int id;
    missingId: {
      id = R.id.iv_end;
      ImageView ivEnd = (ImageView) ViewBindings.findChildViewById(appBarRoot, id);
      if (ivEnd == null) {
        break missingId;
      }
      id = R.id.iv_end2;
      ImageView ivEnd2 = (ImageView) ViewBindings.findChildViewById(appBarRoot, id);
      if (ivEnd2 == null) {
        break missingId;
      }
      id = R.id.iv_start;
      ImageView ivStart = (ImageView) ViewBindings.findChildViewById(appBarRoot, id);
      if (ivStart == null) {
        break missingId;
      }
      id = R.id.layout_end;
      if ((LinearLayout) ViewBindings.findChildViewById(appBarRoot, id) == null) {
        break missingId;
      }
      id = R.id.layout_middle;
      if ((FrameLayout) ViewBindings.findChildViewById(appBarRoot, id) == null) {
        break missingId;
      }
      id = R.id.layout_start;
      if ((FrameLayout) ViewBindings.findChildViewById(appBarRoot, id) == null) {
        break missingId;
      }
      // The app bar root itself must be a Toolbar, or this cast fails. Four of the checked
      // children must exist but are not kept in the resulting binding.
      Toolbar toolbar = (Toolbar) appBarRoot;
      id = R.id.tv_end;
      if ((TextView) ViewBindings.findChildViewById(appBarRoot, id) == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(appBarRoot, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new IpcAppBarBinding(toolbar, ivEnd, ivEnd2, ivStart, tvTitle);
    }
    String resourceName = appBarRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x100 is part of every mask used by executeBindings, so it alone forces a full
        // rebind.
        mDirtyFlags = 0x100L;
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
    // Only id 15 is accepted, and any other id returns false to report that this layout has no
    // such variable. A value of the wrong type fails the cast.
    boolean variableSet = true;
    // 15 is the id of the viewModel variable
    if (15 == variableId) {
      setViewModel((IpcActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable IpcActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x80 marks a new view model and is part of every mask in executeBindings, so all values
      // are read again from the new instance.
      mDirtyFlags |= 0x80L;
    }
    // The rebind is only requested, not run, so several changes made before the next frame share
    // one pass.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id is the slot passed to updateLiveDataRegistration: 0 pageIndex, 1
    // playing, 2 repeating, 3 playerState, 4 visible, 5 finished, 6 volume. Only a notification
    // with field id 0 sets the matching bit, from 0x1 for slot 0 up to 0x40 for slot 6. Any other
    // field id returns false and leaves the flags unchanged.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeViewModelFlagOne(fieldId);
      case 2 :
        return onChangeViewModelProgress(fieldId);
      case 3 :
        return onChangeViewModelDataLiveData(fieldId);
      case 4 :
        return onChangeViewModelMode(fieldId);
      case 5 :
        return onChangeViewModelThumb(fieldId);
      case 6 :
        return onChangeViewModelVisibility(fieldId);
    }
    return false;
  }
  /**
   * Slot 1 is registered to playing, so a change there marks 0x2.
   */
  public final boolean onChangeViewModelFlagOne(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 is repeating; 0x4 falls in the 0x18c mask for the pager and tab container.
   */
  public final boolean onChangeViewModelProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 is the playerState LiveData itself; 0x8 appears in every view mask because all the
   * other values are read through it.
   */
  public final boolean onChangeViewModelDataLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 is visible; 0x10 is part of the 0x199 mask that recomputes seek bar visibility.
   */
  public final boolean onChangeViewModelMode(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5 is finished; 0x20 is part of the 0x1aa thumb mask.
   */
  public final boolean onChangeViewModelThumb(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 is volume; 0x40 appears only in the 0x1c8 progress mask.
   */
  public final boolean onChangeViewModelVisibility(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a change that arrives while this pass
    // runs sets new bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IpcActivityViewModel viewModel = this.mViewModel;
    Drawable seekBarThumb = null;
    PlayerState viewModelDataLiveDataValue;
    int viewPagerVisibility;
    int containerTabVisibility;
    boolean viewModelVisible;
    boolean viewModelFinished;
    int viewModelVolume;

    // 0x1ff covers all nine source bits; with none set, nothing is read and every write below is
    // skipped by its own mask.
    if ((dirtyFlags & 0x1ffL) != 0) {
      LiveData viewModelDataLiveData;
      if (viewModel != null) {
        // read viewModel.playerState
        viewModelDataLiveData = viewModel.getPlayerState();
      } else {
        viewModelDataLiveData = null;
      }
      // Registering into slot 3 replaces the LiveData observed there before, and a null value
      // stops observing. A later change to playerState comes back through onFieldChange as slot 3.
      updateLiveDataRegistration(3, viewModelDataLiveData);
      if (viewModelDataLiveData != null) {
        // read viewModel.playerState.getValue()
        viewModelDataLiveDataValue = (PlayerState) viewModelDataLiveData.getValue();
      } else {
        viewModelDataLiveDataValue = null;
      }

      // 0x18c = 0x100 | 0x80 | 0x8 | 0x4: all, viewModel, playerState or repeating.
      long repeatingFlags = dirtyFlags & 0x18cL;
      if (repeatingFlags != 0) {
        LiveData viewModelValueRepeating;
        if (viewModelDataLiveDataValue != null) {
          // read viewModel.playerState.value.repeating
          viewModelValueRepeating = viewModelDataLiveDataValue.getRepeating();
        } else {
          viewModelValueRepeating = null;
        }
        updateLiveDataRegistration(2, viewModelValueRepeating);
        boolean viewModelRepeating = ViewDataBinding.safeUnbox(viewModelValueRepeating != null ? (Boolean) viewModelValueRepeating.getValue() : null);
        if (repeatingFlags != 0) {
          if (viewModelRepeating) {
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x40000L;
          }
          else {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x20000L;
          }
        }
        // Example: repeating true gives the pager GONE and the tab container VISIBLE, while false
        // or a missing value, which unboxes to false, gives the reverse.
        viewPagerVisibility = viewModelRepeating ? View.GONE : View.VISIBLE;
        containerTabVisibility = viewModelRepeating ? View.VISIBLE : View.GONE;
      } else {
        containerTabVisibility = 0;
        viewPagerVisibility = 0;
      }

      // 0x199 is all, viewModel, visible, playerState and pageIndex, which are the sources of the
      // seek bar visibility.
      long visibleFlags = dirtyFlags & 0x199L;
      if (visibleFlags != 0) {
        LiveData viewModelValueVisible;
        if (viewModelDataLiveDataValue != null) {
          // read viewModel.playerState.value.visible
          viewModelValueVisible = viewModelDataLiveDataValue.getVisible();
        } else {
          viewModelValueVisible = null;
        }
        updateLiveDataRegistration(4, viewModelValueVisible);
        viewModelVisible = ViewDataBinding.safeUnbox(viewModelValueVisible != null ? (Boolean) viewModelValueVisible.getValue() : null);
        if (visibleFlags != 0) {
          if (viewModelVisible) {
                // Bits from 0x200 upward exist only in this local copy. Below, 0x400 decides
                // whether pageIndex is read and 0x800 decides whether playing is read.
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
      } else {
        viewModelVisible = false;
      }

      // 0x1aa is all, viewModel, finished, playerState and playing, which are the sources of the
      // seek bar thumb.
      long finishedFlags = dirtyFlags & 0x1aaL;
      if (finishedFlags != 0) {
        LiveData viewModelValueFinished;
        if (viewModelDataLiveDataValue != null) {
          // read viewModel.playerState.value.finished
          viewModelValueFinished = viewModelDataLiveDataValue.getFinished();
        } else {
          viewModelValueFinished = null;
        }
        updateLiveDataRegistration(5, viewModelValueFinished);
        viewModelFinished = ViewDataBinding.safeUnbox(viewModelValueFinished != null ? (Boolean) viewModelValueFinished.getValue() : null);
        if (finishedFlags != 0) {
          if (viewModelFinished) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
      } else {
        viewModelFinished = false;
      }

      // 0x1c8 is all, viewModel, volume and playerState; a missing volume unboxes to a progress of
      // 0.
      if ((dirtyFlags & 0x1c8L) != 0) {
        LiveData viewModelValueVolume;
        if (viewModelDataLiveDataValue != null) {
          // read viewModel.playerState.value.volume
          viewModelValueVolume = viewModelDataLiveDataValue.getVolume();
        } else {
          viewModelValueVolume = null;
        }
        updateLiveDataRegistration(6, viewModelValueVolume);
        viewModelVolume = ViewDataBinding.safeUnbox(viewModelValueVolume != null ? (Integer) viewModelValueVolume.getValue() : null);
      } else {
        viewModelVolume = 0;
      }
    } else {
      // These defaults are never written to a view, because each write below uses the same mask
      // that skipped its computation.
      viewModelDataLiveDataValue = null;
      viewModelVisible = false;
      viewModelVolume = 0;
      containerTabVisibility = 0;
      viewPagerVisibility = 0;
      viewModelFinished = false;
    }

    boolean useDefaultThumb = true;
    boolean seekBarShown;
    // When visible is false, 0x400 is not set, so pageIndex is neither read nor re-registered in
    // this pass and the seek bar stays hidden.
    if ((dirtyFlags & 0x400L) != 0) {
      LiveData viewModelMode;
      if (viewModel != null) {
        // read viewModel.pageIndex
        viewModelMode = viewModel.getPageIndex();
      } else {
        viewModelMode = null;
      }
      updateLiveDataRegistration(0, viewModelMode);
      ValueHolder viewModelModeValue;
      if (viewModelMode != null) {
        viewModelModeValue = (ValueHolder) viewModelMode.getValue();
      } else {
        viewModelModeValue = null;
      }
      // The seek bar is shown only when the page index is exactly 1 (playback). A null holder or value
      // unboxes to 0.
      seekBarShown = ViewDataBinding.safeUnbox(viewModelModeValue != null ? (Integer) viewModelModeValue.value : null) == 1;
    } else {
      seekBarShown = false;
    }

    boolean viewModelHighlightThumb;
    // playing is observed only while finished is false.
    if ((dirtyFlags & 0x800L) != 0) {
      LiveData viewModelValueHighlightThumb;
      if (viewModelDataLiveDataValue != null) {
        // read viewModel.playerState.value.playing
        viewModelValueHighlightThumb = viewModelDataLiveDataValue.getPlaying();
      } else {
        viewModelValueHighlightThumb = null;
      }
      updateLiveDataRegistration(1, viewModelValueHighlightThumb);
      viewModelHighlightThumb = ViewDataBinding.safeUnbox(viewModelValueHighlightThumb != null ? (Boolean) viewModelValueHighlightThumb.getValue() : null);
    } else {
      viewModelHighlightThumb = false;
    }

    long seekBarVisibilityFlags = dirtyFlags & 0x199L;
    int seekBarVisibility;
    // Example: visible true with pageIndex 1 gives VISIBLE, while visible true with pageIndex 2,
    // or visible false with any page, gives GONE.
    if (seekBarVisibilityFlags != 0) {
      if (!viewModelVisible) {
        seekBarShown = false;
      }
      if (seekBarVisibilityFlags != 0) {
        dirtyFlags |= seekBarShown ? 0x10000L : 0x8000L;
      }
      seekBarVisibility = seekBarShown ? View.VISIBLE : View.GONE;
    } else {
      seekBarVisibility = 0;
    }

    long thumbFlags = dirtyFlags & 0x1aaL;
    if (thumbFlags != 0) {
      if (!viewModelFinished) {
        // finished gives ic_seekbar_thumb. Otherwise, playing true gives ic_seekbar_thumb
        // and false gives ic_seekbar_thumb_s.
        useDefaultThumb = viewModelHighlightThumb;
      }
      if (thumbFlags != 0) {
        dirtyFlags |= useDefaultThumb ? 0x100000L : 0x80000L;
      }
      seekBarThumb = AppCompatResources.getDrawable(this.seekBar.getContext(),
          useDefaultThumb ? R.drawable.ic_seekbar_thumb : R.drawable.ic_seekbar_thumb_s);
    }

    // Each view property is written only when its own source mask is set. A pass caused only by a
    // volume change (0x40) therefore updates the progress and leaves visibility and thumb as they
    // are.
    if ((dirtyFlags & 0x18cL) != 0) {
      this.viewPager.setVisibility(viewPagerVisibility);
      this.containerTab.setVisibility(containerTabVisibility);
    }
    if ((dirtyFlags & 0x1aaL) != 0) {
      this.seekBar.setThumb(seekBarThumb);
    }
    if ((dirtyFlags & 0x199L) != 0) {
      this.seekBar.setVisibility(seekBarVisibility);
    }
    if ((dirtyFlags & 0x1c8L) != 0) {
      SeekBarBindingAdapter.setProgress(this.seekBar, viewModelVolume);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the status overlay to a BasePlayViewModel, turning four Boolean LiveData values into view
 * visibilities, a background color and a click action. setVariable, onFieldChange and
 * invalidateAll mark bits in mDirtyFlags; executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The low six bits are inputs: 0x01 playing flag,
 * 0x02 online, 0x04 mute, 0x08 online flag, 0x10 view model, 0x20 full rebind. Higher bits are set
 * only inside executeBindings, to decide which LiveData values still have to be read. A tap on
 * iconRight comes back through onIndexClick and starts playback.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.alert.state.BasePlayViewModel;

import com.module.device.R;

import app.listener2.ClickAdapter;

/**
 * Implements the click listener so a single ClickAdapter can route clicks back into this binding.
 */
public class DeviceListNvrItemStatusBindingImpl extends DeviceListNvrItemStatusBinding implements ClickAdapter.IndexClickCallback {
  /**
   * Single listener for iconRight, created with source id 1. It is assigned before invalidateAll
   * so that the first bind can attach it.
   */
  @Nullable
  public final ClickAdapter mCallback1;

  /**
   * Starts with every bit set; the constructor then replaces this with 0x20 through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public DeviceListNvrItemStatusBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Maps the five tagged views of the layout into an array, using the indexes the private
    // constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  // The mapped views have to be known before the super constructor runs.
  private DeviceListNvrItemStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array order is not field order: index 1 is statusLayout, index 2 is iconRight and index 3 is
    // iconLeft.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
        (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[4]);
    // Each view is now held in a field, so its mapping tag is cleared.
    this.rootLayout.setTag(null);
    this.iconLeft.setTag(null);
    this.iconRight.setTag(null);
    this.statusLayout.setTag(null);
    this.statusText.setTag(null);
    // Stores this binding on the root view so the binding can be found from that view.
    setRootTag(root);
    // listeners
    mCallback1 = new ClickAdapter(this, 1);
    // Schedules the first full bind; 0x20 is the only bit that attaches the click listener in
    // executeBindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x20 is part of every mask in executeBindings, so this bit
        // alone makes every view refresh.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until executeBindings has taken and cleared the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 14 is accepted; any other id changes nothing and returns false. A value of
    // another type fails the cast with ClassCastException, while null is accepted and clears the
    // view model.
    if (14 == variableId) {
      this.mViewModel = (BasePlayViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      // Tells listeners of the bindable property that it changed, before the rebind is requested.
      notifyPropertyChanged(14);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 playing
    // flag, 1 online, 2 mute, 3 online flag. Only fieldId 0 marks a bit; any other field id, or an
    // unknown slot, returns false.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x01L;
          }
          return true;
        }
        return false;
      case 1 :
        return onViewModelOnlineLiveChange(fieldId);
      case 2 :
        return onViewModelMuteLiveChange(fieldId);
      case 3 :
        return onViewModelOnlineFlagChange(fieldId);
    }
    return false;
  }
  public final boolean onViewModelOnlineLiveChange(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x02L;
      }
      return true;
    }
    return false;
  }
  public final boolean onViewModelMuteLiveChange(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x04L;
      }
      return true;
    }
    return false;
  }
  public final boolean onViewModelOnlineFlagChange(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x08L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock. A change that arrives while views are being set
      // then marks bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so every step below works on the same view model.
    BasePlayViewModel viewModel = mViewModel;
    boolean showStatus = true;
    boolean notPlaying;
    LiveData onlineLive;
    Boolean onlineLiveValue;
    boolean online;
    boolean offline;
    int statusLayoutVisibility;

    // If none of the six input bits is set there is nothing to compute. The defaults then leave
    // every view untouched, because each setter at the end is guarded by the same masks.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x3bL) != 0) {
            LiveData playingFlag;
            if (viewModel != null) {
                playingFlag = viewModel.getPlayingFlag();
            } else {
                playingFlag = null;
            }
            // Registering each LiveData in its slot makes later value changes come back through
            // onFieldChange; passing null drops the earlier registration when there is no view
            // model.
            updateLiveDataRegistration(0, playingFlag);
            // safeUnbox turns a null value into false, so a missing playing value counts as not
            // playing.
            notPlaying = !ViewDataBinding.safeUnbox(playingFlag != null ? (Boolean) playingFlag.getValue() : null);
            if ((dirtyFlags & 0x3bL) != 0) {
                if (notPlaying) {
                    // 0x8000 records "not playing". In that case the online value is needed for
                    // showPlay even when it is not dirty itself.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            notPlaying = false;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            if (viewModel != null) {
                onlineLive = viewModel.getOnlineLive();
            } else {
                onlineLive = null;
            }
            updateLiveDataRegistration(1, onlineLive);
            if (onlineLive != null) {
                onlineLiveValue = (Boolean) onlineLive.getValue();
            } else {
                onlineLiveValue = null;
            }
            online = ViewDataBinding.safeUnbox(onlineLiveValue);
            if ((dirtyFlags & 0x3aL) != 0) {
                if (online) {
                    // The online and offline branch bits only steer the lookups further down; they
                    // never reach mDirtyFlags.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            offline = !online;
            if ((dirtyFlags & 0x3aL) != 0) {
                if (offline) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            offline = false;
            onlineLive = null;
            onlineLiveValue = null;
            online = false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData muteLive;
            if (viewModel != null) {
                muteLive = viewModel.getMuteLive();
            } else {
                muteLive = null;
            }
            updateLiveDataRegistration(2, muteLive);
            boolean notMuted = !ViewDataBinding.safeUnbox(muteLive != null ? (Boolean) muteLive.getValue() : null);
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= notMuted ? 0x80L : 0x40L;
            }
            // When muted, the whole status layout is hidden; when not muted, or when there is no
            // mute value, it is shown.
            statusLayoutVisibility = notMuted ? View.VISIBLE : View.GONE;
        } else {
            statusLayoutVisibility = 0;
        }
    } else {
        offline = false;
        statusLayoutVisibility = 0;
        notPlaying = false;
        onlineLive = null;
        onlineLiveValue = null;
        online = false;
    }

    // Example: only the playing flag changed (0x01), and it is now false. The online block above
    // was skipped, so online is still false. This block reads online anyway, so showPlay below
    // comes out true when the device is online.
    if ((dirtyFlags & 0x8000L) != 0) {
        if (viewModel != null) {
            onlineLive = viewModel.getOnlineLive();
        }
        updateLiveDataRegistration(1, onlineLive);
        online = ViewDataBinding.safeUnbox(onlineLive != null ? (Boolean) onlineLive.getValue() : onlineLiveValue);
        if ((dirtyFlags & 0x3aL) != 0) {
            dirtyFlags |= !online ? 0x100L : 0x200L;
        }
    }
    LiveData onlineFlag;
    Boolean onlineFlagValue;
    boolean onlineFlagSet;
    boolean noOnlineFlag;
    // Set only when online. The online flag is read here because showStatus and ready depend on it
    // only in that case.
    if ((dirtyFlags & 0x100000L) != 0) {
        if (viewModel != null) {
            onlineFlag = viewModel.onlineFlag;
        } else {
            onlineFlag = null;
        }
        updateLiveDataRegistration(3, onlineFlag);
        if (onlineFlag != null) {
            onlineFlagValue = (Boolean) onlineFlag.getValue();
        } else {
            onlineFlagValue = null;
        }
        onlineFlagSet = ViewDataBinding.safeUnbox(onlineFlagValue);
        noOnlineFlag = !onlineFlagSet;
    } else {
        onlineFlag = null;
        onlineFlagSet = false;
        noOnlineFlag = false;
        onlineFlagValue = null;
    }
    boolean showPlay;
    // showPlay is true only when the item is not playing and is online.
    if ((dirtyFlags & 0x3bL) != 0) {
        if (notPlaying) {
            showPlay = online;
        } else {
            showPlay = false;
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            dirtyFlags |= showPlay ? 0x20000L : 0x10000L;
        }
    } else {
        showPlay = false;
    }
    int statusVisibility;
    // The status icon and text show when offline, or when online but the online flag is false or
    // null. Example: online true with the flag true gives GONE; online false gives VISIBLE
    // whatever the flag says.
    if ((dirtyFlags & 0x3aL) != 0) {
        if (!offline) {
            showStatus = noOnlineFlag;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            dirtyFlags |= showStatus ? 0x80000L : 0x40000L;
        }
        statusVisibility = showStatus ? View.VISIBLE : View.GONE;
    } else {
        statusVisibility = 0;
    }
    // Reads the online flag when the play icon may show (0x20000) or the device is online (0x200),
    // which covers passes where the flag was not read above.
    if ((dirtyFlags & 0x20200L) != 0) {
        if (viewModel != null) {
            onlineFlag = viewModel.onlineFlag;
        }
        updateLiveDataRegistration(3, onlineFlag);
        onlineFlagSet = ViewDataBinding.safeUnbox(onlineFlag != null ? (Boolean) onlineFlag.getValue() : onlineFlagValue);
    }
    int backgroundColor;
    // The background is trans_bg only when online and the online flag is set; offline, or online
    // without the flag, gives dev_offline_bg.
    if ((dirtyFlags & 0x3aL) != 0) {
        boolean ready;
        if (online) {
            ready = onlineFlagSet;
        } else {
            ready = false;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            dirtyFlags |= ready ? 0x2000L : 0x1000L;
        }
        backgroundColor = ViewDataBinding.getColorFromResource(statusLayout, ready ? R.color.trans_bg : R.color.dev_offline_bg);
    } else {
        backgroundColor = 0;
    }
    int playVisibility;
    // The play icon shows only when not playing, online and with the online flag set.
    // onlineFlagSet is cleared here so that it alone carries that result. Example: not playing,
    // online, flag true gives VISIBLE; playing gives GONE.
    if ((dirtyFlags & 0x3bL) != 0) {
        if (!showPlay) {
            onlineFlagSet = false;
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            dirtyFlags |= onlineFlagSet ? 0x800L : 0x400L;
        }
        playVisibility = onlineFlagSet ? View.VISIBLE : View.GONE;
    } else {
        playVisibility = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x3aL) != 0) {
        // Each group of views is set only when one of its inputs is dirty, so a mute change on its
        // own touches only statusLayout.
        this.iconLeft.setVisibility(statusVisibility);
        ViewBindingAdapter.setBackground(this.statusLayout, Converters.convertColorToDrawable(backgroundColor));
        this.statusText.setVisibility(statusVisibility);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Attached only on a full rebind. The listener object never changes, so later passes leave
        // it in place.
        this.iconRight.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3bL) != 0) {
        this.iconRight.setVisibility(playVisibility);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        this.statusLayout.setVisibility(statusLayoutVisibility);
    }
  }

  @Override
  public final void onIndexClick(int sourceId) {
    // localize variables for thread safety
    BasePlayViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    // sourceId is not read, so every click from mCallback1 starts playback; with no view model the
    // click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.startPlay();
    }
  }
}

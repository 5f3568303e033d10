/*
 * Data-binding implementation that drives a root layout and three icons from four Boolean LiveData
 * values of a BasePlayViewModel. setViewModel, invalidateAll and the LiveData change callbacks
 * mark bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and reads each LiveData whose own bit, the view-model bit or the all bit is set. It then
 * re-registers observation through updateLiveDataRegistration and applies visibility, drawables
 * and a click listener. mDirtyFlags is read and written under the instance lock, so changes that
 * arrive during a rebind are kept for the next one.
 */
package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.module.device.R;

import app.alert.state.BasePlayViewModel;

public class IncludeVideoFunctionBindingImpl extends IncludeVideoFunctionBinding {

  /**
   * Cached across rebinds, so a new view model reuses one listener object instead of allocating
   * another.
   */
  public ViewModelClickListener mViewModelOnPlayClickAndroidViewViewOnClickListener;

  // dirty bits: 0x1-0x8 the four observed LiveData fields, 0x10 the view model, 0x20 everything
  public long mDirtyFlags = -1L;

  public IncludeVideoFunctionBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // mapBindings collects the 4 tagged views into an array, and the private constructor picks
    // them by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private IncludeVideoFunctionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices map as bindings[0] to rootLayout, bindings[3] to firstIcon, bindings[1] to
    // secondIcon and bindings[2] to thirdIcon.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    // Clearing the tags removes the layout markers that mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    this.thirdIcon.setTag(null);
    setRootTag(root);
    // invalidateAll schedules a first pass that evaluates every expression.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing is enough, because 0x20 is part of every mask that
      // executeBindings tests.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one from a LiveData change, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 14 is handled; any other id returns false, telling the caller the variable
    // was not set here.
    if (14 == variableId) {
      setViewModel((BasePlayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable BasePlayViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is part of every mask in executeBindings, so a new view model causes all four
      // LiveData values to be re-read and the listener to be reset.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 is recordLive, 1 is
    // soundLive, 2 is playingLive and 3 is loadingLive. Each slot n sets bit 1 shifted left by n.
    switch (localFieldId) {
      case 0 :
        // Only fieldId 0 marks the field dirty; returning false for other ids tells the caller
        // that no rebind is needed.
        if (fieldId != 0) {
          return false;
        }
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      case 1 :
        return onLiveDataSoundLive(fieldId);
      case 2 :
        return onLiveDataPlayingLive(fieldId);
      case 3 :
        return onLiveDataLoadingLive(fieldId);
    }
    return false;
  }
  /**
   * Marks bit 0x2, which the 0x32 mask in executeBindings picks up to refresh the drawable of
   * thirdIcon.
   */
  public final boolean onLiveDataSoundLive(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }
  /**
   * Marks bit 0x4, which refreshes the play or pause drawable of secondIcon.
   */
  public final boolean onLiveDataPlayingLive(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }
  /**
   * Marks bit 0x8, which refreshes the visibility of the root layout.
   */
  public final boolean onLiveDataLoadingLive(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change that arrives during this
      // pass sets new bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> recordLiveJavaLangBooleanViewModelRecordLive = null;
    android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableSecondIconContextIcPauseIvVolumeIcPlayIpc = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> loadingLiveJavaLangBooleanViewModelLoadingLive = null;
    int ViewModelLoadingLiveGoneInvisible = 0;
    boolean ViewModelLoadingLiveSafeUnbox = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> playingLiveJavaLangBooleanViewModelPlayingLive = null;
    BasePlayViewModel viewModel = mViewModel;
    android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableThirdIconContextIvVolumeIvVolume = null;
    int ViewModelRecordLiveGoneInvisible = 0;
    boolean viewModelPlayingLiveSafeUnbox = false;
    boolean viewModelRecordLiveSafeUnbox = false;
    boolean viewModelSoundLiveSafeUnbox = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> soundLiveJavaLangBooleanViewModelSoundLive = null;
    ViewModelClickListener viewModelOnPlayClickListener = null;

    // 0x3f covers the four LiveData bits, the view-model bit and the all bit; if none is set, no
    // value is read.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {

        // With a null view model the LiveData reference stays null, updateLiveDataRegistration
        // drops the old observer for slot 0, and the unboxed value stays false.
        if (viewModel != null) {
          // read viewModel.recordLive
          recordLiveJavaLangBooleanViewModelRecordLive = viewModel.getRecordLive();
        }
        updateLiveDataRegistration(0, recordLiveJavaLangBooleanViewModelRecordLive);
        // safeUnbox turns a null Boolean into false, so a LiveData with no value hides firstIcon
        // with GONE.
        if (recordLiveJavaLangBooleanViewModelRecordLive != null) {
          // read recordLive.getValue()
          viewModelRecordLiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(recordLiveJavaLangBooleanViewModelRecordLive.getValue());
        }
        if((dirtyFlags & 0x31L) != 0) {
          if(viewModelRecordLiveSafeUnbox) {
              dirtyFlags |= 0x2000L;
          }
          else {
              dirtyFlags |= 0x1000L;
          }
        }


        // read viewModel.recordLive.getValue() ? View.VISIBLE : View.GONE
        ViewModelRecordLiveGoneInvisible = viewModelRecordLiveSafeUnbox ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.soundLive
          soundLiveJavaLangBooleanViewModelSoundLive = viewModel.getSoundLive();
        }
        // Slot 1 must match the case 1 branch in onFieldChange, which marks bit 0x2.
        updateLiveDataRegistration(1, soundLiveJavaLangBooleanViewModelSoundLive);
        if (soundLiveJavaLangBooleanViewModelSoundLive != null) {
          // read soundLive.getValue()
          viewModelSoundLiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(soundLiveJavaLangBooleanViewModelSoundLive.getValue());
        }
        if((dirtyFlags & 0x32L) != 0) {
          if(viewModelSoundLiveSafeUnbox) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }


        // read viewModel.soundLive.getValue() ? @drawable/ic_sound_on : @drawable/ic_sound
        androidxAppCompatResourcesGetDrawableThirdIconContextIvVolumeIvVolume = viewModelSoundLiveSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(thirdIcon.getContext(), R.drawable.ic_sound_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(thirdIcon.getContext(), R.drawable.ic_sound);
      }
      // Runs only when the view model changed or the all bit is set. With a null view model the
      // listener stays null, so the listener on secondIcon is cleared below.
      if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
        // reuse one click listener and point it at the current view model
        viewModelOnPlayClickListener = mViewModelOnPlayClickAndroidViewViewOnClickListener;
        if (viewModelOnPlayClickListener == null) {
          viewModelOnPlayClickListener = new ViewModelClickListener();
          mViewModelOnPlayClickAndroidViewViewOnClickListener = viewModelOnPlayClickListener;
        }
        // The cached listener forwards clicks to whichever view model was set most recently.
        viewModelOnPlayClickListener.value = viewModel;
      }


      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.playingLive
          playingLiveJavaLangBooleanViewModelPlayingLive = viewModel.getPlayingLive();
        }
        updateLiveDataRegistration(2, playingLiveJavaLangBooleanViewModelPlayingLive);
        if (playingLiveJavaLangBooleanViewModelPlayingLive != null) {
          // read playingLive.getValue()
          viewModelPlayingLiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(playingLiveJavaLangBooleanViewModelPlayingLive.getValue());
        }
        if((dirtyFlags & 0x34L) != 0) {
          if(viewModelPlayingLiveSafeUnbox) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }


        // read viewModel.playingLive.getValue() ? @drawable/ic_pause : @drawable/ic_play_ipc
        androidxAppCompatResourcesGetDrawableSecondIconContextIcPauseIvVolumeIcPlayIpc = viewModelPlayingLiveSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(secondIcon.getContext(), R.drawable.ic_pause) : androidx.appcompat.content.res.AppCompatResources.getDrawable(secondIcon.getContext(), R.drawable.ic_play_ipc);
      }

      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.loadingLive
          loadingLiveJavaLangBooleanViewModelLoadingLive = viewModel.getLoadingLive();
        }
        updateLiveDataRegistration(3, loadingLiveJavaLangBooleanViewModelLoadingLive);
        if (loadingLiveJavaLangBooleanViewModelLoadingLive != null) {
          // read loadingLive.getValue()
          ViewModelLoadingLiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(loadingLiveJavaLangBooleanViewModelLoadingLive.getValue());
        }
        if((dirtyFlags & 0x38L) != 0) {
          if(!ViewModelLoadingLiveSafeUnbox) {
              dirtyFlags |= 0x800L;
          }
          else {
              dirtyFlags |= 0x400L;
          }
        }


        // read viewModel.loadingLive.getValue() ? View.VISIBLE : View.GONE
        ViewModelLoadingLiveGoneInvisible = ViewModelLoadingLiveSafeUnbox ? View.VISIBLE : View.GONE;
      }
    }

    // loadingLive governs the whole included layout: true shows rootLayout, while false or null
    // hides it with GONE.
    if ((dirtyFlags & 0x38L) != 0) {
      this.rootLayout.setVisibility(ViewModelLoadingLiveGoneInvisible);
    }
    // Each setter runs only when its mask matches, so an unchanged LiveData leaves its view
    // untouched. For example, a soundLive change sets 0x2, which matches only 0x32 among the masks
    // below and updates thirdIcon alone.
    if ((dirtyFlags & 0x31L) != 0) {
      this.firstIcon.setVisibility(ViewModelRecordLiveGoneInvisible);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // When the view model is null this passes null, which removes any earlier click listener.
      this.secondIcon.setOnClickListener(viewModelOnPlayClickListener);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, androidxAppCompatResourcesGetDrawableSecondIconContextIcPauseIvVolumeIcPlayIpc);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thirdIcon, androidxAppCompatResourcesGetDrawableThirdIconContextIvVolumeIvVolume);
    }
  }
  /**
   * A static holder: executeBindings sets the view model before the listener is attached, and
   * onClick calls onPlayClick on it with the clicked view.
   */
  public static final class ViewModelClickListener implements android.view.View.OnClickListener{
    public BasePlayViewModel value;
    @Override
    public final void onClick(android.view.View view) {
      // value is non-null whenever this listener is attached, because executeBindings assigns the
      // listener to the view only when the view model is non-null.
      this.value.onPlayClick(view); 
    }
  }
}

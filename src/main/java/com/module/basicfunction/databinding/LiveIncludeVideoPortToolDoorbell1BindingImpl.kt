/*
 * Keeps a row of nine tool icons, inside one horizontal layout, in step with a
 * BasePreviewViewModel. Each image, selected state, visibility and click handler follows the
 * model's LiveData fields. A change to any observed field arrives in onFieldChange, which sets one
 * bit in dirtyFlags and returns true. executeBindings later takes the whole bit set at once and
 * rewrites only the views whose inputs changed. Several visibilities combine two fields, so while
 * executeBindings runs it adds extra bits to a local copy of the flags to record which branch each
 * condition took and which second field still has to be read.
 */
package com.module.basicfunction.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.playback2.ImageBindings
import com.module.basicfunction.BasePreviewViewModel
import app.event.ValueHolder

/**
 * The root was scanned into a ten-slot array, and each slot is cast to the view type the parent
 * binding expects. Slot 0 is the root LinearLayout and slots 1 to 9 are the icons, so the casts
 * must match the layout's tag order.
 */
class LiveIncludeVideoPortToolDoorbell1BindingImpl private constructor (
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<out Any?>,
) : LiveIncludeVideoPortToolDoorbell1Binding(
  bindingComponent,
  root,
  bindings[8] as ImageView,
  bindings[9] as ImageView,
  bindings[4] as ImageView,
  bindings[7] as ImageView,
  bindings[3] as ImageView,
  bindings[1] as ImageView,
  bindings[5] as ImageView,
  bindings[2] as ImageView,
  bindings[6] as ImageView,
  bindings[0] as LinearLayout
) {
  /**
   * These are created the first time a non-null view model is bound and then reused on every later
   * pass. Only their value field is pointed at the current model, so the same listener instances
   * stay attached to the views.
   */
  var captureClickListener: ClickListenerCaptureClick? = null
  var snapClickListener: ClickListenerSnapClick? = null
  var retryClickListener: ClickListenerRetryClick? = null
  var soundButtonClickListener: ClickListenerSoundButton? = null
  var recordClickListener: ClickListenerRecordClick? = null
  var switchStreamClickListener: ClickListenerSwitchStream? = null
  var submitClickListener: ClickListenerSubmit? = null
  var privacyClickListener: ClickListenerPrivacy? = null
  var captureViewClickListener: ClickListenerCaptureView? = null
  /**
   * Bits 0 to 24 each stand for one LiveData field, under the same local id used in onFieldChange.
   * Bit 25 (0x2000000) means a new view model and bit 26 (0x4000000) means everything is invalid.
   * Bits above 26 are set only in the local copy inside executeBindings and never in this field. A
   * value of zero means the views are up to date.
   */
  var dirtyFlags: Long = -1L

  /**
   * Finds the ten tagged views under root in one scan and passes the array to the private
   * constructor, which picks views by index.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null)
  )

  /**
   * The tags are cleared so they no longer hold the layout's binding markers once the views have
   * been mapped.
   */
  init {
    ivRecord.setTag(null)
    ivAlarm.setTag(null)
    ivBabyMode.setTag(null)
    ivCapture.setTag(null)
    ivCover.setTag(null)
    ivSound.setTag(null)
    ivSpeak.setTag(null)
    ivHd.setTag(null)
    ivVoice.setTag(null)
    layoutTools.setTag(null)
    setRootTag(root)
    // Replaces the initial -1 with the single invalidate bit, so the first executeBindings
    // refreshes every view.
    invalidateAll()
  }

  /**
   * Reads the flags under the same lock that the change handlers use for writing. Any set bit,
   * including the invalidate bit, counts as pending.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Overwrites the flags with just bit 26 rather than OR-ing it in. Every test mask in
   * executeBindings includes 0x4000000, so this one bit is enough to rerun every block.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4000000L
    }
    requestRebind()
  }

  /**
   * localFieldId is the slot that executeBindings gave each LiveData through
   * updateLiveDataRegistration, so the two numberings must stay the same. The casts only state the
   * expected type; the branch depends on nothing but the id. An id outside 0 to 24 changes nothing
   * and returns false.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        `object` as MutableLiveData<Int?>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
          }
          return true
        }
        return false
      }
      1 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelSpeaker(fieldId)
      }
      2 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelHdEnabled(fieldId)
      }
      3 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelReboot(fieldId)
      }
      4 -> {
        `object` as MutableLiveData<Int?>?
        return onChangeViewModelSoundIcon(fieldId)
      }
      5 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelFlag(fieldId)
      }
      6 -> {
        `object` as MutableLiveData<Int?>?
        return onChangeViewModelCaptureIconLive(fieldId)
      }
      7 -> {
        `object` as MutableLiveData<Int?>?
        return onChangeViewModelAlarmIcon(fieldId)
      }
      8 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelLight(fieldId)
      }
      9 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelPtzEnabled(fieldId)
      }
      // A playbackEnabled change sets bit 0x400, and executeBindings folds that bit into the
      // speaker mask 0x6000402. The value itself is read only when the speaker is on.
      10 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelPlaybackEnabled(fieldId)
      }
      11 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelCloudLive(fieldId)
      }
      12 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelLoadingLive(fieldId)
      }
      13 -> {
        `object` as MutableLiveData<Int?>?
        return onChangeViewModelBabyModeIcon(fieldId)
      }
      14 -> {
        `object` as MutableLiveData<Int?>?
        return onChangeViewModelVoiceIconLive(fieldId)
      }
      15 -> {
        `object` as MutableLiveData<Int?>?
        return onChangeViewModelRecordIcon(fieldId)
      }
      16 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelSoundSelected(fieldId)
      }
      17 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelSnapshotEnabled(fieldId)
      }
      18 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelVideoSwitch(fieldId)
      }
      19 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelSdEnabled(fieldId)
      }
      20 -> {
        `object` as MutableLiveData<Int?>?
        return onChangeViewModelSpeakIcon(fieldId)
      }
      21 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelPicture(fieldId)
      }
      22 -> {
        `object` as MutableLiveData<Int?>?
        return onChangeViewModelCoverIcon(fieldId)
      }
      23 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelMute(fieldId)
      }
      24 -> {
        `object` as MutableLiveData<Boolean?>?
        return onChangeViewModelVoiceEnabled(fieldId)
      }
    }
    // Reached only for ids that have no case above.
    return false
  }

  /**
   * Sets bit 0x2. That bit is part of the speaker mask and also of the light (0x6000102) and mute
   * (0x6800002) masks, so one speaker change reruns all three combined visibilities.
   */
  public fun onChangeViewModelSpeaker(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelHdEnabled(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelReboot(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x8L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelSoundIcon(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x10L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelFlag(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x20L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelCaptureIconLive(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x40L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelAlarmIcon(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x80L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelLight(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x100L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelPtzEnabled(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x200L
        }
        return true
      }
    }
    return false
  }

  /**
   * Sets bit 0x400. No block tests this bit on its own; it is included only in the speaker mask
   * 0x6000402.
   */
  public fun onChangeViewModelPlaybackEnabled(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x400L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelCloudLive(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x800L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelLoadingLive(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelBabyModeIcon(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x2000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelVoiceIconLive(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x4000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelRecordIcon(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x8000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelSoundSelected(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x10000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelSnapshotEnabled(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x20000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelVideoSwitch(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x40000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelSdEnabled(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x80000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelSpeakIcon(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x100000L
        }
        return true
      }
    }
    return false
  }

  /**
   * Sets bit 0x200000, which is covered by the flag mask 0x6200020. The picture value is read only
   * when the flag is false.
   */
  public fun onChangeViewModelPicture(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x200000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelCoverIcon(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x400000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelMute(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x800000L
        }
        return true
      }
    }
    return false
  }

  public fun onChangeViewModelVoiceEnabled(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1000000L
        }
        return true
      }
    }
    return false
  }

  /**
   * Variable id 14 is the only one this binding accepts. Any other id returns false, so a caller
   * can tell that the variable does not belong to this layout.
   */
  public override fun setVariable(variableId: Int, `value`: Any?): Boolean  {
    var variableSet: Boolean = true
    when (variableId) {
      14 -> {
        setViewModel(value as BasePreviewViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  /**
   * Stores the model first, then marks bit 25 under the lock. A pass that starts after this sees
   * both the new model and the bit that makes every block fetch its fields again.
   */
  public override fun setViewModel(ViewModel: BasePreviewViewModel?) {
    this.ViewModel = ViewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2000000L
    }
    // Notifies observers of this binding under the same id 14 that setVariable accepts.
    notifyPropertyChanged(14)
    // Schedules a rebind instead of running one now, so several setters in a row lead to a single
    // executeBindings.
    super.requestRebind()
  }

  /**
   * Runs in three stages. First it reads every LiveData whose bit is set and updates its observer
   * registration. Then it combines pairs of values, reading a second field only when the first
   * operand needs it. Finally it pushes each result to its view, but only under the same mask that
   * produced it, so views whose inputs did not change are left alone.
   */
  public override fun executeBindings() {
    // Copies the pending bits and clears the field in one locked step. A change that arrives
    // during this pass sets a fresh bit and causes another pass, instead of being lost. The local
    // copy hides the field, so the branch bits added below never reach the shared state.
    var dirtyFlags: Long = synchronized(this) {
      val pendingFlags = this.dirtyFlags
      this.dirtyFlags = 0L
      pendingFlags
    }
    // A null model makes every safe call below give null. safeUnbox then turns each of those into
    // false or 0, which hides the combined-visibility views and clears the listeners.
    val ViewModel: BasePreviewViewModel? = this.ViewModel
    var ViewModelHdIconGetValue: Int = 0
    var ViewModelSpeaker: LiveData<*>? = null
    var ViewModelSpeakerValue: Boolean? = null
    var ViewModelSpeakerGetValue: Boolean = false
    var ViewModelSpeakerVisibility: Int = 0
    var ViewModelHdEnabledGetValue: Boolean = false
    var viewModelClickViewModelOnCaptureClick: ClickListenerCaptureClick? = null
    var viewModelClickViewModelOnSnapClick: ClickListenerSnapClick? = null
    var iViewModelOnRetryClick: ClickListenerRetryClick? = null
    var iViewModelOnSoundButtonClick: ClickListenerSoundButton? = null
    var viewModelClickViewModelOnRecordClick: ClickListenerRecordClick? = null
    var viewModelClickViewModelOnSwitchStreamCl: ClickListenerSwitchStream? = null
    var viewModelClickViewModelOnEventDetector: ClickListenerSubmit? = null
    var iViewModelOnPrivacyClick: ClickListenerPrivacy? = null
    var iViewModelOnCaptureViewClick: ClickListenerCaptureView? = null
    var ViewModelRebootGetValue: Boolean = false
    var ViewModelSoundIconGetValue: Int = 0
    var ViewModelFlagGetValue: Boolean = false
    var ViewModelCaptureIconLiveGetValue: Int = 0
    var ViewModelAlarmIconGetValue: Int = 0
    var ViewModelLightGetValue: Boolean = false
    var ViewModelPtzEnabledGetValue: Boolean = false
    var notViewModelCloudLive: Boolean = false
    var ViewModelLoadingLiveGetValue: Boolean = false
    var ViewModelBabyModeIconGetValue: Int = 0
    var ViewModelVoiceIconLiveGetValue: Int = 0
    var ViewModelRecordIconGetValue: Int = 0
    var ViewModelSoundSelectedGetValue: Boolean = false
    var ViewModelSnapshotEnabled: LiveData<*>? = null
    var ViewModelSnapshotEnabledValue: Boolean? = null
    var ViewModelSnapshotEnabledGetValue: Boolean = false
    var ViewModelSnapshotEnabledDynamicVisibility: Int = 0
    var ViewModelVideoSwitchGetValue: Boolean = false
    var ViewModelSdEnabledGetValue: Boolean = false
    var ViewModelSpeakIconGetValue: Int = 0
    var ViewModelCoverIconGetValue: Int = 0
    var ViewModelMuteGetValue: Boolean = false
    var ViewModelVoiceEnabledGetValue: Boolean = false
    // The mask 0x7ffffff covers bits 0 to 26, meaning any field, a new model or a full invalidate.
    if ((dirtyFlags and 0x7ffffffL) != 0L) {
      // Each block re-registers its LiveData under a fixed local id. That keeps observation
      // pointed at the current model's instance, and a later change to that instance comes back
      // through onFieldChange with the same id.
      if ((dirtyFlags and 0x6000001L) != 0L) {
        val ViewModelHdIcon: LiveData<*>? = ViewModel?.hdIconLive
        updateLiveDataRegistration(0, ViewModelHdIcon)
        ViewModelHdIconGetValue = ViewDataBinding.safeUnbox(ViewModelHdIcon?.value as Int?)
      }
      // Bit 0x400 (playback) is in this mask as well, because the HD icon's visibility needs both
      // the speaker and playback values. A playback change alone therefore still reads the speaker
      // here.
      if ((dirtyFlags and 0x6000402L) != 0L) {
        ViewModelSpeaker = ViewModel?.speakerLive
        updateLiveDataRegistration(1, ViewModelSpeaker)
        ViewModelSpeakerValue = ViewModelSpeaker?.value as Boolean?
        ViewModelSpeakerGetValue = ViewDataBinding.safeUnbox(ViewModelSpeakerValue)
        // Bit 0x40000000 records that the speaker is on, which makes the playback read further
        // down happen. Bit 0x20000000 records the off branch, where playback is never read.
        if ((dirtyFlags and 0x6000402L) != 0L) {
          if(ViewModelSpeakerGetValue){
                  dirtyFlags = dirtyFlags or 0x40000000L
              }else{
                  dirtyFlags = dirtyFlags or 0x20000000L
              }
        }
        if ((dirtyFlags and 0x6000002L) != 0L) {
          if(ViewModelSpeakerGetValue){
                  dirtyFlags = dirtyFlags or 0x100000000L
              }else{
                  dirtyFlags = dirtyFlags or 0x80000000L
              }
        }
        // Hides the sound icon when the speaker is off. If the block was entered only through the
        // playback bit this still gives VISIBLE, but that result is applied only under mask
        // 0x6000002, so it is never used in that case.
        ViewModelSpeakerVisibility =
            if ((dirtyFlags and 0x6000002L) != 0L && !ViewModelSpeakerGetValue) {
              View.GONE
            } else {
              View.VISIBLE
            }
      }
      if ((dirtyFlags and 0x6000004L) != 0L) {
        val ViewModelHdEnabled: LiveData<*>? = ViewModel?.hdEnabledLive
        updateLiveDataRegistration(2, ViewModelHdEnabled)
        ViewModelHdEnabledGetValue =
            ViewDataBinding.safeUnbox(ViewModelHdEnabled?.value as Boolean?)
      }
      // Listeners are set up only for a real model. When the model is null the locals stay null,
      // and the later setOnClickListener calls remove any earlier handlers.
      if ((dirtyFlags and 0x6000000L) != 0L && ViewModel != null) {
        viewModelClickViewModelOnCaptureClick = captureClickListener
            ?: ClickListenerCaptureClick().also { captureClickListener = it }
        // Points the reused listener at the current model. This happens before the listener is
        // attached, so its lateinit value is always set by the time a click arrives.
        viewModelClickViewModelOnCaptureClick.value = ViewModel
        viewModelClickViewModelOnSnapClick = snapClickListener
            ?: ClickListenerSnapClick().also { snapClickListener = it }
        viewModelClickViewModelOnSnapClick.value = ViewModel
        iViewModelOnRetryClick = retryClickListener
            ?: ClickListenerRetryClick().also { retryClickListener = it }
        iViewModelOnRetryClick.value = ViewModel
        iViewModelOnSoundButtonClick = soundButtonClickListener
            ?: ClickListenerSoundButton().also { soundButtonClickListener = it }
        iViewModelOnSoundButtonClick.value = ViewModel
        viewModelClickViewModelOnRecordClick = recordClickListener
            ?: ClickListenerRecordClick().also { recordClickListener = it }
        viewModelClickViewModelOnRecordClick.value = ViewModel
        viewModelClickViewModelOnSwitchStreamCl = switchStreamClickListener
            ?: ClickListenerSwitchStream().also { switchStreamClickListener = it }
        viewModelClickViewModelOnSwitchStreamCl.value = ViewModel
        viewModelClickViewModelOnEventDetector = submitClickListener
            ?: ClickListenerSubmit().also { submitClickListener = it }
        viewModelClickViewModelOnEventDetector.value = ViewModel
        iViewModelOnPrivacyClick = privacyClickListener
            ?: ClickListenerPrivacy().also { privacyClickListener = it }
        iViewModelOnPrivacyClick.value = ViewModel
        iViewModelOnCaptureViewClick = captureViewClickListener
            ?: ClickListenerCaptureView().also { captureViewClickListener = it }
        iViewModelOnCaptureViewClick.value = ViewModel
      }
      // The snapshot bit 0x20000 is in the reboot mask because the speak icon's visibility is
      // reboot AND snapshot. A true reboot sets 0x1000000000, which starts the snapshot re-read
      // further down.
      if ((dirtyFlags and 0x6020008L) != 0L) {
        val ViewModelReboot: LiveData<*>? = ViewModel?.rebootLive
        updateLiveDataRegistration(3, ViewModelReboot)
        ViewModelRebootGetValue = ViewDataBinding.safeUnbox(ViewModelReboot?.value as Boolean?)
        if ((dirtyFlags and 0x6020008L) != 0L) {
          if(ViewModelRebootGetValue){
                  dirtyFlags = dirtyFlags or 0x1000000000L
              }else{
                  dirtyFlags = dirtyFlags or 0x800000000L
              }
        }
      }
      if ((dirtyFlags and 0x6000010L) != 0L) {
        val ViewModelSoundIcon: LiveData<*>? = ViewModel?.soundIconLive
        updateLiveDataRegistration(4, ViewModelSoundIcon)
        ViewModelSoundIconGetValue = ViewDataBinding.safeUnbox(ViewModelSoundIcon?.value as Int?)
      }
      // The picture bit 0x200000 shares this mask. A false flag sets 0x20000000000, and that is
      // the only case in which pictureLive gets read.
      if ((dirtyFlags and 0x6200020L) != 0L) {
        val ViewModelFlag: LiveData<*>? = ViewModel?.flag
        updateLiveDataRegistration(5, ViewModelFlag)
        ViewModelFlagGetValue = ViewDataBinding.safeUnbox(ViewModelFlag?.value as Boolean?)
        if ((dirtyFlags and 0x6200020L) != 0L) {
          if(ViewModelFlagGetValue){
                  dirtyFlags = dirtyFlags or 0x40000000000L
              }else{
                  dirtyFlags = dirtyFlags or 0x20000000000L
              }
        }
      }
      if ((dirtyFlags and 0x6000040L) != 0L) {
        val ViewModelCaptureIconLive: LiveData<*>? = ViewModel?.captureIconLive
        updateLiveDataRegistration(6, ViewModelCaptureIconLive)
        ViewModelCaptureIconLiveGetValue =
            ViewDataBinding.safeUnbox(ViewModelCaptureIconLive?.value as Int?)
      }
      if ((dirtyFlags and 0x6000080L) != 0L) {
        val ViewModelAlarmIcon: LiveData<*>? = ViewModel?.alarmIconLive
        updateLiveDataRegistration(7, ViewModelAlarmIcon)
        ViewModelAlarmIconGetValue = ViewDataBinding.safeUnbox(ViewModelAlarmIcon?.value as Int?)
      }
      // The light flag is one operand of the cover icon's visibility. A true light sets bit
      // 0x40000000000000, which makes the speaker be read again when the speaker block did not
      // run.
      if ((dirtyFlags and 0x6000102L) != 0L) {
        val ViewModelLight: LiveData<*>? = ViewModel?.lightLive
        updateLiveDataRegistration(8, ViewModelLight)
        ViewModelLightGetValue = ViewDataBinding.safeUnbox(ViewModelLight?.value as Boolean?)
        if ((dirtyFlags and 0x6000102L) != 0L) {
          if(ViewModelLightGetValue){
                  dirtyFlags = dirtyFlags or 0x40000000000000L
              }else{
                  dirtyFlags = dirtyFlags or 0x20000000000000L
              }
        }
      }
      if ((dirtyFlags and 0x6000200L) != 0L) {
        val ViewModelPtzEnabled: LiveData<*>? = ViewModel?.ptzLive
        updateLiveDataRegistration(9, ViewModelPtzEnabled)
        ViewModelPtzEnabledGetValue =
            ViewDataBinding.safeUnbox(ViewModelPtzEnabled?.value as Boolean?)
      }
      if ((dirtyFlags and 0x6020800L) != 0L) {
        val ViewModelCloudLive: LiveData<*>? = ViewModel?.cloudLive
        updateLiveDataRegistration(11, ViewModelCloudLive)
        // The cloud value is stored inverted. Bit 0x10000000, set when cloud is false, is one of
        // the three triggers for reading the snapshot value again.
        notViewModelCloudLive = !ViewDataBinding.safeUnbox(ViewModelCloudLive?.value as Boolean?)
        if ((dirtyFlags and 0x6020800L) != 0L) {
          if(notViewModelCloudLive){
                  dirtyFlags = dirtyFlags or 0x10000000L
              }else{
                  dirtyFlags = dirtyFlags or 0x8000000L
              }
        }
      }
      // The loading value comes from bufferingLive. When it is true, bit 0x400000000000 requests
      // the snapshot value, because the voice icon is shown only when buffering and snapshots are
      // both true.
      if ((dirtyFlags and 0x6021000L) != 0L) {
        val ViewModelLoadingLive: LiveData<*>? = ViewModel?.bufferingLive
        updateLiveDataRegistration(12, ViewModelLoadingLive)
        ViewModelLoadingLiveGetValue =
            ViewDataBinding.safeUnbox(ViewModelLoadingLive?.value as Boolean?)
        if ((dirtyFlags and 0x6021000L) != 0L) {
          if(ViewModelLoadingLiveGetValue){
                  dirtyFlags = dirtyFlags or 0x400000000000L
              }else{
                  dirtyFlags = dirtyFlags or 0x200000000000L
              }
        }
      }
      if ((dirtyFlags and 0x6002000L) != 0L) {
        val ViewModelBabyModeIcon: LiveData<*>? = ViewModel?.babyModeIconLive
        updateLiveDataRegistration(13, ViewModelBabyModeIcon)
        ViewModelBabyModeIconGetValue =
            ViewDataBinding.safeUnbox(ViewModelBabyModeIcon?.value as Int?)
      }
      if ((dirtyFlags and 0x6004000L) != 0L) {
        val ViewModelVoiceIconLive: LiveData<*>? = ViewModel?.voiceIconLive
        updateLiveDataRegistration(14, ViewModelVoiceIconLive)
        ViewModelVoiceIconLiveGetValue =
            ViewDataBinding.safeUnbox(ViewModelVoiceIconLive?.value as Int?)
      }
      if ((dirtyFlags and 0x6008000L) != 0L) {
        val ViewModelRecordIcon: LiveData<*>? = ViewModel?.recordIconLive
        updateLiveDataRegistration(15, ViewModelRecordIcon)
        ViewModelRecordIconGetValue = ViewDataBinding.safeUnbox(ViewModelRecordIcon?.value as Int?)
      }
      if ((dirtyFlags and 0x6010000L) != 0L) {
        val ViewModelSoundSelected: LiveData<*>? = ViewModel?.soundSelectedLive
        updateLiveDataRegistration(16, ViewModelSoundSelected)
        ViewModelSoundSelectedGetValue =
            ViewDataBinding.safeUnbox(ViewModelSoundSelected?.value as Boolean?)
      }
      // Besides its own bit, this block runs only for a new model or a full invalidate. It keeps
      // the LiveData and its raw value so the re-read below can fall back on them.
      if ((dirtyFlags and 0x6020000L) != 0L) {
        ViewModelSnapshotEnabled = ViewModel?.snapshotEnable
        updateLiveDataRegistration(17, ViewModelSnapshotEnabled)
        ViewModelSnapshotEnabledValue = ViewModelSnapshotEnabled?.value as Boolean?
        ViewModelSnapshotEnabledGetValue = ViewDataBinding.safeUnbox(ViewModelSnapshotEnabledValue)
        if ((dirtyFlags and 0x6020000L) != 0L) {
          if(ViewModelSnapshotEnabledGetValue){
                  dirtyFlags = dirtyFlags or 0x4000000000000L
              }else{
                  dirtyFlags = dirtyFlags or 0x2000000000000L
              }
        }
        // Worked out before any of the later steps change ViewModelSnapshotEnabledGetValue, so the
        // record and capture icons follow the plain snapshot value.
        ViewModelSnapshotEnabledDynamicVisibility = if (ViewModelSnapshotEnabledGetValue){
              View.VISIBLE
          }else{
              View.GONE
          }
      }
      if ((dirtyFlags and 0x6040000L) != 0L) {
        val ViewModelVideoSwitch: LiveData<*>? = ViewModel?.videoSwitch
        updateLiveDataRegistration(18, ViewModelVideoSwitch)
        ViewModelVideoSwitchGetValue =
            ViewDataBinding.safeUnbox(ViewModelVideoSwitch?.value as Boolean?)
      }
      if ((dirtyFlags and 0x6080000L) != 0L) {
        val ViewModelSdEnabled: LiveData<*>? = ViewModel?.sdEnabled
        updateLiveDataRegistration(19, ViewModelSdEnabled)
        ViewModelSdEnabledGetValue =
            ViewDataBinding.safeUnbox(ViewModelSdEnabled?.value as Boolean?)
      }
      if ((dirtyFlags and 0x6100000L) != 0L) {
        val ViewModelSpeakIcon: LiveData<*>? = ViewModel?.speakIconLive
        updateLiveDataRegistration(20, ViewModelSpeakIcon)
        ViewModelSpeakIconGetValue = ViewDataBinding.safeUnbox(ViewModelSpeakIcon?.value as Int?)
      }
      if ((dirtyFlags and 0x6400000L) != 0L) {
        val ViewModelCoverIcon: LiveData<*>? = ViewModel?.coverIconLive
        updateLiveDataRegistration(22, ViewModelCoverIcon)
        ViewModelCoverIconGetValue = ViewDataBinding.safeUnbox(ViewModelCoverIcon?.value as Int?)
      }
      // The speaker bit 0x2 is included because the baby-mode icon's visibility is mute AND
      // speaker. A true mute sets bit 0x400000000, which makes the speaker be read again when only
      // mute changed.
      if ((dirtyFlags and 0x6800002L) != 0L) {
        val ViewModelMute: LiveData<*>? = ViewModel?.muteSoundLive
        updateLiveDataRegistration(23, ViewModelMute)
        ViewModelMuteGetValue = ViewDataBinding.safeUnbox(ViewModelMute?.value as Boolean?)
        if ((dirtyFlags and 0x6800002L) != 0L) {
          if(ViewModelMuteGetValue){
                  dirtyFlags = dirtyFlags or 0x400000000L
              }else{
                  dirtyFlags = dirtyFlags or 0x200000000L
              }
        }
      }
      // Bit 24 is the only field bit, so this runs on a voice change, a new model or an
      // invalidate. The mask is 0x7000000 because bit 24 sits right beside the two model bits.
      if ((dirtyFlags and 0x7000000L) != 0L) {
        val ViewModelVoiceEnabled: LiveData<*>? = ViewModel?.voiceLive
        updateLiveDataRegistration(24, ViewModelVoiceEnabled)
        ViewModelVoiceEnabledGetValue =
            ViewDataBinding.safeUnbox(ViewModelVoiceEnabled?.value as Boolean?)
      }
    }
    // 0x40000400000000 is the light-true bit together with the mute-true bit. If either AND needs
    // the speaker value while the speaker block above was skipped, the value is fetched here. When
    // that block did run, the fetch just reads the same LiveData again.
    if ((dirtyFlags and 0x40000400000000L) != 0L) {
      val javaLangBooleanFalseViewModelSpeaker: LiveData<*>? =
          if (ViewModel != null) ViewModel.speakerLive else ViewModelSpeaker
      updateLiveDataRegistration(1, javaLangBooleanFalseViewModelSpeaker)
      ViewModelSpeakerGetValue = ViewDataBinding.safeUnbox(
          if (javaLangBooleanFalseViewModelSpeaker != null)
              javaLangBooleanFalseViewModelSpeaker.value as Boolean? else ViewModelSpeakerValue)
      if ((dirtyFlags and 0x6000402L) != 0L) {
        if(ViewModelSpeakerGetValue){
                dirtyFlags = dirtyFlags or 0x40000000L
            }else{
                dirtyFlags = dirtyFlags or 0x20000000L
            }
      }
      if ((dirtyFlags and 0x6000002L) != 0L) {
        if(ViewModelSpeakerGetValue){
                dirtyFlags = dirtyFlags or 0x100000000L
            }else{
                dirtyFlags = dirtyFlags or 0x80000000L
            }
      }
    }
    // 0x401010000000 is the set of cloud-false, reboot-true and buffering-true bits. Each of these
    // is the first operand of an AND with the snapshot value, so the snapshot is fetched only when
    // one of those ANDs can turn out true.
    if ((dirtyFlags and 0x401010000000L) != 0L) {
      val javaLangBooleanFalseViewModelPlaybackViewModelSpeaker: LiveData<*>? =
          if (ViewModel != null) ViewModel.snapshotEnable else ViewModelSnapshotEnabled
      updateLiveDataRegistration(17, javaLangBooleanFalseViewModelPlaybackViewModelSpeaker)
      ViewModelSnapshotEnabledGetValue = ViewDataBinding.safeUnbox(
          if (javaLangBooleanFalseViewModelPlaybackViewModelSpeaker != null)
              javaLangBooleanFalseViewModelPlaybackViewModelSpeaker.value as Boolean?
          else ViewModelSnapshotEnabledValue)
      if ((dirtyFlags and 0x6020000L) != 0L) {
        if(ViewModelSnapshotEnabledGetValue){
                dirtyFlags = dirtyFlags or 0x4000000000000L
            }else{
                dirtyFlags = dirtyFlags or 0x2000000000000L
            }
      }
    }
    var booleanViewModelPic: Boolean = false
    // Bit 0x20000000000 means the flag was false, so pictureLive is read and inverted. For flag
    // false and picture true this gives false, and the toolbar stays visible.
    if ((dirtyFlags and 0x20000000000L) != 0L) {
      val ViewModelPicture: LiveData<*>? = ViewModel?.pictureLive
      updateLiveDataRegistration(21, ViewModelPicture)
      booleanViewModelPic = !ViewDataBinding.safeUnbox(ViewModelPicture?.value as Boolean?)
    }
    var ViewModelCloudLiveInt0x8000000x8: Int = 0
    if ((dirtyFlags and 0x6020800L) != 0L) {
      // The alarm icon is visible only when cloud is false and snapshots are enabled. Example:
      // cloud false and snapshot true gives VISIBLE; cloud true gives GONE without the snapshot
      // even being read.
      val cloudSnapshotShown = if (notViewModelCloudLive) ViewModelSnapshotEnabledGetValue else false
      if ((dirtyFlags and 0x6020800L) != 0L) {
        if(cloudSnapshotShown){
                dirtyFlags = dirtyFlags or 0x4000000000L
            }else{
                dirtyFlags = dirtyFlags or 0x2000000000L
            }
      }
      ViewModelCloudLiveInt0x8000000x8 = if (cloudSnapshotShown) View.VISIBLE else View.GONE
    }
    var ViewModelSpeakerInt0x10000: Int = 0
    // The baby-mode icon is visible only when mute and speaker are both true. Mute false gives
    // GONE whatever the speaker value is.
    if ((dirtyFlags and 0x6800002L) != 0L) {
      val muteSpeakerShown = if (ViewModelMuteGetValue) ViewModelSpeakerGetValue else false
      if ((dirtyFlags and 0x6800002L) != 0L) {
        if(muteSpeakerShown){
                dirtyFlags = dirtyFlags or 0x10000000000L
            }else{
                dirtyFlags = dirtyFlags or 0x8000000000L
            }
      }
      ViewModelSpeakerInt0x10000 = if (!muteSpeakerShown) View.GONE else View.VISIBLE
    }
    var ViewModelRebootInt0x8000000x10: Int = 0
    // This must come before the buffering step below, which may overwrite the snapshot value with
    // false. Here the speak icon uses the real snapshot value: it is visible only when reboot and
    // snapshot are both true.
    if ((dirtyFlags and 0x6020008L) != 0L) {
      val rebootSnapshotShown = if (ViewModelRebootGetValue) ViewModelSnapshotEnabledGetValue else false
      if ((dirtyFlags and 0x6020008L) != 0L) {
        if(rebootSnapshotShown){
                dirtyFlags = dirtyFlags or 0x400000000000000L
            }else{
                dirtyFlags = dirtyFlags or 0x200000000000000L
            }
      }
      ViewModelRebootInt0x8000000x10 = if (rebootSnapshotShown) View.VISIBLE else View.GONE
    }
    var ViewModelFlagViewGONEViewVISIBLE: Int = 0
    if ((dirtyFlags and 0x6200020L) != 0L) {
      // A true flag forces the hide result. The toolbar is visible only when the flag is false and
      // the picture is true; for example, flag false and picture false gives !false, which is
      // true, so GONE.
      if (ViewModelFlagGetValue) {
        booleanViewModelPic = true
      }
      if ((dirtyFlags and 0x6200020L) != 0L) {
        if(booleanViewModelPic){
                dirtyFlags = dirtyFlags or 0x10000000000000L
            }else{
                dirtyFlags = dirtyFlags or 0x8000000000000L
            }
      }
      ViewModelFlagViewGONEViewVISIBLE = if (booleanViewModelPic) View.GONE else View.VISIBLE
    }
    var ViewModelLoadingLiveInt0x10000000x100000: Int = 0
    if ((dirtyFlags and 0x6021000L) != 0L) {
      // Overwrites the shared snapshot variable when nothing is buffering. That is why this step
      // runs after the alarm, speak and record/capture results have been taken from the same
      // variable. The voice icon ends up visible only when buffering and snapshots are both true.
      if (!ViewModelLoadingLiveGetValue) {
        ViewModelSnapshotEnabledGetValue = false
      }
      if ((dirtyFlags and 0x6021000L) != 0L) {
        if(ViewModelSnapshotEnabledGetValue){
                dirtyFlags = dirtyFlags or 0x100000000000000L
            }else{
                dirtyFlags = dirtyFlags or 0x80000000000000L
            }
      }
      ViewModelLoadingLiveInt0x10000000x100000 =
          if (ViewModelSnapshotEnabledGetValue) View.VISIBLE else View.GONE
    }
    var ViewModelLightInt0x1: Int = 0
    // The cover icon is visible only when light and speaker are both on. The speaker value may
    // come from the re-read above.
    if ((dirtyFlags and 0x6000102L) != 0L) {
      val booleanTrueViewModelLightViewModelSpeake =
          if (ViewModelLightGetValue) ViewModelSpeakerGetValue else false
      if ((dirtyFlags and 0x6000102L) != 0L) {
        if(booleanTrueViewModelLightViewModelSpeake){
                dirtyFlags = dirtyFlags or 0x1000000000000L
            }else{
                dirtyFlags = dirtyFlags or 0x800000000000L
            }
      }
      ViewModelLightInt0x1 = if (booleanTrueViewModelLightViewModelSpeake) View.VISIBLE else View.GONE
    }
    var ViewModelPlaybackEnabledGetValue: Boolean = false
    // Bit 0x40000000 is set only when the speaker is on, so with the speaker off pictureLive's
    // neighbour playbackEnabled is never read and its registration is not refreshed.
    if ((dirtyFlags and 0x40000000L) != 0L) {
      val ViewModelPlaybackEnabled: LiveData<*>? = ViewModel?.playbackEnabled
      updateLiveDataRegistration(10, ViewModelPlaybackEnabled)
      ViewModelPlaybackEnabledGetValue =
          ViewDataBinding.safeUnbox(ViewModelPlaybackEnabled?.value as Boolean?)
    }
    var ViewModelSoundButtonActive: Int = 0
    if ((dirtyFlags and 0x6000402L) != 0L) {
      // Forces false when the speaker is off, so the HD icon is shown only when the speaker and
      // playback are both on. Example: speaker true and playback false gives GONE.
      if (!ViewModelSpeakerGetValue) {
        ViewModelPlaybackEnabledGetValue = false
      }
      if ((dirtyFlags and 0x6000402L) != 0L) {
        if(ViewModelPlaybackEnabledGetValue){
                dirtyFlags = dirtyFlags or 0x100000000000L
            }else{
                dirtyFlags = dirtyFlags or 0x80000000000L
            }
      }
      ViewModelSoundButtonActive = if (ViewModelPlaybackEnabledGetValue) View.VISIBLE else View.GONE
    }
    // Runs for a new model or an invalidate. When the model is null every listener here is null,
    // which removes the handlers from all nine views.
    if ((dirtyFlags and 0x6000000L) != 0L) {
        this.ivRecord.setOnClickListener(viewModelClickViewModelOnRecordClick)
          // The alarm icon emits a retry signal, and the voice icon calls onMore through the
          // listener named Submit.
          this.ivAlarm.setOnClickListener(iViewModelOnRetryClick)
          this.ivBabyMode.setOnClickListener(iViewModelOnCaptureViewClick)
          this.ivCapture.setOnClickListener(viewModelClickViewModelOnCaptureClick)
          this.ivCover.setOnClickListener(iViewModelOnPrivacyClick)
          this.ivSound.setOnClickListener(iViewModelOnSoundButtonClick)
          this.ivSpeak.setOnClickListener(viewModelClickViewModelOnSnapClick)
          this.ivHd.setOnClickListener(viewModelClickViewModelOnSwitchStreamCl)
          this.ivVoice.setOnClickListener(viewModelClickViewModelOnEventDetector)
    }
    // Each apply block uses the same mask as the block that computed its value. A skipped
    // computation leaves its local at the default, but that default is never written to a view.
    if ((dirtyFlags and 0x6040000L) != 0L) {
        this.ivRecord.setSelected(ViewModelVideoSwitchGetValue)
    }
    // The record and capture icons share one visibility that follows the snapshot value alone.
    if ((dirtyFlags and 0x6020000L) != 0L) {
        this.ivRecord.setVisibility(ViewModelSnapshotEnabledDynamicVisibility)
          this.ivCapture.setVisibility(ViewModelSnapshotEnabledDynamicVisibility)
    }
    if ((dirtyFlags and 0x6008000L) != 0L) {
          // The icon is passed as an Int taken from recordIconLive; a null value arrives as 0
          // after safeUnbox.
          ImageBindings.setImageSrc(this.ivRecord,
          ViewModelRecordIconGetValue)
    }
    if ((dirtyFlags and 0x6000200L) != 0L) {
        this.ivAlarm.setSelected(ViewModelPtzEnabledGetValue)
    }
    if ((dirtyFlags and 0x6020800L) != 0L) {
        this.ivAlarm.setVisibility(ViewModelCloudLiveInt0x8000000x8)
    }
    if ((dirtyFlags and 0x6000080L) != 0L) {
          ImageBindings.setImageSrc(this.ivAlarm,
          ViewModelAlarmIconGetValue)
    }
    // This mask includes the speaker bit, so a speaker change alone also refreshes the baby-mode
    // icon.
    if ((dirtyFlags and 0x6800002L) != 0L) {
        this.ivBabyMode.setVisibility(ViewModelSpeakerInt0x10000)
    }
    if ((dirtyFlags and 0x6002000L) != 0L) {
          ImageBindings.setImageSrc(this.ivBabyMode,
          ViewModelBabyModeIconGetValue)
    }
    if ((dirtyFlags and 0x6000040L) != 0L) {
          ImageBindings.setImageSrc(this.ivCapture,
          ViewModelCaptureIconLiveGetValue)
    }
    if ((dirtyFlags and 0x6000102L) != 0L) {
        this.ivCover.setVisibility(ViewModelLightInt0x1)
    }
    if ((dirtyFlags and 0x6400000L) != 0L) {
          ImageBindings.setImageSrc(this.ivCover,
          ViewModelCoverIconGetValue)
    }
    if ((dirtyFlags and 0x6010000L) != 0L) {
        this.ivSound.setSelected(ViewModelSoundSelectedGetValue)
    }
    // The sound icon's visibility depends on the speaker alone, so this uses the narrower mask
    // 0x6000002 and not the one that includes playback.
    if ((dirtyFlags and 0x6000002L) != 0L) {
        this.ivSound.setVisibility(ViewModelSpeakerVisibility)
    }
    if ((dirtyFlags and 0x6000010L) != 0L) {
          ImageBindings.setImageSrc(this.ivSound,
          ViewModelSoundIconGetValue)
    }
    if ((dirtyFlags and 0x6080000L) != 0L) {
        this.ivSpeak.setSelected(ViewModelSdEnabledGetValue)
    }
    if ((dirtyFlags and 0x6020008L) != 0L) {
        this.ivSpeak.setVisibility(ViewModelRebootInt0x8000000x10)
    }
    if ((dirtyFlags and 0x6100000L) != 0L) {
          ImageBindings.setImageSrc(this.ivSpeak,
          ViewModelSpeakIconGetValue)
    }
    if ((dirtyFlags and 0x6000004L) != 0L) {
        this.ivHd.setSelected(ViewModelHdEnabledGetValue)
    }
    if ((dirtyFlags and 0x6000402L) != 0L) {
        // The HD icon's visibility is speaker AND playback, so it uses the wider mask that
        // includes the playback bit.
        this.ivHd.setVisibility(ViewModelSoundButtonActive)
    }
    if ((dirtyFlags and 0x6000001L) != 0L) {
          ImageBindings.setImageSrc(this.ivHd,
          ViewModelHdIconGetValue)
    }
    if ((dirtyFlags and 0x7000000L) != 0L) {
        this.ivVoice.setSelected(ViewModelVoiceEnabledGetValue)
    }
    if ((dirtyFlags and 0x6021000L) != 0L) {
        this.ivVoice.setVisibility(ViewModelLoadingLiveInt0x10000000x100000)
    }
    if ((dirtyFlags and 0x6004000L) != 0L) {
          ImageBindings.setImageSrc(this.ivVoice,
          ViewModelVoiceIconLiveGetValue)
    }
    // The toolbar layout itself is hidden whenever the flag is true or the picture is false.
    if ((dirtyFlags and 0x6200020L) != 0L) {
        this.layoutTools.setVisibility(ViewModelFlagViewGONEViewVISIBLE)
    }
  }

  /**
   * Each listener class holds a BasePreviewViewModel and forwards its click to one method of that
   * model. The binding sets the model before attaching the listener.
   */
  class ClickListenerCaptureView : View.OnClickListener {
    /**
     * Left lateinit because the listener is made empty and filled in straight after. An onClick
     * before that assignment would throw.
     */
    lateinit var value: BasePreviewViewModel

    override fun onClick(view: View) {
          this.value.onExpandClick(view)
    }
  }

  /**
   * Attached to the cover icon and forwards the clicked view to cover.
   */
  class ClickListenerPrivacy : View.OnClickListener {
    lateinit var value: BasePreviewViewModel

    override fun onClick(view: View) {
          this.value.cover(view)
    }
  }

  /**
   * A click does nothing unless the preview can be controlled; onMore marks the view model busy
   * and posts a fresh more event.
   */
  class ClickListenerSubmit : View.OnClickListener {
    /**
     * Set by executeBindings before this listener is attached to the voice icon.
     */
    lateinit var value: BasePreviewViewModel

    override fun onClick(view: View) {
      val viewModel = this.value
      viewModel.onMore(view)
    }
  }

  /**
   * Attached to the HD icon, so a click calls streamPath.
   */
  class ClickListenerSwitchStream : View.OnClickListener {
    lateinit var value: BasePreviewViewModel

    override fun onClick(view: View) {
          this.value.streamPath(view)
    }
  }

  /**
   * Attached to the record icon.
   */
  class ClickListenerRecordClick : View.OnClickListener {
    lateinit var value: BasePreviewViewModel

    override fun onClick(view: View) {
          this.value.record(view)
    }
  }

  /**
   * Attached to the sound icon. Unlike most of the other listeners it does not pass the clicked
   * view on.
   */
  class ClickListenerSoundButton : View.OnClickListener {
    lateinit var value: BasePreviewViewModel

    override fun onClick(view: View) {
          this.value.ctrlSound()
    }
  }

  /**
   * Attached to the alarm icon, not to a view named for retrying.
   */
  class ClickListenerRetryClick : View.OnClickListener {
    lateinit var value: BasePreviewViewModel

    override fun onClick(view: View) {
          // Each click posts a new ValueHolder, so observers of retryLive see a separate value
          // every time, even though the payload is always Unit.
          this.value.retryLive.value = ValueHolder(Unit)
    }
  }

  /**
   * Attached to the speak icon, so a click calls onSnap.
   */
  class ClickListenerSnapClick : View.OnClickListener {
    lateinit var value: BasePreviewViewModel

    override fun onClick(view: View) {
          this.value.onSnap(view)
    }
  }

  /**
   * Attached to the capture icon, so a click calls onCaptureScreen.
   */
  class ClickListenerCaptureClick : View.OnClickListener {
    lateinit var value: BasePreviewViewModel

    override fun onClick(view: View) {
          this.value.onCaptureScreen(view)
    }
  }
}

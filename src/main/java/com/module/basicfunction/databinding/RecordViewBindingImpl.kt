/*
 * Connects a RecordViewModel's LiveData to the views of a recording panel: a close icon, a status
 * icon, a status text, a sound wave view and a chronometer. Each LiveData has a slot number and a
 * dirty bit (slot n sets bit 1 shl n), bit 0x20 marks a new view model and bit 0x40 a full rebind.
 * Bits collect in mDirtyFlags through invalidateAll, onFieldChange and setRecordViewModel, and
 * each of them then asks for a rebind. executeBindings takes and clears the bits, then updates
 * only the views whose mask overlaps them. The close icon's clicks go through one reused
 * CloseClickListener.
 */
package com.module.basicfunction.databinding

import app.talk.TalkBindingAdapters
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.module.basicfunction.R
import com.module.basicfunction.customrecord.widget.RecordViewModel
import com.obrora.uikit.wave.SoundWaveView

class RecordViewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RecordViewBinding(bindingComponent, root, null,
    bindings[1] as ImageView,
    bindings[4] as ImageView,
    bindings[5] as TextView,
    bindings[3] as SoundWaveView,
    bindings[2] as Chronometer
) {
    /**
     * mapBindings walks root and fills an array of 7 slots: views listed in sViewsWithIds go to
     * their given slot (the guideline to 6), and tagged views go to the slot named in their tag.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null,
    sViewsWithIds))
    // Bits 0x1..0x10: the observed LiveData fields, 0x20: the view model, 0x40: a full rebind
    var mDirtyFlags: Long = -1L

    /**
     * Clears the tags that mapBindings used to find the views and tags the root with this binding.
     * invalidateAll then replaces the initial -1 flags with 0x40, so the first executeBindings
     * runs every block.
     */
    init {
        val guideline = bindings[6] as Guideline
        this.startIcon.tag = null
        this.stopIcon.tag = null
        this.statusText.tag = null
        val clRecord = bindings[0] as ConstraintLayout
        clRecord.tag = null
        this.waveView.tag = null
        this.timerChronometer.tag = null
        this.setRootTag(root)
        this.invalidateAll()
    }

    /**
     * True while any change has been recorded but executeBindings has not yet taken the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: 0x40 is in every mask in executeBindings, so this one bit
            // makes every block run.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration. Only fieldId 0, the
     * LiveData's own value, counts. Example: tipText emits, which gives slot 1, bit 0x2 and a true
     * result, so a rebind is scheduled.
     */
    override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                changed
            }
            1 -> {
                onChangeRecordViewModelTipText(fieldId)
            }
            2 -> {
                onChangeRecordViewModelHintVisibilityLive(fieldId)
            }
            3 -> {
                onChangeRecordViewModelRecordingData(fieldId)
            }
            4 -> {
                onChangeRecordViewModelTipColorLive(fieldId)
            }
            else -> false
        }
    }
    /**
     * This and the three helpers below each set only their own slot's bit. For any fieldId other
     * than 0 they return false and leave the flags unchanged.
     */
    fun onChangeRecordViewModelTipText(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    fun onChangeRecordViewModelHintVisibilityLive(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    fun onChangeRecordViewModelRecordingData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    fun onChangeRecordViewModelTipColorLive(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // binding id of the RecordViewModel variable
            14 -> {
                // Null is accepted and clears the view model. A value of another type fails the
                // cast with ClassCastException.
                setRecordViewModel(variable as RecordViewModel?)
            }
            else -> {
                variableSet = false
            }
                    }
        return variableSet
    }

    /**
     * Bit 0x20 is in every mask. A new view model, including null, therefore re-reads all five
     * LiveData and moves each observer to the new instances.
     */
    // The view model lives in the base binding's @Bindable field.
    private var RecordViewModel: RecordViewModel?
        @JvmName("currentRecordViewModel") get() = (this as RecordViewBinding).mRecordViewModel
        @JvmName("storeRecordViewModel") set(value) { (this as RecordViewBinding).mRecordViewModel = value }

    /**
     * Unlike invalidateAll, this ORs 0x20 onto the pending bits, so bits already set are kept. It
     * then tells property observers that variable 14 changed and schedules a rebind.
     */
    public override fun setRecordViewModel(RecordViewModel: RecordViewModel?) {
        this.RecordViewModel = RecordViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    public override fun executeBindings(): Unit {
        var RecordViewModelIconResIconResDataValueInt = 0
        var RecordViewModelTipTextTipTextValueInt = 0
        var RecordViewModelHintVisibilityHintVisibilityLive = 0
        var RecordViewModelTipColorTipColorLiveValueInt = 0
        var dirtyFlags: Long = 0
        // The bits are taken and cleared under the lock. A LiveData change that arrives during
        // this pass therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var drawableIconResDataStartIconAndroidDrawableDrawableJavaLangObjectNull: Drawable? = null
        var RecordViewModelTipText: LiveData<Int>? = null
        var RecordViewModelIconResData: LiveData<Int>? = null
        var RecordViewModelRecordingData: LiveData<Boolean>? = null
        var RecordViewModelTipTextGetValueContextStatusTextAndroidStatusTextContext: String? = null
        val recordViewModel: RecordViewModel? = this.RecordViewModel
        var RecordViewModelHintVisibilityLive: LiveData<Int>? = null
        var safeUnboxRecordViewModelRecordingDataValue = false
        var RecordViewModelTipColorLive: LiveData<Int>? = null
        var recordViewModelOnClose: CloseClickListener? = null

        // Every bit that is ever set lies within 0x7f, so this gate is passed whenever any bit is
        // pending.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                if (recordViewModel != null) {
                    // read RecordViewModel.iconResData
                    RecordViewModelIconResData = recordViewModel.iconResData
                }
                // Moves the slot-0 observer from the old LiveData to this one. With no view model
                // the LiveData is null, and the slot stops observing.
                updateLiveDataRegistration(0, RecordViewModelIconResData)

                // safeUnbox turns a null LiveData or a null value into 0. A resource id of 0 then
                // gives a null drawable and never reaches getDrawable.
                RecordViewModelIconResIconResDataValueInt = ViewDataBinding.safeUnbox(RecordViewModelIconResData?.value)
                drawableIconResDataStartIconAndroidDrawableDrawableJavaLangObjectNull = if (RecordViewModelIconResIconResDataValueInt != 0) root.context.getDrawable(RecordViewModelIconResIconResDataValueInt) else null
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                if (recordViewModel != null) {
                    // read RecordViewModel.tipText
                    RecordViewModelTipText = recordViewModel.tipText
                }
                updateLiveDataRegistration(1, RecordViewModelTipText)

                RecordViewModelTipTextTipTextValueInt = ViewDataBinding.safeUnbox(RecordViewModelTipText?.value)
                // The same zero rule applies here: a missing tip id clears the text instead of
                // calling getString(0).
                RecordViewModelTipTextGetValueContextStatusTextAndroidStatusTextContext = if (RecordViewModelTipTextTipTextValueInt != 0) root.context.getString(RecordViewModelTipTextTipTextValueInt) else null
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                if (recordViewModel != null) {
                    // read RecordViewModel.hintVisibilityLive
                    RecordViewModelHintVisibilityLive = recordViewModel.hintVisibilityLive
                }
                updateLiveDataRegistration(2, RecordViewModelHintVisibilityLive)

                // A null LiveData gives 0, and 0 assigned to visibility is View.VISIBLE.
                RecordViewModelHintVisibilityHintVisibilityLive = ViewDataBinding.safeUnbox(RecordViewModelHintVisibilityLive?.value)
            }
            // The listener is created once and after that only repointed at the current view
            // model. With a null view model, recordViewModelOnClose stays null and the click
            // listener on the close icon is cleared.
            if ((dirtyFlags and 0x60L) != 0L && recordViewModel != null) {
                var listener = mRecordViewModel
                if (listener == null) {
                    listener = CloseClickListener()
                    mRecordViewModel = listener
                }
                listener.viewModel = recordViewModel
                recordViewModelOnClose = listener
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                if (recordViewModel != null) {
                    // read RecordViewModel.recordingData
                    RecordViewModelRecordingData = recordViewModel.recordingData
                }
                updateLiveDataRegistration(3, RecordViewModelRecordingData)

                // A null LiveData or value gives false, which stops both the wave animation and
                // the timer below.
                safeUnboxRecordViewModelRecordingDataValue = ViewDataBinding.safeUnbox(RecordViewModelRecordingData?.value)
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                if (recordViewModel != null) {
                    // read RecordViewModel.tipColorLive
                    RecordViewModelTipColorLive = recordViewModel.tipColorLive
                }
                updateLiveDataRegistration(4, RecordViewModelTipColorLive)

                // A missing color gives 0, which as an ARGB int is fully transparent.
                RecordViewModelTipColorTipColorLiveValueInt = ViewDataBinding.safeUnbox(RecordViewModelTipColorLive?.value)
            }
        }
        if ((dirtyFlags and 0x60L) != 0L) {
                this.closeIv.setOnClickListener(recordViewModelOnClose)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
                // Example: only iconResData changed, so the flags are 0x1. 0x1 and 0x61 overlap,
                // so this line runs, but 0x1 and 0x62 is 0, so the status text is left alone.
                ImageViewBindingAdapter.setImageDrawable(this.stopIcon, drawableIconResDataStartIconAndroidDrawableDrawableJavaLangObjectNull)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
                TextViewBindingAdapter.setText(this.statusText, RecordViewModelTipTextGetValueContextStatusTextAndroidStatusTextContext)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
                // Text and color have separate bits (0x2 and 0x10), so a color change does not
                // re-read the tip string.
                this.statusText.setTextColor(RecordViewModelTipColorTipColorLiveValueInt)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
                this.waveView.visibility = RecordViewModelHintVisibilityHintVisibilityLive
                // The waveform and the timer share one visibility value, so they show and hide
                // together.
                this.timerChronometer.visibility = RecordViewModelHintVisibilityHintVisibilityLive
        }
        if ((dirtyFlags and 0x68L) != 0L) {
                // One Boolean drives both calls, which keeps the wave animation and the timer in
                // step.
                TalkBindingAdapters.setWaveAnimating(this.waveView, safeUnboxRecordViewModelRecordingDataValue)
            TalkBindingAdapters.setTimerRunning(this.timerChronometer, safeUnboxRecordViewModelRecordingDataValue)
        }
    }
    /**
     * One instance per binding is kept in mRecordViewModel and pointed at the current view model.
     * onClick stops recording before calling callback.onClose. The !! succeeds because the
     * listener is attached only after viewModel has been assigned.
     */
    class CloseClickListener : View.OnClickListener {
        @JvmField
        var viewModel: RecordViewModel? = null

        override fun onClick(view: View)  {
            val viewModel = this.viewModel!!
            viewModel.stopRecording()
            viewModel.callback.onClose()
        }
    }
    companion object {
        @JvmStatic
        val sViewsWithIds: SparseIntArray?
        init {
            // Maps the guideline's id to slot 6 for mapBindings.
            sViewsWithIds =  SparseIntArray().apply {
                put(R.id.guideline, 6)
            }
        }
    }
    /**
     * Holds the reused close listener. It stays null until executeBindings first runs with a
     * non-null view model.
     */
    var mRecordViewModel: CloseClickListener? = null
}

/*
 * Connects a RecordViewModel's LiveData to a recording panel with a close icon, a start icon, a
 * stop icon, a status text, a sound wave view and a chronometer. Changes are recorded as bits in
 * mDirtyFlags (slot n sets 1 shl n, 0x20 marks a new view model, 0x40 a full rebind), and
 * executeBindings consumes them to update only the affected views. Three click paths exist. A
 * reused CloseClickListener ends in callback.onClose, a reused StopClickListener ends in
 * callback.onStopClick, and mCallback159 routes stop-icon clicks to onItemSelected, which may
 * toggle recording.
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
import clicks.IndexClickListener
import com.module.basicfunction.R
import com.module.basicfunction.customrecord.widget.RecordViewModel
import com.obrora.uikit.wave.SoundWaveView

/**
 * Implements IndexClickListener.IndexCallback so that mCallback159 can call back into
 * onItemSelected on this binding.
 */
class RecordViewBindingLandImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RecordViewBinding(bindingComponent, root,
    bindings[1] as ImageView,
    bindings[2] as ImageView,
    bindings[5] as ImageView,
    bindings[6] as TextView,
    bindings[4] as SoundWaveView,
    bindings[3] as Chronometer
),IndexClickListener.IndexCallback {
    /**
     * Fills 9 slots: title_tv goes to slot 7, the guideline to 8, and tagged views to the slot
     * named in their tag.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null,
    sViewsWithIds))
    // Bits 0x1..0x10: the observed LiveData fields, 0x20: the view model, 0x40: a full rebind
    var mDirtyFlags: Long = -1L

    /**
     * closeIcon is nullable, so it is reached with ?. here and when its listener is set.
     * invalidateAll replaces the initial -1 flags with 0x40, so the first pass binds everything.
     */
    init {
        val guideline = bindings[8] as Guideline
        val titleTv = bindings[7] as TextView
        this.closeIcon?.tag = null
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
     * Reports pending work whenever any bit is set and not yet taken by executeBindings.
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
            // A plain assignment is enough, because 0x40 appears in every mask below.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Slot numbers match updateLiveDataRegistration's first argument. Example: hintVisibilityLive
     * emits, which gives slot 2 and bit 0x4. Any fieldId other than 0 is ignored and returns
     * false.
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
     * This and the next three helpers each OR in one bit (0x2, 0x4, 0x8, 0x10) for fieldId 0 only.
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
                // Null clears the view model. A value of another type fails the cast.
                setRecordViewModel(variable as RecordViewModel?)
            }
            else -> {
                variableSet = false
            }
                    }
        return variableSet
    }

    /**
     * 0x20 is in every mask, so a new or null view model re-reads all LiveData and moves each
     * observer.
     */
    // The view model lives in the base binding's @Bindable field.
    private var RecordViewModel: RecordViewModel?
        @JvmName("currentRecordViewModel") get() = (this as RecordViewBinding).mRecordViewModel
        @JvmName("storeRecordViewModel") set(value) { (this as RecordViewBinding).mRecordViewModel = value }

    /**
     * ORs 0x20 onto the pending bits and notifies observers of property 14. 0x20 is in every mask,
     * so the next pass re-reads all five LiveData.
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
        // Taking and clearing the flags under one lock means a change that arrives mid-pass sets a
        // new bit for the next pass.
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
        var recordViewModelOnStop: StopClickListener? = null

        if ((dirtyFlags and 0x7fL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                if (recordViewModel != null) {
                    // read RecordViewModel.iconResData
                    RecordViewModelIconResData = recordViewModel.iconResData
                }
                // Moves the slot-0 observer to the current LiveData. A null LiveData just removes
                // the old observer.
                updateLiveDataRegistration(0, RecordViewModelIconResData)

                // A null LiveData or value becomes 0, and 0 means no drawable instead of a lookup
                // of resource 0.
                RecordViewModelIconResIconResDataValueInt = ViewDataBinding.safeUnbox(RecordViewModelIconResData?.value)
                drawableIconResDataStartIconAndroidDrawableDrawableJavaLangObjectNull = if (RecordViewModelIconResIconResDataValueInt != 0) root.context.getDrawable(RecordViewModelIconResIconResDataValueInt) else null
            }
            // Both listeners are created on first need, reused after that and pointed at the
            // current view model. With a null view model both locals stay null, so the setters
            // below clear both click listeners.
            if ((dirtyFlags and 0x60L) != 0L && recordViewModel != null) {
                var stopListener = mStopClickListener
                if (stopListener == null) {
                    stopListener = StopClickListener()
                    mStopClickListener = stopListener
                }
                stopListener.viewModel = recordViewModel
                recordViewModelOnStop = stopListener
                var closeListener = mRecordViewModel
                if (closeListener == null) {
                    closeListener = CloseClickListener()
                    mRecordViewModel = closeListener
                }
                closeListener.viewModel = recordViewModel
                recordViewModelOnClose = closeListener
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                if (recordViewModel != null) {
                    // read RecordViewModel.tipText
                    RecordViewModelTipText = recordViewModel.tipText
                }
                updateLiveDataRegistration(1, RecordViewModelTipText)

                RecordViewModelTipTextTipTextValueInt = ViewDataBinding.safeUnbox(RecordViewModelTipText?.value)
                // A tip id of 0 gives null text instead of a getString(0) lookup.
                RecordViewModelTipTextGetValueContextStatusTextAndroidStatusTextContext = if (RecordViewModelTipTextTipTextValueInt != 0) root.context.getString(RecordViewModelTipTextTipTextValueInt) else null
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                if (recordViewModel != null) {
                    // read RecordViewModel.hintVisibilityLive
                    RecordViewModelHintVisibilityLive = recordViewModel.hintVisibilityLive
                }
                updateLiveDataRegistration(2, RecordViewModelHintVisibilityLive)

                // 0 from a null LiveData, written to visibility below, means View.VISIBLE.
                RecordViewModelHintVisibilityHintVisibilityLive = ViewDataBinding.safeUnbox(RecordViewModelHintVisibilityLive?.value)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                if (recordViewModel != null) {
                    // read RecordViewModel.recordingData
                    RecordViewModelRecordingData = recordViewModel.recordingData
                }
                updateLiveDataRegistration(3, RecordViewModelRecordingData)

                // A missing value becomes false, which stops the wave and the timer.
                safeUnboxRecordViewModelRecordingDataValue = ViewDataBinding.safeUnbox(RecordViewModelRecordingData?.value)
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                if (recordViewModel != null) {
                    // read RecordViewModel.tipColorLive
                    RecordViewModelTipColorLive = recordViewModel.tipColorLive
                }
                updateLiveDataRegistration(4, RecordViewModelTipColorLive)

                // A missing color becomes 0, a fully transparent ARGB value.
                RecordViewModelTipColorTipColorLiveValueInt = ViewDataBinding.safeUnbox(RecordViewModelTipColorLive?.value)
            }
        }
        // closeIcon gets the listener that ends in onClose, and startIcon gets the one that
        // ends in onStopClick.
        if ((dirtyFlags and 0x60L) != 0L) {
                this.closeIcon?.setOnClickListener(recordViewModelOnClose)
                this.startIcon.setOnClickListener(recordViewModelOnStop)
        }
        // 0x40 is set only by invalidateAll, so the stop icon gets mCallback159 on a full rebind
        // and not when the view model changes. onItemSelected reads the view model at click time,
        // so it still follows later changes.
        if ((dirtyFlags and 0x40L) != 0L) {
                this.stopIcon.setOnClickListener(mCallback159)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
                // Example: only iconResData changed (0x1). 0x1 and 0x61 is nonzero, so only this
                // image and nothing else is updated.
                ImageViewBindingAdapter.setImageDrawable(this.stopIcon, drawableIconResDataStartIconAndroidDrawableDrawableJavaLangObjectNull)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
                TextViewBindingAdapter.setText(this.statusText, RecordViewModelTipTextGetValueContextStatusTextAndroidStatusTextContext)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
                // The color has its own bit 0x10, so changing it does not reload the tip string.
                this.statusText.setTextColor(RecordViewModelTipColorTipColorLiveValueInt)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
                // Both views take the same visibility int, so they appear and disappear together.
                this.waveView.visibility = RecordViewModelHintVisibilityHintVisibilityLive
                this.timerChronometer.visibility = RecordViewModelHintVisibilityHintVisibilityLive
        }
        if ((dirtyFlags and 0x68L) != 0L) {
                // One Boolean drives both calls, keeping the wave animation and the timer in step.
                TalkBindingAdapters.setWaveAnimating(this.waveView, safeUnboxRecordViewModelRecordingDataValue)
            TalkBindingAdapters.setTimerRunning(this.timerChronometer, safeUnboxRecordViewModelRecordingDataValue)
        }
    }
    /**
     * One instance for the binding's lifetime, built with this binding as its callback and the
     * number 1. onItemSelected does not read that number.
     */
    val mCallback159: IndexClickListener = IndexClickListener(this, 1)
    /**
     * Kept in mRecordViewModel and pointed at the current view model. onClick stops recording and
     * only then calls callback.onClose. The !! holds because the listener is attached only after
     * viewModel has been assigned.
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
    /**
     * Kept in mStopClickListener and set up together with the close listener. After stopping
     * recording it reports through callback.onStopClick rather than onClose.
     */
    class StopClickListener : View.OnClickListener {
        @JvmField
        var viewModel: RecordViewModel? = null

        override fun onClick(view: View)  {
            val viewModel = this.viewModel!!
            viewModel.stopRecording()
            viewModel.callback.onStopClick()
        }
    }
    // Toggles recording from the stop icon when the callback allows it
    override fun onItemSelected(sourceId: Int ){
        // Does nothing when no view model is set or when canRecord() returns false. Otherwise
        // toggleRecording flips the state, whichever way it currently is.
        val recordViewModel = this.RecordViewModel
        if (recordViewModel != null) {
            if (recordViewModel.callback.canRecord()) {
                recordViewModel.toggleRecording()
            }
        }
    }
    companion object {
        @JvmStatic
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds =  SparseIntArray().apply {
                // These ids go to slots 7 and 8; the init block reads both of them only as locals.
                put(R.id.title_tv, 7)
                put(R.id.guideline, 8)
            }
        }
    }
    /**
     * Both reused listeners stay null until executeBindings first runs with a non-null view model.
     */
    var mStopClickListener: StopClickListener? = null
    var mRecordViewModel: CloseClickListener? = null
}

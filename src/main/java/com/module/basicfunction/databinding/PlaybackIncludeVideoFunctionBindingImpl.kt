/*
 * Binds a playback function bar (a root layout, a second ConstraintLayout, six image buttons and a
 * time label) to a BasePlaybackViewModel through data binding. Setting the view model, calling
 * invalidateAll or a change in any observed LiveData sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits, re-registers and reads only the
 * affected LiveData, and pushes icons, visibility, selection and enabled state onto the views.
 * Button clicks come back through IndexClickListener to onItemSelected by index, while the record
 * button uses the nested ClickListener. mDirtyFlags is shared between threads and is only read or
 * written inside synchronized(this).
 */
package com.module.basicfunction.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.playback2.ImageBindings
import clicks.IndexClickListener
import com.module.basicfunction.BR
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BasePlaybackViewModel
import com.module.basicfunction.R
import com.obrora.uikit.pressed.PressedImageView
import app.event.ValueHolder
import app.device.state2.PlayerState

/**
 * Slots 0 to 8 of the mapped bindings array are the bound views, and slot 9 holds the guideline
 * from sViewsWithIds. The constructor hands slots 1 to 8 to the base class, and the init block
 * reads slot 0 itself as rootLayout3.
 */
class PlaybackIncludeVideoFunctionBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : PlaybackIncludeVideoFunctionBinding(
    component,
    view,
    bindings[1] as ConstraintLayout,
    bindings[6] as PressedImageView,
    bindings[4] as PressedImageView,
    bindings[2] as PressedImageView,
    bindings[5] as PressedImageView,
    bindings[3] as PressedImageView,
    bindings[7] as PressedImageView,
    bindings[8] as TextView
),
    IndexClickListener.IndexCallback {
    /**
     * Created lazily by executeBindings the first time a view model is bound, then reused for
     * every later view model.
     */
    @JvmField
    var recordClickListener: ClickListener? = null
    /**
     * Bit layout: 0x1 to 0x8000 match local LiveData ids 0 to 15, 0x10000 means the view model
     * variable changed, and 0x20000 means full invalidation. Starting at -1 marks everything dirty
     * until init calls invalidateAll, which replaces the value with 0x20000.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val rootLayout3: ConstraintLayout
    /**
     * Each IndexClickListener carries a fixed index, and onItemSelected uses that index to pick
     * the action.
     */
    @JvmField
    val snapshotClickListener: IndexClickListener?
    @JvmField
    val soundClickListener: IndexClickListener?
    @JvmField
    val playClickListener: IndexClickListener?
    @JvmField
    val fullscreenClickListener: IndexClickListener?
    @JvmField
    val talkClickListener: IndexClickListener?

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds)
    )

    init {
        // Clears the tags that mapBindings used to find these views, so the views keep no binding
        // markers.
        this.rootLayout.tag = null
        playButton.tag = null
        snapshotButton.tag = null
        recordButton.tag = null
        soundButton.tag = null
        talkButton.tag = null
        fullscreenButton.tag = null
        // Slot 0 is not passed to the base constructor, so it is kept here as its own field.
        rootLayout3 = bindings[0] as ConstraintLayout
        rootLayout3.tag = null
        timeView.tag = null
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(view)
        // The indexes are what onItemSelected switches on: snapshot 2, sound 3, play 4, fullscreen
        // 5, talk 1.
        snapshotClickListener = IndexClickListener(this, 2)
        soundClickListener = IndexClickListener(this, 3)
        playClickListener = IndexClickListener(this, 4)
        fullscreenClickListener = IndexClickListener(this, 5)
        talkClickListener = IndexClickListener(this, 1)
        // Must run last. It sets the full-invalidate bit 0x20000, which is the only bit that makes
        // executeBindings attach the five index listeners.
        invalidateAll()
    }

    /**
     * Each click runs one view model action, chosen by listener index. With no view model bound,
     * clicks do nothing.
     */
    override fun onItemSelected(layoutIndex: Int) {
        val value = playbackViewModel
        when (layoutIndex) {
            // Index 1 belongs to the talk button's listener, so a talk click calls toggleSound.
            1 -> {
                if (value != null) {
                    value.toggleSound()
                }
            }
            // Index 2 belongs to the snapshot button's listener.
            2 -> {
                if (value != null) {
                    value.rewindTenSeconds()
                }
            }
            // Index 3 belongs to the sound button's listener. It passes false to togglePlayPause.
            3 -> {
                if (value != null) {
                    value.togglePlayPause(false)
                }
            }
            // Index 4 belongs to the play button's listener.
            4 -> {
                if (value != null) {
                    value.switchPlaybackSpeed()
                }
            }
            5 -> {
                if (value != null) {
                    // The !! throws if playerState holds no value yet. Writing true to enabled
                    // goes through that LiveData's setter.
                    value.actViewModel.playerState.value!!.enabled.value = true
                }
            }
        }
    }

    /**
     * Only the variable bit 0x10000 is added. Every field mask in executeBindings includes
     * 0x10000, so a new view model recomputes all bound values and moves every LiveData
     * registration to the new source.
     */
    override fun setPlaybackViewModel(playbackViewModel: BasePlaybackViewModel?) {
        this.mPlaybackViewModel = playbackViewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
        // 14 is the same BR id that setVariable accepts for this view model.
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * True while any dirty bit is set. executeBindings clears all bits at the start of its pass.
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
            // Assigns rather than ORs. Any bits set earlier are replaced, which is fine because
            // every mask in executeBindings includes 0x20000.
            mDirtyFlags = 0x20000L
        }
        requestRebind()
    }

    /**
     * Only BR id 14 is handled here. Any other id returns false, so the caller knows this layout
     * has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (14 == variableId) {
            setPlaybackViewModel(variable as BasePlaybackViewModel?)
            return true
        }
        return false
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the id given to
     * updateLiveDataRegistration, and the matching bit is 1 shl localFieldId. For example, id 5
     * sets 0x20. Returning true asks the library for a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            // Id 0 is the talkIconRes registration, and its bit 0x1 is set inline here.
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeRecordIconRes(fieldId)
            }
            2 -> {
                return onChangeSoundIconRes(fieldId)
            }
            3 -> {
                return onChangeControlsHidden(fieldId)
            }
            4 -> {
                return onChangeRecordSelected(fieldId)
            }
            5 -> {
                return onChangeSnapshotIconRes(fieldId)
            }
            6 -> {
                return onChangeFullscreenIconRes(fieldId)
            }
            7 -> {
                return onChangeTalkBlocked(fieldId)
            }
            8 -> {
                return onChangePlayerReady(fieldId)
            }
            9 -> {
                return onChangePlayerPlayable(fieldId)
            }
            10 -> {
                return onChangeTalkSelected(fieldId)
            }
            11 -> {
                return onChangeRecordControlsVisible(fieldId)
            }
            12 -> {
                return onChangePlayIconRes(fieldId)
            }
            13 -> {
                return onChangeBaseActState(fieldId)
            }
            14 -> {
                return onChangeSoundSelected(fieldId)
            }
            15 -> {
                return onChangeFunctionBarVisible(fieldId)
            }
        }
        return false
    }

    /**
     * These onChange helpers differ only in which bit they set. A change reported with any fieldId
     * other than BR._all is ignored.
     */
    fun onChangeRecordIconRes(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeSoundIconRes(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeControlsHidden(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeRecordSelected(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeSnapshotIconRes(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeFullscreenIconRes(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onChangeTalkBlocked(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    fun onChangePlayerReady(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    fun onChangePlayerPlayable(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    fun onChangeTalkSelected(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    fun onChangeRecordControlsVisible(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    fun onChangePlayIconRes(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Id 13 is the actViewModel.playerState registration. Its bit 0x2000 is in the 0x32380 mask,
     * so a new PlayerState re-reads ready, playable and the enabled states that follow from them.
     */
    fun onChangeBaseActState(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    fun onChangeSoundSelected(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    fun onChangeFunctionBarVisible(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A LiveData change during
        // this pass then sets fresh bits and schedules another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = playbackViewModel
        var fullscreenIconRes = 0
        var rootLayoutVisibility = 0
        var recordListener: ClickListener? = null
        var functionBarVisibility = 0
        var talkVisibility = 0
        var playIconRes = 0
        var playerState: PlayerState? = null
        var playerReady = false
        var recordIconRes = 0
        var recordSelected = false
        var talkIconRes = 0
        var snapshotIconRes = 0
        var soundSelected = false
        var recordControlsVisibility = 0
        var talkSelected = false
        var soundIconRes = 0
        // 0x3FFFF covers the 16 field bits plus the variable and invalidate bits. Bits above that
        // are only added inside this method.
        if (dirtyFlags and 0x3FFFFL != 0L) {
            // Example: if only talkIconRes changed, dirtyFlags is 0x1, so this block runs and the
            // icon is set again at the end. Other blocks run only if their own bit, 0x10000 or
            // 0x20000 is also set.
            if (dirtyFlags and 0x30001L != 0L) {
                val talkIconResData = viewModel?.talkIconRes
                // Registering under id 0 means a later talkIconRes change comes back as
                // onFieldChange(0). With a null source, the old observer for that id is dropped.
                // safeUnbox turns a null value into 0 or false.
                updateLiveDataRegistration(0, talkIconResData)
                talkIconRes = ViewDataBinding.safeUnbox(talkIconResData?.value)
            }
            if (dirtyFlags and 0x30002L != 0L) {
                val recordIconResData = viewModel?.recordIconRes
                updateLiveDataRegistration(1, recordIconResData)
                recordIconRes = ViewDataBinding.safeUnbox(recordIconResData?.value)
            }
            if (dirtyFlags and 0x30004L != 0L) {
                val soundIconResData = viewModel?.soundIconRes
                updateLiveDataRegistration(2, soundIconResData)
                soundIconRes = ViewDataBinding.safeUnbox(soundIconResData?.value)
            }
            // With no view model, recordListener stays null and the record button's click listener
            // is cleared below.
            if (dirtyFlags and 0x30000L != 0L && viewModel != null) {
                // the record button listener is created once and reused
                recordListener = recordClickListener ?: ClickListener().also { recordClickListener = it }
                recordListener.value = viewModel
            }
            val controlsHiddenFlags = dirtyFlags and 0x30008L
            if (controlsHiddenFlags != 0L) {
                val controlsHiddenData = viewModel?.controlsHidden
                updateLiveDataRegistration(3, controlsHiddenData)
                val controlsHidden = ViewDataBinding.safeUnbox(controlsHiddenData?.value)
                if (controlsHiddenFlags != 0L) {
                    // The high bit records which branch was taken. Only rootLayoutVisibility is
                    // used later.
                    dirtyFlags = dirtyFlags or (if (controlsHidden) 0x2000000L else 0x1000000L)
                }
                rootLayoutVisibility = if (controlsHidden) View.GONE else View.VISIBLE
            }
            val playerStateFlags = dirtyFlags and 0x32380L
            if (playerStateFlags != 0L) {
                val actViewModel: BaseActViewModel? = viewModel?.actViewModel
                val playerStateData = actViewModel?.playerState
                // The PlayerState registration must come before ready is read, because ready lives
                // on the current PlayerState object.
                updateLiveDataRegistration(13, playerStateData)
                playerState = playerStateData?.value
                val readyData = playerState?.ready
                updateLiveDataRegistration(8, readyData)
                playerReady = ViewDataBinding.safeUnbox(readyData?.value)
                if (playerStateFlags != 0L) {
                    // 0x80000000 records that the player is ready. It is the only way the playable
                    // LiveData below gets registered and read.
                    dirtyFlags = dirtyFlags or (if (playerReady) 0x80000000L else 0x40000000L)
                }
            }
            if (dirtyFlags and 0x30010L != 0L) {
                val recordSelectedData = viewModel?.recordSelected
                updateLiveDataRegistration(4, recordSelectedData)
                recordSelected = ViewDataBinding.safeUnbox(recordSelectedData?.value)
            }
            if (dirtyFlags and 0x30020L != 0L) {
                val snapshotIconResData = viewModel?.snapshotIconRes
                updateLiveDataRegistration(5, snapshotIconResData)
                snapshotIconRes = ViewDataBinding.safeUnbox(snapshotIconResData?.value)
            }
            if (dirtyFlags and 0x30040L != 0L) {
                val fullscreenIconResData = viewModel?.fullscreenIconRes
                updateLiveDataRegistration(6, fullscreenIconResData)
                fullscreenIconRes = ViewDataBinding.safeUnbox(fullscreenIconResData?.value)
            }
            if (dirtyFlags and 0x30400L != 0L) {
                val talkSelectedData = viewModel?.talkSelected
                updateLiveDataRegistration(10, talkSelectedData)
                talkSelected = ViewDataBinding.safeUnbox(talkSelectedData?.value)
            }
            val recordControlsFlags = dirtyFlags and 0x30800L
            if (recordControlsFlags != 0L) {
                val recordControlsData = viewModel?.recordControlsVisible
                updateLiveDataRegistration(11, recordControlsData)
                val recordControlsVisible = ViewDataBinding.safeUnbox(recordControlsData?.value)
                if (recordControlsFlags != 0L) {
                    // One boolean gives two opposite visibilities: the record controls show when
                    // talk is hidden, and the reverse.
                    dirtyFlags = if (recordControlsVisible) {
                        dirtyFlags or 0x20000000L or 0x200000000L
                    } else {
                        dirtyFlags or 0x10000000L or 0x100000000L
                    }
                }
                recordControlsVisibility = if (recordControlsVisible) View.VISIBLE else View.GONE
                talkVisibility = if (recordControlsVisible) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x31000L != 0L) {
                val playIconResData = viewModel?.playIconRes
                updateLiveDataRegistration(12, playIconResData)
                playIconRes = ViewDataBinding.safeUnbox(playIconResData?.value)
            }
            if (dirtyFlags and 0x34000L != 0L) {
                val soundSelectedData = viewModel?.soundSelected
                updateLiveDataRegistration(14, soundSelectedData)
                soundSelected = ViewDataBinding.safeUnbox(soundSelectedData?.value)
            }
            val functionBarFlags = dirtyFlags and 0x38000L
            if (functionBarFlags != 0L) {
                val functionBarData = viewModel?.functionBarVisible
                updateLiveDataRegistration(15, functionBarData)
                val functionBarVisible = ViewDataBinding.safeUnbox(functionBarData?.value)
                if (functionBarFlags != 0L) {
                    // Visibility is VISIBLE only when the value is true. A null view model or
                    // value therefore hides rootLayout3.
                    dirtyFlags = dirtyFlags or (if (functionBarVisible) 0x800000L else 0x400000L)
                }
                functionBarVisibility = if (!functionBarVisible) View.GONE else View.VISIBLE
            }
        }
        var playerUsable = false
        // Playable is read only when ready was true in this pass. If ready was false or not
        // re-read, playerUsable stays false.
        if (dirtyFlags and 0x80000000L != 0L) {
            val playableData = playerState?.playable
            updateLiveDataRegistration(9, playableData)
            playerUsable = ViewDataBinding.safeUnbox(playableData?.value)
        }
        // the play, snapshot and sound buttons need a ready and playable player
        var controlsEnabled = false
        // Result: controlsEnabled = ready and playable. For example, ready true and playable false
        // disables play, snapshot and sound.
        val controlsFlags = dirtyFlags and 0x32380L
        if (controlsFlags != 0L) {
            if (!playerReady) {
                playerUsable = false
            }
            if (controlsFlags != 0L) {
                // Bit 0x80000 records that the player is usable, and it gates reading talkBlocked
                // below.
                dirtyFlags = dirtyFlags or (if (playerUsable) 0x80000L else 0x40000L)
            }
            if (dirtyFlags and 0x32300L != 0L) {
                dirtyFlags = dirtyFlags or (if (playerUsable) 0x8000000L else 0x4000000L)
            }
            // The button mask 0x32300 leaves out talkBlocked (0x80), so a talkBlocked change alone
            // does not touch these three buttons.
            controlsEnabled = if (dirtyFlags and 0x32300L != 0L) playerUsable else false
        } else {
            // No player-related bit is dirty, so no enabled state is written and this value goes
            // unused.
            playerUsable = false
        }
        var talkEnabled = false
        // talkBlocked is observed only while the player is usable. When it is not, talkEnabled
        // stays false.
        if (dirtyFlags and 0x80000L != 0L) {
            val talkBlockedData = viewModel?.talkBlocked
            updateLiveDataRegistration(7, talkBlockedData)
            talkEnabled = !ViewDataBinding.safeUnbox(talkBlockedData?.value)
        }
        // Result: talkEnabled = ready and playable and not talkBlocked. For example, ready true,
        // playable true and talkBlocked true gives false.
        val talkFlags = dirtyFlags and 0x32380L
        if (talkFlags != 0L) {
            if (!playerUsable) {
                talkEnabled = false
            }
            if (talkFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (talkEnabled) 0x200000L else 0x100000L)
            }
        } else {
            talkEnabled = false
        }
        if (dirtyFlags and 0x30008L != 0L) {
            // rootLayout is GONE when controlsHidden is true. A null value counts as false and
            // shows it.
            this.rootLayout.setVisibility(rootLayoutVisibility)
        }
        if (dirtyFlags and 0x32300L != 0L) {
            this.playButton.setEnabled(controlsEnabled)
            this.snapshotButton.setEnabled(controlsEnabled)
            this.soundButton.setEnabled(controlsEnabled)
        }
        // Only a full invalidation attaches these listeners. Setting a new view model does not,
        // because each click reads playbackViewModel at that moment.
        if (dirtyFlags and 0x20000L != 0L) {
            this.playButton.setOnClickListener(playClickListener)
            this.snapshotButton.setOnClickListener(snapshotClickListener)
            this.soundButton.setOnClickListener(soundClickListener)
            this.talkButton.setOnClickListener(talkClickListener)
            this.fullscreenButton.setOnClickListener(fullscreenClickListener)
        }
        if (dirtyFlags and 0x31000L != 0L) {
            ImageBindings.setImageSrc(this.playButton, playIconRes)
        }
        if (dirtyFlags and 0x30020L != 0L) {
            ImageBindings.setImageSrc(this.snapshotButton, snapshotIconRes)
        }
        if (dirtyFlags and 0x30000L != 0L) {
            // Attaches the shared ClickListener whose value was just set to the current view
            // model, or clears it when there is none.
            this.recordButton.setOnClickListener(recordListener)
        }
        if (dirtyFlags and 0x30010L != 0L) {
            this.recordButton.setSelected(recordSelected)
        }
        // Fullscreen and the time label follow the record button's visibility, and talk gets the
        // opposite.
        if (dirtyFlags and 0x30800L != 0L) {
            this.recordButton.setVisibility(recordControlsVisibility)
            this.talkButton.setVisibility(talkVisibility)
            this.fullscreenButton.setVisibility(recordControlsVisibility)
            this.timeView.setVisibility(recordControlsVisibility)
        }
        if (dirtyFlags and 0x30002L != 0L) {
            ImageBindings.setImageSrc(this.recordButton, recordIconRes)
        }
        if (dirtyFlags and 0x34000L != 0L) {
            this.soundButton.setSelected(soundSelected)
        }
        if (dirtyFlags and 0x30004L != 0L) {
            ImageBindings.setImageSrc(this.soundButton, soundIconRes)
        }
        if (dirtyFlags and 0x32380L != 0L) {
            this.talkButton.setEnabled(talkEnabled)
        }
        if (dirtyFlags and 0x30400L != 0L) {
            this.talkButton.setSelected(talkSelected)
        }
        if (dirtyFlags and 0x30001L != 0L) {
            ImageBindings.setImageSrc(this.talkButton, talkIconRes)
        }
        if (dirtyFlags and 0x30040L != 0L) {
            ImageBindings.setImageSrc(this.fullscreenButton, fullscreenIconRes)
        }
        if (dirtyFlags and 0x38000L != 0L) {
            // rootLayout3 is the layout held in bindings slot 0.
            this.rootLayout3.setVisibility(functionBarVisibility)
        }
    }

    companion object {

        /**
         * Passed to mapBindings so views that have ids but no bindings still get a slot in the
         * bindings array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
                .apply {
                    // Slot 9 is past the eight views handed to the base class and rootLayout3 in
                    // slot 0, so the guideline is mapped but never bound.
                    this.put(R.id.guideline, 9)
                }
        }
    }

    /**
     * Handles the record button. executeBindings sets value to the current view model before
     * attaching the listener.
     */
    class ClickListener : View.OnClickListener {
        @JvmField
        var value: BasePlaybackViewModel? = null

        override fun onClick(view: View) {
            // The !! throws if the listener is clicked before executeBindings has set a view
            // model.
            val value = this.value!!
            // Events are posted only when canOperate allows it. markOperating runs first, and each
            // click posts a new ValueHolder, so observers see a distinct event object every time.
            if (value.canOperate()) {
                value.markOperating()
                value.recordClickEvent.value = ValueHolder(Unit)
            }
        }
    }
}

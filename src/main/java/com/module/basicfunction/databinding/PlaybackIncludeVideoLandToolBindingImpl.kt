/*
 * Binds a landscape playback tool bar's views to two view models. Icons, selected and enabled
 * states, visibility and one text come from LiveData, and taps are sent back as view model calls.
 * Setting either view model, or a change in any registered LiveData, sets bits in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those bits, re-registers and reads
 * only the LiveData whose masks the bits touch, and updates only the views whose masks are hit.
 * Every tap goes through an IndexClickListener to onItemSelected, where the listener's index picks
 * the action.
 */
package com.module.basicfunction.databinding

import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import clicks.IndexClickListener
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BasePlaybackViewModel
import com.module.basicfunction.R
import com.obrora.uikit.pressed.PressedImageView
import app.playback2.ImageBindings
import app.playback2.PlaybackFilesProvider
import app.playback2.PlaybackPathListener
import app.playback2.PlaybackResetAction
import app.playback2.PlaybackToggleListener
import player.BasePlayer
import app.video.RecordUtil
import app.device.state2.PlayerState

public class PlaybackIncludeVideoLandToolBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, map: Array<Any?>) : PlaybackIncludeVideoLandToolBinding(bindingComponent, view, map[7] as ConstraintLayout?, map[1] as ConstraintLayout?, map[11] as PressedImageView?, map[10] as PressedImageView?, map[15] as LinearLayout?, map[9] as PressedImageView?, map[5] as PressedImageView?, map[14] as PressedImageView?, map[3] as PressedImageView?, map[12] as PressedImageView?, map[6] as PressedImageView?, map[4] as PressedImageView?, map[13] as PressedImageView?, map[2] as PressedImageView?, map[8] as PressedImageView?), IndexClickListener.IndexCallback
 {
    // mapBindings walks the inflated tree and fills a 20-slot array: tagged views go to their
    // binding index, and the two guideline ids from sViewsWithIds go to slots 18 and 19. The
    // private constructor then reads the views out of those slots.
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, sViewsWithIds))

    // Bits 0 to 19 match the LiveData registration slots handled in onFieldChange. Bit 20
    // (0x100000) marks the activity view model, bit 21 (0x200000) the playback view model, and bit
    // 22 (0x400000) a full invalidate. Every mask in executeBindings contains bit 22. Higher bits
    // are set only inside executeBindings to record which branch was taken. The starting -1 is
    // overwritten by invalidateAll in init. Every read and write happens under synchronized(this).
    @JvmField
    var mDirtyFlags: Long = -1L

    // The view models live in the base binding's @Bindable fields.
    private var actViewModel: BaseActViewModel?
        @JvmName("currentActViewModel") get() = mActViewModel
        // The JvmName renames are required because the private property's default JVM accessors
        // would have the same signatures as the setActViewModel and getActViewModel members
        // inherited from the base binding.
        @JvmName("storeActViewModel") set(value) { mActViewModel = value }
    // This value is read once per executeBindings and once per tap, so a view model set between
    // frames takes effect at the next rebind.
    private var playbackViewModel: BasePlaybackViewModel?
        @JvmName("currentPlaybackViewModel") get() = mPlaybackViewModel
        @JvmName("storePlaybackViewModel") set(value) { mPlaybackViewModel = value }

    // Slot 0 of the binding array; its visibility follows the playback view model's toolVisible
    // LiveData.
    @JvmField
    val rootLayout4: ConstraintLayout

    // Slot 16; its image resource follows timeLineIcon.
    @JvmField
    val pressedImage: PressedImageView

    // Slot 17; its text follows timeLineText and may be set to null.
    @JvmField
    val titleText: TextView

    // Each listener carries only an index, and onItemSelected chooses the action from that index,
    // not from the field name. For example, stopButton receives playClickListener, whose index 9
    // stops the player.
    @JvmField
    val backClickListener: IndexClickListener?
    @JvmField
    val timeLineClickListener: IndexClickListener?
    @JvmField
    val pauseClickListener: IndexClickListener?
    @JvmField
    val rewindClickListener: IndexClickListener?
    @JvmField
    val stopClickListener: IndexClickListener?
    @JvmField
    val forwardClickListener: IndexClickListener?
    @JvmField
    val speedClickListener: IndexClickListener?
    @JvmField
    val nextClickListener: IndexClickListener?
    @JvmField
    val playClickListener: IndexClickListener?
    @JvmField
    val prevClickListener: IndexClickListener?
    @JvmField
    val fullscreenClickListener: IndexClickListener?
    @JvmField
    val lockClickListener: IndexClickListener?
    @JvmField
    val screenshotClickListener: IndexClickListener?

    init {
        // These setTag(null) calls clear the layout tags that mapBindings used to find the views,
        // so they don't stay on the views after binding.
        expandedToolLayout.setTag(null)
        compactToolLayout.setTag(null)
        stopButton.setTag(null)
        recordButton.setTag(null)
        timeLineLayout.setTag(null)
        snapshotButton.setTag(null)
        fullScreenButton.setTag(null)
        expandedFullScreenButton.setTag(null)
        soundButton.setTag(null)
        expandedSoundButton.setTag(null)
        speedButton.setTag(null)
        playPauseButton.setTag(null)
        expandedPlayPauseButton.setTag(null)
        rewindButton.setTag(null)
        expandedRewindButton.setTag(null)
        rootLayout4 = map[0] as ConstraintLayout
        rootLayout4.setTag(null)
        pressedImage = map[16] as PressedImageView
        pressedImage.setTag(null)
        titleText = map[17] as TextView
        titleText.setTag(null)
        // Tags the root with this binding so the data binding library can find the binding from
        // the root view later.
        setRootTag(view)
        // The listeners are created after the views are mapped but before the first bind, because
        // executeBindings attaches them under the full-invalidate bit.
        backClickListener = IndexClickListener(this, 1)
        timeLineClickListener = IndexClickListener(this, 13)
        pauseClickListener = IndexClickListener(this, 4)
        rewindClickListener = IndexClickListener(this, 2)
        stopClickListener = IndexClickListener(this, 6)
        forwardClickListener = IndexClickListener(this, 5)
        speedClickListener = IndexClickListener(this, 11)
        nextClickListener = IndexClickListener(this, 12)
        playClickListener = IndexClickListener(this, 9)
        prevClickListener = IndexClickListener(this, 10)
        fullscreenClickListener = IndexClickListener(this, 7)
        lockClickListener = IndexClickListener(this, 3)
        screenshotClickListener = IndexClickListener(this, 8)
        // Replaces the starting -1 with bit 22 and schedules the first executeBindings.
        invalidateAll()
    }

    // Stays true from construction until the first executeBindings clears the flags, and again
    // after any setter or LiveData change.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                return mDirtyFlags != (0).toLong()
            }
    }

    // Assigns the flags instead of OR-ing them in, which loses nothing: bit 22 appears in every
    // mask, so every view is recomputed and every click listener is reattached.
    override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x400000L
        }
        requestRebind()
    }

    // The ids 2 and 14 match the ones passed to notifyPropertyChanged below. An unknown id returns
    // false and changes nothing, and a value of the wrong type fails the cast with a
    // ClassCastException.
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true;
        when(variableId) {
            2 -> {
                setActViewModel(variable as BaseActViewModel?)
            }
            14 -> {
                setPlaybackViewModel(variable as BasePlaybackViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet;
    }

    // The value is stored before the bit is set so the scheduled rebind reads the new model. Bit
    // 20 takes part only in the masks built on the player state (0x700d42, 0x500440, 0x500442,
    // 0x500c42, 0x700542), so icons from the playback view model are not re-read.
    public override fun setActViewModel(actViewModel: BaseActViewModel?) {
        this.actViewModel = actViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    // Bit 21 hits every mask that starts with 0x6 or 0x7. It misses 0x500440, 0x500442 and
    // 0x500c42, so the stop, snapshot, full screen, sound, compact play/pause and record enabled
    // states are not reapplied by this setter alone.
    public override fun setPlaybackViewModel(playbackViewModel: BasePlaybackViewModel?) {
        this.playbackViewModel = playbackViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200000L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    // fieldId 0 is the whole-object change that a LiveData registration reports. Any other field
    // id is ignored and returns false, so no rebind is requested. Slot 6 maps to bit 0x40, which
    // re-reads the player state and, through it, the ready, playing and recording LiveData.
    fun onChangePlayerState(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }
    // Bit 0x800 is in mask 0x500c42, so a change in recording re-derives only the record button's
    // enabled state.
    fun onChangeStateRecording(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }
    // Bit 2 re-runs the playing-based branches that set enabled states for the rewind, record and
    // compact controls.
    fun onChangeStatePlaying(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }
    // Bit 0x400 is in mask 0x500440, so a change in ready re-applies the stop and expanded
    // play/pause enabled states, and through the playing chain the others as well.
    fun onChangeStateReady(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }
    fun onChangeSnapshotIcon(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    fun onChangeSpeedIcon(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false
    }
    fun onChangeExpanded(fieldId: Int) : Boolean {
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
    // Bit 0x80000 re-reads toolVisible and re-applies the root layout's visibility.
    fun onChangeToolVisible(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000L
                }
                return true
            }
        }
        return false
    }
    fun onChangeRewindDisabled(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }
    fun onChangeFullScreenIcon(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
                }
                return true
            }
        }
        return false
    }
    fun onChangeSoundIcon(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    // localFieldId is the slot given to updateLiveDataRegistration, and each case sets that slot's
    // bit. For example, when the ready LiveData changes, the call is onFieldChange(10, data, 0).
    // That sets 0x400, and a true result makes the base class request a rebind. Slot 0 (stopIcon,
    // bit 1) is handled inline. An unknown slot returns false.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
        0 -> {
            var changed = false
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                    changed = true
                }
            }
            return changed
        }
        1 -> {
            return onChangeStatePlaying(fieldId)
        }
        2 -> {
            return onChangeRewindIcon(fieldId)
        }
        3 -> {
            return onChangePlayPauseIcon(fieldId)
        }
        4 -> {
            return onChangeExpanded(fieldId)
        }
        5 -> {
            return onChangeSnapshotIcon(fieldId)
        }
        6 -> {
            return onChangePlayerState(fieldId)
        }
        7 -> {
            return onChangeSoundIcon(fieldId)
        }
        8 -> {
            return onChangeRewindDisabled(fieldId)
        }
        9 -> {
            return onChangePlayPauseSelected(fieldId)
        }
        10 -> {
            return onChangeStateReady(fieldId)
        }
        11 -> {
            return onChangeStateRecording(fieldId)
        }
        12 -> {
            return onChangeSpeedIcon(fieldId)
        }
        13 -> {
            return onChangeTimeLineIcon(fieldId)
        }
        14 -> {
            return onChangeRecordIcon(fieldId)
        }
        15 -> {
            return onChangeRewindSelected(fieldId)
        }
        16 -> {
            return onChangeRecordSelected(fieldId)
        }
        17 -> {
            return onChangeFullScreenIcon(fieldId)
        }
        18 -> {
            return onChangeTimeLineText(fieldId)
        }
        19 -> {
            return onChangeToolVisible(fieldId)
        }
        }
        return false
    }

    // Slot 9 maps to bit 0x200, which re-applies the selected state on both play/pause buttons.
    fun onChangePlayPauseSelected(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }
    fun onChangePlayPauseIcon(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
                return true
            }
        }
        return false
    }
    fun onChangeRecordSelected(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
                }
                return true
            }
        }
        return false
    }
    // Slot 14 maps to bit 0x4000, which re-reads recordIcon for the record button.
    fun onChangeRecordIcon(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
                }
                return true
            }
        }
        return false
    }
    fun onChangeRewindSelected(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
                }
                return true
            }
        }
        return false
    }
    fun onChangeRewindIcon(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                return true
            }
        }
        return false
    }
    fun onChangeTimeLineIcon(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
        }
        return false
    }
    // Slot 18 maps to bit 0x40000, which re-reads timeLineText into titleText.
    fun onChangeTimeLineText(fieldId: Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings(): Unit {
        // The flags are copied and zeroed in one locked step, so a change that arrives while
        // binding sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val actViewModel = this.actViewModel
        val playbackViewModel = this.playbackViewModel

        var playerStateValue : PlayerState? = null
        var stateReady : Boolean = false
        var readyEnabled : Boolean = false
        // This block runs for any bit that affects the player-state chain. It fetches the player
        // state, then its ready LiveData, and registers both. Re-registering moves each slot's
        // observer to the current object when either model or state has changed.
        if ((dirtyFlags and 0x700d42L) != 0L) {
            val playerStateData : LiveData<*>? = actViewModel?.playerState()
            updateLiveDataRegistration(6, playerStateData)
            // A null view model, null LiveData or null value leaves playerStateValue null. ready
            // is then null, and safeUnbox turns it into false, so every state-derived control ends
            // up disabled.
            playerStateValue = playerStateData?.value as PlayerState?
            val readyData : LiveData<*>? = playerStateValue?.ready()
            updateLiveDataRegistration(10, readyData)
            stateReady = ViewDataBinding.safeUnbox(readyData?.value as Boolean?)
            if ((dirtyFlags and 0x500440L) != 0L) {
                dirtyFlags = dirtyFlags or (if (stateReady) 274877906944L else 137438953472L)
            }
            // Only the ready-true branch bit 0x40000000000 is read again, at the playing lookup
            // below. This is how playing is fetched and registered only while ready is true.
            if ((dirtyFlags and 0x700d42L) != 0L) {
                dirtyFlags = dirtyFlags or (if (stateReady) 0x40000000000L else 0x20000000000L)
            }
            if ((dirtyFlags and 0x500440L) != 0L) {
                readyEnabled = stateReady
            }
        }

        var compactLayoutVisibility : Int = 0
        var snapshotIconRes : Int = 0
        var expandedLayoutVisibility : Int = 0
        var timeLineIconRes : Int = 0
        var timeLineTextValue : String? = null
        var stopIconRes : Int = 0
        var recordSelectedValue : Boolean = false
        var fullScreenIconRes : Int = 0
        var rootVisibility : Int = 0
        var recordIconRes : Int = 0
        var speedIconRes : Int = 0
        var soundIconRes : Int = 0
        var playPauseSelectedValue : Boolean = false
        var playPauseIconRes : Int = 0
        var rewindSelectedValue : Boolean = false
        var rewindIconRes : Int = 0
        // This block runs for any bit tied to the playback view model. Each inner block
        // re-registers and reads one LiveData only when its own bit, bit 21 or bit 22 is set.
        if ((dirtyFlags and 0x6ff2bdL) != 0L) {
            if ((dirtyFlags and 0x600001L) != 0L) {
                // The object registered here is the value read from stopIcon, cast to
                // MutableLiveData, not stopIcon itself. Change notifications for slot 0 therefore
                // come from that inner LiveData. The same pattern is used for the snapshot, speed,
                // timeline icon and timeline text slots.
                val stopIconData : LiveData<*>? = if (playbackViewModel != null) playbackViewModel.stopIcon.value as MutableLiveData<*>? else null
                updateLiveDataRegistration(0, stopIconData)
                stopIconRes = ViewDataBinding.safeUnbox(stopIconData?.value as Int?)
            }
            if ((dirtyFlags and 0x600004L) != 0L) {
                val rewindIconData : LiveData<*>? = playbackViewModel?.rewindIcon()
                updateLiveDataRegistration(2, rewindIconData)
                rewindIconRes = ViewDataBinding.safeUnbox(rewindIconData?.value as Int?)
            }
            if ((dirtyFlags and 0x600008L) != 0L) {
                val playPauseIconData : LiveData<*>? = playbackViewModel?.playPauseIcon()
                updateLiveDataRegistration(3, playPauseIconData)
                playPauseIconRes = ViewDataBinding.safeUnbox(playPauseIconData?.value as Int?)
            }
            val expandedFlags = dirtyFlags and 0x600010L
            if (expandedFlags != 0L) {
                val expandedData : LiveData<*>? = playbackViewModel?.expanded()
                updateLiveDataRegistration(4, expandedData)
                // A null or missing expanded value becomes false, so the compact layout shows and
                // the expanded layout is GONE. Exactly one of the two layouts is visible after
                // each bind.
                val expanded = ViewDataBinding.safeUnbox(expandedData?.value as Boolean?)
                if (expandedFlags != 0L) {
                    dirtyFlags = if (expanded) {
                        dirtyFlags or 0x100000000L or 68719476736L
                    } else {
                        dirtyFlags or 0x80000000L or 34359738368L
                    }
                }
                expandedLayoutVisibility = if (expanded) View.VISIBLE else View.GONE
                compactLayoutVisibility = if (expanded) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x600020L) != 0L) {
                val snapshotIconData : LiveData<*>? = if (playbackViewModel != null) playbackViewModel.snapshotIcon.value as MutableLiveData<*>? else null
                updateLiveDataRegistration(5, snapshotIconData)
                snapshotIconRes = ViewDataBinding.safeUnbox(snapshotIconData?.value as Int?)
            }
            if ((dirtyFlags and 0x600080L) != 0L) {
                // soundIcon is registered directly as a LiveData, unlike the icons read through
                // .value.
                val soundIconData : LiveData<*>? = if (playbackViewModel != null) playbackViewModel.soundIcon else null
                updateLiveDataRegistration(7, soundIconData)
                soundIconRes = ViewDataBinding.safeUnbox(soundIconData?.value as Int?)
            }
            if ((dirtyFlags and 0x600200L) != 0L) {
                val playPauseSelectedData : LiveData<*>? = playbackViewModel?.playPauseSelected()
                updateLiveDataRegistration(9, playPauseSelectedData)
                playPauseSelectedValue = ViewDataBinding.safeUnbox(playPauseSelectedData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x601000L) != 0L) {
                val speedIconData : LiveData<*>? = if (playbackViewModel != null) playbackViewModel.speedIcon.value as MutableLiveData<*>? else null
                updateLiveDataRegistration(12, speedIconData)
                speedIconRes = ViewDataBinding.safeUnbox(speedIconData?.value as Int?)
            }
            if ((dirtyFlags and 0x602000L) != 0L) {
                val timeLineIconData : LiveData<*>? = if (playbackViewModel != null) playbackViewModel.timeLineIcon.value as MutableLiveData<*>? else null
                updateLiveDataRegistration(13, timeLineIconData)
                timeLineIconRes = ViewDataBinding.safeUnbox(timeLineIconData?.value as Int?)
            }
            if ((dirtyFlags and 0x604000L) != 0L) {
                val recordIconData : LiveData<*>? = playbackViewModel?.recordIcon()
                updateLiveDataRegistration(14, recordIconData)
                recordIconRes = ViewDataBinding.safeUnbox(recordIconData?.value as Int?)
            }
            if ((dirtyFlags and 0x608000L) != 0L) {
                val rewindSelectedData : LiveData<*>? = playbackViewModel?.rewindSelected()
                updateLiveDataRegistration(15, rewindSelectedData)
                rewindSelectedValue = ViewDataBinding.safeUnbox(rewindSelectedData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x610000L) != 0L) {
                val recordSelectedData : LiveData<*>? = playbackViewModel?.recordSelected()
                updateLiveDataRegistration(16, recordSelectedData)
                recordSelectedValue = ViewDataBinding.safeUnbox(recordSelectedData?.value as Boolean?)
            }
            if ((dirtyFlags and 0x620000L) != 0L) {
                val fullScreenIconData : LiveData<*>? = playbackViewModel?.fullScreenIcon()
                updateLiveDataRegistration(17, fullScreenIconData)
                fullScreenIconRes = ViewDataBinding.safeUnbox(fullScreenIconData?.value as Int?)
            }
            if ((dirtyFlags and 0x640000L) != 0L) {
                val timeLineTextData : LiveData<*>? = if (playbackViewModel != null) playbackViewModel.timeLineText.value as MutableLiveData<*>? else null
                updateLiveDataRegistration(18, timeLineTextData)
                // No unboxing is done here, so a null timeline text passes through and is set as
                // null on titleText.
                timeLineTextValue = timeLineTextData?.value as String?
            }
            val toolVisibleFlags = dirtyFlags and 0x680000L
            if (toolVisibleFlags != 0L) {
                val toolVisibleData : LiveData<*>? = playbackViewModel?.toolVisible()
                updateLiveDataRegistration(19, toolVisibleData)
                // The value is inverted: a visible value of true keeps the root VISIBLE, while
                // false or null hides the whole tool bar with GONE.
                val toolHidden = !ViewDataBinding.safeUnbox(toolVisibleData?.value as Boolean?)
                if (toolVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (toolHidden) 16777216L else 8388608L)
                }
                rootVisibility = if (toolHidden) View.GONE else View.VISIBLE
            }
        }

        var statePlaying : Boolean = false
        // The bit is set only when ready was true in this pass. Otherwise playing is neither read
        // nor re-registered, and statePlaying stays false.
        if ((dirtyFlags and 0x40000000000L) != 0L) {
            val playingData : LiveData<*>? = playerStateValue?.playing()
            updateLiveDataRegistration(1, playingData)
            statePlaying = ViewDataBinding.safeUnbox(playingData?.value as Boolean?)
        }
        var controlsEnabled : Boolean = false
        if ((dirtyFlags and 0x700d42L) != 0L) {
            // statePlaying becomes ready AND playing. For example, with ready=false and a stale
            // playing=true, this line forces false, so the compact controls stay disabled.
            if (!stateReady) {
                statePlaying = false
            }
            if ((dirtyFlags and 0x700542L) != 0L) {
                dirtyFlags = dirtyFlags or (if (statePlaying) 0x10000000L else 0x8000000L)
            }
            // controlsEnabled simply mirrors statePlaying. It drives six buttons at the enable
            // step below.
            if ((dirtyFlags and 0x500442L) != 0L) {
                dirtyFlags = dirtyFlags or (if (statePlaying) 1073741824L else 536870912L)
            }
            if ((dirtyFlags and 0x500c42L) != 0L) {
                dirtyFlags = dirtyFlags or (if (statePlaying) 0x400000000L else 0x200000000L)
            }
            if ((dirtyFlags and 0x500442L) != 0L) {
                controlsEnabled = statePlaying
            }
        } else {
            statePlaying = false
        }

        var recordEnabled : Boolean = false
        // This bit is set only in the statePlaying-true branch, so recording is read only while
        // playing. recordEnabled becomes true only when the player is not recording.
        if ((dirtyFlags and 0x400000000L) != 0L) {
            val recordingData : LiveData<*>? = playerStateValue?.recording()
            updateLiveDataRegistration(11, recordingData)
            recordEnabled = !ViewDataBinding.safeUnbox(recordingData?.value as Boolean?)
        }
        var rewindEnabled : Boolean = false
        // The rewindDisabled LiveData is likewise read only while playing, and its value is
        // inverted into rewindEnabled.
        if ((dirtyFlags and 0x10000000L) != 0L) {
            val rewindDisabledData : LiveData<*>? = playbackViewModel?.rewindDisabled()
            updateLiveDataRegistration(8, rewindDisabledData)
            rewindEnabled = !ViewDataBinding.safeUnbox(rewindDisabledData?.value as Boolean?)
        }
        // rewindEnabled ends as playing AND NOT rewindDisabled. For example, playing=true with
        // rewindDisabled=null gives safeUnbox false, which inverts to true, so both rewind buttons
        // are enabled.
        val rewindFlags = dirtyFlags and 0x700542L
        if (rewindFlags != 0L) {
            if (!statePlaying) {
                rewindEnabled = false
            }
            if (rewindFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (rewindEnabled) 67108864L else 33554432L)
            }
        } else {
            rewindEnabled = false
        }
        // recordEnabled ends as ready AND playing AND NOT recording. The else branches reset a
        // value that is only applied under the same mask.
        val recordFlags = dirtyFlags and 0x500c42L
        if (recordFlags != 0L) {
            if (!statePlaying) {
                recordEnabled = false
            }
            if (recordFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (recordEnabled) 1099511627776L else 549755813888L)
            }
        } else {
            recordEnabled = false
        }

        if ((dirtyFlags and 0x600010L) != 0L) {
            expandedToolLayout.setVisibility(expandedLayoutVisibility)
            compactToolLayout.setVisibility(compactLayoutVisibility)
        }
        // These two buttons follow ready alone, not playing, so they stay usable while the player
        // is ready but paused.
        if ((0x500440L and dirtyFlags) != 0L) {
            stopButton.setEnabled(readyEnabled)
            expandedPlayPauseButton.setEnabled(readyEnabled)
        }
        // Listeners are attached only on a full invalidate, because their indices never change. A
        // new playback view model is picked up at tap time instead.
        if ((0x400000L and dirtyFlags) != 0L) {
            stopButton.setOnClickListener(playClickListener)
            recordButton.setOnClickListener(screenshotClickListener)
            timeLineLayout.setOnClickListener(timeLineClickListener)
            snapshotButton.setOnClickListener(fullscreenClickListener)
            fullScreenButton.setOnClickListener(pauseClickListener)
            expandedFullScreenButton.setOnClickListener(nextClickListener)
            soundButton.setOnClickListener(rewindClickListener)
            expandedSoundButton.setOnClickListener(prevClickListener)
            speedButton.setOnClickListener(forwardClickListener)
            playPauseButton.setOnClickListener(lockClickListener)
            expandedPlayPauseButton.setOnClickListener(speedClickListener)
            rewindButton.setOnClickListener(backClickListener)
            expandedRewindButton.setOnClickListener(stopClickListener)
        }
        if ((dirtyFlags and 0x600001L) != 0L) {
            // ImageBindings.setImageSrc receives the unboxed resource id. A missing value arrives
            // as 0.
            ImageBindings.setImageSrc(stopButton, stopIconRes)
        }
        if ((dirtyFlags and 0x500c42L) != 0L) {
            recordButton.setEnabled(recordEnabled)
        }
        if ((dirtyFlags and 0x610000L) != 0L) {
            recordButton.setSelected(recordSelectedValue)
        }
        if ((dirtyFlags and 0x604000L) != 0L) {
            ImageBindings.setImageSrc(recordButton, recordIconRes)
        }
        // All six buttons share one enabled value, so they are always enabled or disabled
        // together.
        if ((dirtyFlags and 0x500442L) != 0L) {
            snapshotButton.setEnabled(controlsEnabled)
            fullScreenButton.setEnabled(controlsEnabled)
            expandedFullScreenButton.setEnabled(controlsEnabled)
            soundButton.setEnabled(controlsEnabled)
            expandedSoundButton.setEnabled(controlsEnabled)
            playPauseButton.setEnabled(controlsEnabled)
        }
        if ((dirtyFlags and 0x600020L) != 0L) {
            ImageBindings.setImageSrc(snapshotButton, snapshotIconRes)
        }
        if ((dirtyFlags and 0x620000L) != 0L) {
            ImageBindings.setImageSrc(fullScreenButton, fullScreenIconRes)
            ImageBindings.setImageSrc(expandedFullScreenButton, fullScreenIconRes)
        }
        if ((dirtyFlags and 0x600080L) != 0L) {
            ImageBindings.setImageSrc(soundButton, soundIconRes)
            ImageBindings.setImageSrc(expandedSoundButton, soundIconRes)
        }
        if ((dirtyFlags and 0x601000L) != 0L) {
            ImageBindings.setImageSrc(speedButton, speedIconRes)
        }
        if ((dirtyFlags and 0x600200L) != 0L) {
            playPauseButton.setSelected(playPauseSelectedValue)
            expandedPlayPauseButton.setSelected(playPauseSelectedValue)
        }
        if ((dirtyFlags and 0x600008L) != 0L) {
            ImageBindings.setImageSrc(playPauseButton, playPauseIconRes)
            ImageBindings.setImageSrc(expandedPlayPauseButton, playPauseIconRes)
        }
        // Both rewind buttons share rewindEnabled, while their selected state and icon come from
        // separate masks below.
        if ((dirtyFlags and 0x700542L) != 0L) {
            rewindButton.setEnabled(rewindEnabled)
            expandedRewindButton.setEnabled(rewindEnabled)
        }
        if ((dirtyFlags and 0x608000L) != 0L) {
            rewindButton.setSelected(rewindSelectedValue)
            expandedRewindButton.setSelected(rewindSelectedValue)
        }
        if ((dirtyFlags and 0x600004L) != 0L) {
            ImageBindings.setImageSrc(rewindButton, rewindIconRes)
            ImageBindings.setImageSrc(expandedRewindButton, rewindIconRes)
        }
        // The root layout's visibility is applied after all child updates, under the toolVisible
        // mask only.
        if ((dirtyFlags and 0x680000L) != 0L) {
            rootLayout4.setVisibility(rootVisibility)
        }
        if ((dirtyFlags and 0x602000L) != 0L) {
            ImageBindings.setImageSrc(pressedImage, timeLineIconRes)
        }
        if ((dirtyFlags and 0x640000L) != 0L) {
            // The timeline text is set through the binding adapter, which accepts the null case
            // above.
            TextViewBindingAdapter.setText(titleText, timeLineTextValue)
        }
    }

    // Listener Stub Implementations
    public override fun onItemSelected(index : Int) {
        // localize variables for thread safety
        val playbackViewModel = this.playbackViewModel
         // Several indices share an action: 1 and 6 rewind, 2 and 10 toggle sound, 3 and 11 toggle
         // play/pause, and 4 and 12 toggle full screen. Every branch does nothing when no playback
         // view model is set, and an unlisted index is ignored.
         when(index) {
            1 -> {
                if (playbackViewModel != null) {
                    playbackViewModel.rewindTenSeconds()
                }
            }
            2 -> {
                if (playbackViewModel != null) {
                    playbackViewModel.toggleSound()
                }
            }
            3 -> {
                if (playbackViewModel != null) {
                    playbackViewModel.togglePlayPause(false)
                }
            }
            4 -> {
                if (playbackViewModel != null) {
                    playbackViewModel.updateFullScreenState()
                }
            }
            5 -> {
                if (playbackViewModel != null) {
                    playbackViewModel.switchPlaybackSpeed()
                }
            }
            6 -> {
                if (playbackViewModel != null) {
                    playbackViewModel.rewindTenSeconds()
                }
            }
            7 -> {
                if (playbackViewModel != null) {
                    playbackViewModel.captureSnapshot()
                }
            }
            8 -> {
                // Recording starts only when canRecord() allows it. prepareRecording runs before
                // the handler is given the player, the record parameters and four adapters that
                // each wrap this view model.
                if (playbackViewModel != null && playbackViewModel.canRecord()) {
                    playbackViewModel.prepareRecording()
                    RecordUtil.handlePlaybackRecord(playbackViewModel.player, playbackViewModel.recordParams, PlaybackFilesProvider(playbackViewModel), PlaybackToggleListener(playbackViewModel), PlaybackPathListener(playbackViewModel), PlaybackResetAction(playbackViewModel))
                    // The !! throws if the parent's player state holds no value at tap time. The
                    // same holds in the index 9 and 13 branches.
                    val value = playbackViewModel.parentViewModel().playerState().value!!
                    val recording = (value as PlayerState).recording()
                    val value1 = playbackViewModel.parentViewModel().playerState().value!!
                    // After the record handler returns, the requested recording value is copied
                    // into the recording LiveData. That LiveData feeds the record button's enabled
                    // state at the next bind.
                    recording.value = (value1 as PlayerState).recordingRequested().value
                }
            }
            9 -> {
                if (playbackViewModel != null) {
                    // stopped is set to true even when no player is running. The playing flag is
                    // cleared only after a running player is actually stopped.
                    val value = playbackViewModel.parentViewModel().playerState().value!!
                    (value as PlayerState).stopped().value = true
                    val player : BasePlayer? = playbackViewModel.player
                    // stop the running player and mark the state as no longer playing
                    if (player != null && player.running) {
                        player.stop()
                        val value1 = playbackViewModel.parentViewModel().playerState().value!!
                        (value1 as PlayerState).playing().value = false
                    }
                }
            }
            10 -> {
                if (playbackViewModel != null) {
                    playbackViewModel.toggleSound()
                }
            }
            11 -> {
                if (playbackViewModel != null) {
                    playbackViewModel.togglePlayPause(false)
                }
            }
            12 -> {
                if (playbackViewModel != null) {
                    playbackViewModel.updateFullScreenState()
                }
            }
            13 -> {
                if (playbackViewModel != null) {
                    // The player state's toString is logged before the timeline is requested
                    // through the parent view model's showTimeLine LiveData.
                    val message = "==========onClickShowTimeLine: " + playbackViewModel.parentViewModel().playerState().value.toString()
                    Log.d(playbackViewModel.tag, message)
                    playbackViewModel.parentViewModel().showTimeLine().value = true
                }
            }
            else -> {
            }
        }
    }
    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * These guideline ids have no binding expressions. Listing them lets mapBindings place
         * them at slots 18 and 19 of the 20-slot array.
         */
        init {
            sViewsWithIds.put(R.id.guideline, 18)
            sViewsWithIds.put(R.id.guideline_land, 19)
        }
    }
}

/*
 * Binds a playback control strip to a BaseVideoLineViewModel and to the PlayerState LiveData
 * reached through it. The strip has a container, a separator view and three text buttons for
 * download, record and snapshot. Each observed LiveData is registered in a numbered slot. When one
 * changes, its bit is ORed into dirtyFlags, and executeBindings later takes and clears those flags
 * under the lock and refreshes only the views whose inputs changed. The record and snapshot
 * buttons report clicks back through onItemSelected by index.
 */
package com.module.basicfunction.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.state2.PlayerState
import clicks.IndexClickListener
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.R
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import util.ThemeResources

/**
 * Implements IndexCallback so the two click listeners it creates can report their index back to
 * onItemSelected.
 */
class LayoutPlaybackCtrlBindingImpl: LayoutPlaybackCtrlBinding, IndexClickListener.IndexCallback {
    /**
     * Bit set of pending changes. Bits 0x1 to 0x40 match LiveData slots 0 to 6, 0x80 marks a new
     * view model and 0x100 a full invalidation; higher bits are only ever set on the local copy
     * inside executeBindings. The start value of -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x100.
     */
    var dirtyFlags: Long = -1L

    /**
     * Separator view taken from binding index 1; its visibility follows lineHidden.
     */
    val boundView: View
    /**
     * Listener for the record button, built with index 2; thirdTextListener uses index 1 for
     * snapshot. Both are attached only when bit 0x100 is set.
     */
    val secondTextListener: IndexClickListener?
    val thirdTextListener: IndexClickListener?

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    /**
     * Receives the views found by mapBindings with room for 5 entries; entry 1 is kept here as
     * boundView and the others go to the base binding.
     */
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(bindingComponent, root,
            bindings[0] as ConstraintLayout,
            bindings[2] as TextView,
            bindings[4] as TextView,
            bindings[3] as TextView
    ) {
        // Tags are cleared on each bound view before setRootTag links the root to this binding.
        container.tag = null
        boundView = bindings[1] as View
        boundView.tag = null
        firstText.tag = null
        secondText.tag = null
        thirdText.tag = null
        setRootTag(root)
        // The listeners take this object as callback, so they are created only after the
        // superclass constructor has run. invalidateAll comes last so the first rebind sees every
        // field set.
        secondTextListener = IndexClickListener(this, 2)
        thirdTextListener = IndexClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Maps a listener index to an action. Index 2 calls onRecordClick, index 1 sets the player
     * state's snapshot request to true, and any other index does nothing. Nothing happens while no
     * view model is set.
     */
    override fun onItemSelected(index: Int) {
        if (index != 1) {
            if (index == 2) {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onRecordClick()
                }
            }
        } else {
            val viewModel = viewModel
            if (viewModel != null) {
                // Requires playerState to hold a value: the !! throws if it is null, and the cast
                // expects a PlayerState.
                val value = viewModel.actViewModel.playerState.value
                (value!! as PlayerState).getSnapshotRequested().value = true
            }
        }
    }

    /**
     * Any set bit, including the initial -1 or the 0x100 from invalidateAll, means executeBindings
     * still has work to do.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (dirtyFlags != 0L) {
            return@synchronized true
        }
        return@synchronized false
    }

    /**
     * Replaces rather than ORs the flags. 0x100 is part of every input mask tested in
     * executeBindings, so this one bit forces every view to refresh.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Runs when a registered LiveData changes; fieldId is the slot given to
     * updateLiveDataRegistration. The slots are 0 snapshotEnabled, 1 playerState, 2 hideCtrl, 3
     * recording, 4 downloading, 5 playing and 6 lineHidden, and each slot sets bit 1 shl slot.
     * Only fieldId1 0 counts as a change. Any other value, or an unknown slot, returns false and
     * leaves the flags alone.
     */
    override fun onFieldChange(fieldId: Int, observable: Any?, fieldId1: Int): Boolean {
        when (fieldId) {
            0 -> {
                observable as MutableLiveData<*>?
                if (fieldId1 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                observable as MutableLiveData<*>?
                return onField1Changed(fieldId1)
            }
            2 -> {
                observable as MutableLiveData<*>?
                return onField2Changed(fieldId1)
            }
            3 -> {
                observable as MutableLiveData<*>?
                return onField3Changed(fieldId1)
            }
            4 -> {
                observable as MutableLiveData<*>?
                return onField4Changed(fieldId1)
            }
            5 -> {
                observable as MutableLiveData<*>?
                return onField5Changed(fieldId1)
            }
            6 -> {
                observable as MutableLiveData<*>?
                return onField6Changed(fieldId1)
            }
        }
        return false
    }

    /**
     * Slot 1 (playerState) sets 0x2, which lies in every mask for the three buttons. The following
     * handlers repeat this pattern for bits 0x4 to 0x40.
     */
    fun onField1Changed(fieldId: Int): Boolean {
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

    fun onField2Changed(fieldId: Int): Boolean {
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

    /**
     * Slot 3 (recording) sets 0x8, which falls in 0x1ab, the mask that refreshes the record
     * button.
     */
    fun onField3Changed(fieldId: Int): Boolean {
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

    /**
     * Slot 4 (downloading) sets 0x10, which is in 0x1b2, so a change redraws the download button
     * but leaves record and snapshot alone.
     */
    fun onField4Changed(fieldId: Int): Boolean {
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

    fun onField5Changed(fieldId: Int): Boolean {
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

    /**
     * Slot 6 (lineHidden) sets 0x40, which only feeds the separator mask 0x1c0.
     */
    fun onField6Changed(fieldId: Int): Boolean {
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

    /**
     * Only variable id 15 is accepted, as the view model; other ids return false. A value of
     * another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            15 -> setViewModel(variable as BaseVideoLineViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x80 is in every input mask, so a new view model refreshes all views and re-registers
     * every LiveData against it.
     */
    override fun setViewModel(viewModel:BaseVideoLineViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }


    /**
     * Copies and clears dirtyFlags under the lock, so changes that arrive during the pass set
     * fresh bits for the next one. Values are computed first, and extra branch bits are ORed into
     * the local copy to record which derived values are needed. Only the views whose masks match
     * are then written.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = viewModel
        val ctrlVisibility: Int
        var lineVisibility: Int
        val playerState: PlayerState?
        val playing: Boolean
        val downloadEnabled: Boolean
        // 0x1ff covers all nine input bits. With none of them set, every computed value falls back
        // to 0 or false.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            // 0x184 means a full invalidation, a new view model or the hideCtrl slot.
            val hideCtrlFlags = dirtyFlags and 0x184L
            lineVisibility = View.GONE
            if (hideCtrlFlags != 0L) {
                val hideCtrlLive: LiveData<*>? = if (viewModel != null) viewModel.hideCtrlLazy.value as MutableLiveData<*> else null
                updateLiveDataRegistration(2, hideCtrlLive)
                val hideCtrl = ViewDataBinding.safeUnbox(if (hideCtrlLive != null) hideCtrlLive.value as Boolean? else null)
                if (hideCtrlFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hideCtrl) 0x10000000L else 0x8000000L
                }
                // Example: hideCtrl true hides the container with GONE. A null LiveData or a null
                // value unboxes to false, which gives VISIBLE.
                ctrlVisibility = if (hideCtrl) View.GONE else View.VISIBLE
            } else {
                ctrlVisibility = 0
            }
            // 0x1c0 means a full invalidation, a new view model or the lineHidden slot. The
            // separator starts GONE and becomes VISIBLE only when lineHidden unboxes to false,
            // which includes null.
            val lineHiddenFlags = dirtyFlags and 0x1c0L
            if (lineHiddenFlags != 0L) {
                val lineHiddenLive: LiveData<*>? = if (viewModel != null) viewModel.getLineHidden() else null
                updateLiveDataRegistration(6, lineHiddenLive)
                val lineHidden = ViewDataBinding.safeUnbox(if (lineHiddenLive != null) lineHiddenLive.value as Boolean? else null)
                if (lineHiddenFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (lineHidden) 0x40000L else 0x20000L
                }
                if (!lineHidden) {
                    lineVisibility = View.VISIBLE
                }
            } else {
                lineVisibility = 0
            }
            // Reads playerState and its playing flag whenever any input of the three buttons
            // changed. Registering slots 1 and 5 here means a new PlayerState object moves the
            // playing observation to that object.
            if ((dirtyFlags and 0x1bbL) != 0L) {
                val actViewModel: BaseActViewModel? = if (viewModel != null) viewModel.actViewModel else null
                val playerStateLive: LiveData<*>? = if (actViewModel != null) actViewModel.playerState else null
                updateLiveDataRegistration(1, playerStateLive)
                playerState = if (playerStateLive != null) playerStateLive.value as PlayerState? else null
                val playingLive: LiveData<*>? = if (playerState != null) playerState.playing else null
                updateLiveDataRegistration(5, playingLive)
                playing = ViewDataBinding.safeUnbox(if (playingLive != null) playingLive.value as Boolean? else null)
                // Playing sets 0x1000 and 0x400000, which later cause downloading to be read. Not
                // playing sets 0x200000, which later resolves tickOffColor.
                if ((dirtyFlags and 0x1b2L) != 0L) {
                    if (playing) {
                        dirtyFlags = dirtyFlags or 0x1000L or 0x400000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L or 0x200000L
                    }
                }
                if ((dirtyFlags and 0x1a2L) != 0L) {
                    dirtyFlags = dirtyFlags or if (playing) 0x100000L else 0x80000L
                }
                // 0x4000000 is set only while playing, so snapshotEnabled is read and observed in
                // slot 0 only then.
                if ((dirtyFlags and 0x1abL) != 0L) {
                    if (playing) {
                        dirtyFlags = dirtyFlags or 0x4000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    }
                }
                // The download button is enabled exactly when playing is true.
                downloadEnabled = if ((dirtyFlags and 0x1a2L) != 0L) playing else false
            } else {
                playing = false
                downloadEnabled = false
                playerState = null
            }
        } else {
            ctrlVisibility = 0
            lineVisibility = 0
            playing = false
            downloadEnabled = false
            playerState = null
        }

        var snapshotEnabled: Boolean
        if ((dirtyFlags and 0x4000000L) != 0L) {
            val snapshotEnabledLive: LiveData<*>? = if (playerState != null) playerState.getSnapshotEnabled() else null
            updateLiveDataRegistration(0, snapshotEnabledLive)
            snapshotEnabled = ViewDataBinding.safeUnbox(if (snapshotEnabledLive != null) snapshotEnabledLive.value as Boolean? else null)
        } else {
            snapshotEnabled = false
        }

        val downloading: Boolean
        var downloadDrawable: Drawable?
        if ((dirtyFlags and 0x401000L) != 0L) {
            val downloadingLive: LiveData<*>? = if (playerState != null) playerState.getDownloading() else null
            updateLiveDataRegistration(4, downloadingLive)
            downloading = ViewDataBinding.safeUnbox(if (downloadingLive != null) downloadingLive.value as Boolean? else null)
            if ((dirtyFlags and 0x1000L) != 0L) {
                dirtyFlags = dirtyFlags or if (downloading) 0x10000L else 0x8000L
            }
            if ((dirtyFlags and 0x400000L) != 0L) {
                dirtyFlags = dirtyFlags or if (downloading) 0x1000000000L else 0x800000000L
            }
            if ((dirtyFlags and 0x1000L) != 0L) {
                downloadDrawable = AppCompatResources.getDrawable(firstText.context,
                        if (downloading) R.drawable.ic_skin_ctrl_download_on else R.drawable.ic_skin_ctrl_download)
            } else {
                downloadDrawable = null
            }
        } else {
            downloading = false
            downloadDrawable = null
        }

        var tickOffColor: Int
        if ((dirtyFlags and 0x200000L) != 0L) {
            tickOffColor = ThemeResources.resolveColor(root.context, R.attr.app_skin_playback_timeline_tick_off_color)
        } else {
            tickOffColor = 0
        }
        // When not playing, the download icon becomes the off icon whatever downloading holds.
        if ((dirtyFlags and 0x1b2L) != 0L) {
            if (!playing) {
                downloadDrawable = AppCompatResources.getDrawable(firstText.context, R.drawable.ic_skin_ctrl_download_off)
            }
        } else {
            downloadDrawable = null
        }

        // record and snapshot are only usable while playing
        val ctrlEnabled: Boolean
        val snapshotDrawable: Drawable?
        if ((dirtyFlags and 0x1abL) != 0L) {
            if (!playing) {
                snapshotEnabled = false
            }
            if ((dirtyFlags and 0x1a3L) != 0L) {
                // Enabled sets 0x40000000, which later resolves tickColor; disabled sets
                // 0x20000000, which later resolves tickOffColor.
                if (snapshotEnabled) {
                    dirtyFlags = dirtyFlags or 0x4000L or 0x40000000L or 0x100000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000L or 0x20000000L or 0x80000000L
                }
            }
            // With snapshots enabled, 0x400000000 and 0x4000000000 are set. This is the only path
            // that reads recording and observes it in slot 3.
            if ((dirtyFlags and 0x1abL) != 0L) {
                if (snapshotEnabled) {
                    dirtyFlags = dirtyFlags or 0x400000000L or 0x4000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x200000000L or 0x2000000000L
                }
            }
            if ((dirtyFlags and 0x1a3L) != 0L) {
                snapshotDrawable = AppCompatResources.getDrawable(thirdText.context,
                        if (snapshotEnabled) R.drawable.selector_snapshot else R.drawable.ic_skin_ctrl_snapshot_off)
                ctrlEnabled = snapshotEnabled
            } else {
                snapshotDrawable = null
                ctrlEnabled = false
            }
        } else {
            snapshotEnabled = false
            snapshotDrawable = null
            ctrlEnabled = false
        }

        val recording: Boolean
        var recordDrawable: Drawable?
        if ((dirtyFlags and 0x4400000000L) != 0L) {
            val recordingLive: LiveData<*>? = if (viewModel != null) viewModel.recording else null
            updateLiveDataRegistration(3, recordingLive)
            recording = ViewDataBinding.safeUnbox(if (recordingLive != null) recordingLive.value as Boolean? else null)
            if ((dirtyFlags and 0x400000000L) != 0L) {
                if (recording) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
            if ((dirtyFlags and 0x4000000000L) != 0L) {
                dirtyFlags = dirtyFlags or if (recording) 0x1000000L else 0x800000L
            }
            // Example: recording true picks ic_skin_ctrl_record_on. This choice is replaced by the
            // invalid icon whenever snapshotEnabled is false.
            if ((dirtyFlags and 0x4000000000L) != 0L) {
                recordDrawable = AppCompatResources.getDrawable(secondText.context,
                        if (recording) R.drawable.ic_skin_ctrl_record_on else R.drawable.ic_skin_ctrl_record)
            } else {
                recordDrawable = null
            }
        } else {
            recording = false
            recordDrawable = null
        }
        // tickOffColor may already have been set earlier. Resolving it here covers the case of
        // playing with snapshots disabled, where 0x200000 is clear.
        if ((dirtyFlags and 0x220000000L) != 0L) {
            tickOffColor = ThemeResources.resolveColor(root.context, R.attr.app_skin_playback_timeline_tick_off_color)
        }
        var tickColor: Int
        if ((dirtyFlags and 0x840000000L) != 0L) {
            tickColor = ThemeResources.resolveColor(root.context, R.attr.app_skin_playback_timeline_tick)
        } else {
            tickColor = 0
        }
        // Example: playing with snapshots enabled uses tickColor; every other case uses
        // tickOffColor.
        val snapshotFlags = dirtyFlags and 0x1a3L
        val snapshotTextColor: Int
        if (snapshotFlags != 0L) {
            snapshotTextColor = if (snapshotEnabled) tickColor else tickOffColor
        } else {
            snapshotTextColor = 0
        }
        val downloadOnColor: Int
        // 0x400000 means playing. The download text then uses the focused colour while downloading
        // and tickColor otherwise.
        if ((dirtyFlags and 0x400000L) != 0L) {
            if (downloading) {
                downloadOnColor = ViewDataBinding.getColorFromResource(firstText, R.color.custom_edit_focused_color)
            } else {
                downloadOnColor = tickColor
            }
        } else {
            downloadOnColor = 0
        }
        // 0x1ab means a full invalidation, a new view model, or a change in playing, playerState,
        // recording or snapshotEnabled.
        val recordFlags = dirtyFlags and 0x1abL
        if (recordFlags != 0L) {
            if (!snapshotEnabled) {
                recordDrawable = AppCompatResources.getDrawable(secondText.context, R.drawable.ic_skin_ctrl_record_invalid)
            }
        } else {
            recordDrawable = null
        }
        val downloadFlags = dirtyFlags and 0x1b2L
        // Not playing gives tickOffColor; playing gives downloadOnColor.
        val downloadTextColor = if (downloadFlags != 0L) (if (!playing) tickOffColor else downloadOnColor) else 0
        // tickColor is reused for the record text. 0x200 (not recording) resolves the theme tick
        // colour, and recording swaps in the focused colour. When 0x400000000 is clear it becomes
        // 0, but then snapshotEnabled is false and recordTextColor takes tickOffColor.
        if ((dirtyFlags and 0x200L) != 0L) {
            tickColor = ThemeResources.resolveColor(root.context, R.attr.app_skin_playback_timeline_tick)
        }
        if ((dirtyFlags and 0x400000000L) != 0L) {
            if (recording) {
                tickColor = ViewDataBinding.getColorFromResource(secondText, R.color.custom_edit_focused_color)
            }
        } else {
            tickColor = 0
        }
        val recordTextColor = if (recordFlags != 0L) (if (snapshotEnabled) tickColor else tickOffColor) else 0

        // Each view is written only when its own mask matched, so unrelated LiveData updates leave
        // it untouched.
        if ((dirtyFlags and 0x184L) != 0L) {
            container.setVisibility(ctrlVisibility)
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            boundView.setVisibility(lineVisibility)
        }
        if ((dirtyFlags and 0x1a2L) != 0L) {
            firstText.isEnabled = downloadEnabled
        }
        if (downloadFlags != 0L) {
            TextViewBindingAdapter.setDrawableTop(firstText, downloadDrawable)
            firstText.setTextColor(downloadTextColor)
        }
        if (snapshotFlags != 0L) {
            secondText.isEnabled = ctrlEnabled
            thirdText.isEnabled = ctrlEnabled
            TextViewBindingAdapter.setDrawableTop(thirdText, snapshotDrawable)
            thirdText.setTextColor(snapshotTextColor)
        }
        if (recordFlags != 0L) {
            TextViewBindingAdapter.setDrawableTop(secondText, recordDrawable)
            secondText.setTextColor(recordTextColor)
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags and 0x100L) != 0L) {
            secondText.setOnClickListener(secondTextListener)
            thirdText.setOnClickListener(thirdTextListener)
        }
    }
}

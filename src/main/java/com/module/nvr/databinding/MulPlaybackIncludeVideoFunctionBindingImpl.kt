/*
 * Binds a ChannelPlaybackPresenter to a playback control row of six PressedImageView buttons, a
 * title TextView and two ConstraintLayouts. The presenter's LiveData fields are registered under
 * local ids 0 to 16. A change to one arrives in onFieldChange, which sets the matching bit in
 * mDirtyFlags. executeBindings later reads only the fields whose bits are set and pushes icons,
 * visibility, enabled and selected state to the views, while setFunctionViewModel, setVariable and
 * invalidateAll mark wider bits and schedule a rebind. Clicks go through ClickAdapter objects into
 * onIndexClick, except functionButton3, which uses a ViewModelClickListener retargeted to the
 * current presenter.
 */
package com.module.nvr.databinding

import android.support.v4.media.HapticItemLongClickListener
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import app.device.util.setSrc
import app.event.ValueHolder
import app.device.state2.PlayerState

import com.module.nvr.R
import com.obrora.uikit.pressed.PressedImageView

import app.listener2.ClickAdapter

import playback.ChannelPlaybackPresenter

import kotlin.Unit

class MulPlaybackIncludeVideoFunctionBindingImpl : MulPlaybackIncludeVideoFunctionBinding, ClickAdapter.IndexClickCallback {
    /**
     * mapBindings collects the root and its tagged descendants into a 10-slot array, using
     * sViewIdIndexes for the guideline. The private constructor then takes its views out of that
     * array by slot.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 10, null, sViewIdIndexes)
    )

    // Dispatches the generated click callbacks by their source id.
    override fun onIndexClick(sourceId: Int) {
        // Ids match the ClickAdapter objects made in the constructor. button5→1, button2→2,
        // button4→3, button1→4, button6→5. With no presenter, every click does nothing.
        when (sourceId) {
            1 -> functionViewModel?.toggleSound()
            2 -> functionViewModel?.backTenSeconds()
            3 -> functionViewModel?.togglePause(false)
            4 -> functionViewModel?.updateSpeedUi()
            // Looks up the PlayerState for the presenter's channelIndex in the view model's
            // playerStates and sets its enabled LiveData to true. The cast throws
            // ClassCastException if the lookup returns anything other than a PlayerState.
            5 -> functionViewModel?.let {
                val map = it.viewModel.playerStates
                (HapticItemLongClickListener.requireValue(it.channelIndex, map) as PlayerState).enabled.value = true
            }
        }
    }

    // Bits 0x1..0x10000: observed LiveData fields, 0x20000: view model, 0x40000: full rebind.
    var mDirtyFlags: Long = -1L
    /**
     * The outer ConstraintLayout from binding slot 0, distinct from rootLayout in slot 1. Its
     * visibility follows interactive and panelVisible.
     */
    val mRootLayout: ConstraintLayout
    /**
     * Created on the first bind that has a non-null presenter and reused afterwards.
     * executeBindings only swaps its viewModel.
     */
    var clickListener: ViewModelClickListener? = null
    /**
     * Each ClickAdapter carries the id that onIndexClick switches on. They are attached to buttons
     * only during a full rebind (bit 0x40000).
     */
    val mCallback2: ClickAdapter
    val mCallback5: ClickAdapter
    val mCallback1: ClickAdapter
    val mCallback4: ClickAdapter
    val mCallback3: ClickAdapter


    /**
     * Bit 0x20000 makes the next executeBindings re-read every presenter field and re-register
     * each LiveData against the new presenter. notifyPropertyChanged uses the same id 14 that
     * setVariable accepts.
     */
    override fun setFunctionViewModel(functionViewModel: ChannelPlaybackPresenter?) {
        this.mFunctionViewModel = functionViewModel
        // mDirtyFlags is only changed while holding this monitor, the same lock that
        // executeBindings and hasPendingBindings take.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Views are taken out of the mapBindings array by slot. Slot 9, the guideline, is located but
     * kept by no field.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        component,
        view,
        (bindings[1] as ConstraintLayout),
        (bindings[6] as PressedImageView),
        (bindings[4] as PressedImageView),
        (bindings[2] as PressedImageView),
        (bindings[5] as PressedImageView),
        (bindings[3] as PressedImageView),
        (bindings[7] as PressedImageView),
        (bindings[8] as TextView)
    ) {
        // Clears each bound view's tag once mapBindings has found it, and then tags the root with
        // this binding through setRootTag.
        rootLayout.tag = null
        functionButton1.tag = null
        functionButton2.tag = null
        functionButton3.tag = null
        functionButton4.tag = null
        functionButton5.tag = null
        functionButton6.tag = null
        // Slot 0 holds the layout's outermost view, which the super constructor receives only as
        // the plain root view.
        mRootLayout = bindings[0] as ConstraintLayout
        mRootLayout.tag = null
        titleText.tag = null
        setRootTag(view)
        // The adapters are built after all views exist. The trailing invalidateAll replaces the
        // initial all-ones flags with 0x40000 and schedules the first bind, which attaches them.
        mCallback2 = ClickAdapter(this, 2)
        mCallback5 = ClickAdapter(this, 5)
        mCallback1 = ClickAdapter(this, 1)
        mCallback4 = ClickAdapter(this, 4)
        mCallback3 = ClickAdapter(this, 3)
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit is set, including the -1 value mDirtyFlags starts with.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags rather than ORing into them. 0x40000 is part of every mask that tests a
     * stored bit, so this one bit forces every view update, including attaching the click
     * adapters.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000L
        }
        requestRebind()
    }

    /**
     * Accepts only variable id 14, the presenter, and casts the argument to it. Any other id
     * returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (14 == variableId) {
            setFunctionViewModel(variable as ChannelPlaybackPresenter?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Local field id n maps to bit 1 shl n (id 5 gives 0x20, id 14 gives 0x4000), matching the ids
     * passed to updateLiveDataRegistration in executeBindings. Only fieldId 0, a whole-value
     * change, marks a bit. Any other fieldId returns false, reporting no change.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeMoreIcon(fieldId)
            2 -> return onChangePlayIcon(fieldId)
            3 -> return onChangeProgressVisible(fieldId)
            4 -> return onChangeTimeline(fieldId)
            5 -> return onChangePanelVisible(fieldId)
            6 -> return onChangeFrameIcon(fieldId)
            7 -> return onChangeTimelineIcon(fieldId)
            8 -> return onChangeIsPaused(fieldId)
            9 -> return onChangeBuffering(fieldId)
            10 -> return onChangePlaying(fieldId)
            11 -> return onChangeSoundSelected(fieldId)
            12 -> return onChangeControlsVisible(fieldId)
            13 -> return onChangeSpeedIcon(fieldId)
            14 -> return onChangePlayerState(fieldId)
            15 -> return onChangePlayEnabled(fieldId)
            16 -> return onChangeInteractive(fieldId)
            else -> return false
        }
    }

    /**
     * Each onChange helper below follows this shape with its own bit. Returning true reports that
     * the binding has become dirty.
     */
    fun onChangeMoreIcon(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        true
    } else {
        false
    }

    fun onChangePlayIcon(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        true
    } else {
        false
    }

    fun onChangeProgressVisible(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        true
    } else {
        false
    }

    fun onChangeTimeline(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        true
    } else {
        false
    }

    fun onChangePanelVisible(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        true
    } else {
        false
    }

    fun onChangeFrameIcon(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        true
    } else {
        false
    }

    fun onChangeTimelineIcon(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        true
    } else {
        false
    }

    fun onChangeIsPaused(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        true
    } else {
        false
    }

    fun onChangeBuffering(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        true
    } else {
        false
    }

    fun onChangePlaying(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        true
    } else {
        false
    }

    fun onChangeSoundSelected(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        true
    } else {
        false
    }

    fun onChangeControlsVisible(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        true
    } else {
        false
    }

    fun onChangeSpeedIcon(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        true
    } else {
        false
    }

    fun onChangePlayerState(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        true
    } else {
        false
    }

    fun onChangePlayEnabled(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        true
    } else {
        false
    }

    fun onChangeInteractive(fieldId: Int) = if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        true
    } else {
        false
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so a change that arrives during binding
     * sets a fresh bit for the next pass instead of being wiped. The local copy then gains extra
     * bits above 0x40000 that record which way a boolean went. Later steps test those bits to
     * decide whether to read dependent LiveData.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val functionViewModel = functionViewModel
        var interactive: Boolean
        var progressVisibility: Int
        var playEnabled: Boolean
        var controlsVisibility: Int
        var speedIcon: Int
        var soundVisibility: Int
        var timelineIcon: Int
        var playerState: PlayerState?
        var listener: ViewModelClickListener?
        var timeline: Boolean
        var buffering: Boolean
        var moreIcon: Int
        var frameIcon: Int
        var soundSelected: Boolean
        var playIcon: Int
        var soundIcon: Int
        // 0x7ffff covers all nineteen stored bits. With none set, every value keeps its default
        // and no presenter field is read.
        if ((dirtyFlags and 0x7ffffL) != 0L) {
            // Each field mask is 0x60000 (full rebind or new presenter) plus that field's own bit.
            // For example, 0x60001 re-reads soundIcon and re-registers it as local id 0, and
            // safeUnbox turns a null presenter or a null value into 0.
            if ((dirtyFlags and 0x60001L) != 0L) {
                val data = functionViewModel?.soundIcon
                updateLiveDataRegistration(0, data)
                soundIcon = ViewDataBinding.safeUnbox(data?.value)
            } else {
                soundIcon = 0
            }
            if ((dirtyFlags and 0x60002L) != 0L) {
                val data = functionViewModel?.moreIcon
                updateLiveDataRegistration(1, data)
                moreIcon = ViewDataBinding.safeUnbox(data?.value)
            } else {
                moreIcon = 0
            }
            if ((dirtyFlags and 0x60004L) != 0L) {
                val data = functionViewModel?.playIcon
                updateLiveDataRegistration(2, data)
                playIcon = ViewDataBinding.safeUnbox(data?.value)
            } else {
                playIcon = 0
            }
            // The listener depends only on the presenter, so it is refreshed only for bits in
            // 0x60000. With no presenter it becomes null, which clears functionButton3's click
            // listener further down.
            if ((dirtyFlags and 0x60000L) != 0L && functionViewModel != null) {
                var value = clickListener
                if (value == null) {
                    value = ViewModelClickListener()
                    clickListener = value
                }
                value.viewModel = functionViewModel
                listener = value
            } else {
                listener = null
            }
            // progressVisible is applied inverted to rootLayout: true gives GONE and false gives
            // VISIBLE. Bits 0x1000000 and 0x800000 record which case occurred.
            val progressFlags = dirtyFlags and 0x60008L
            if (progressFlags != 0L) {
                val data = functionViewModel?.progressVisible
                updateLiveDataRegistration(3, data)
                val progressVisible = ViewDataBinding.safeUnbox(data?.value)
                if (progressFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (progressVisible) 0x1000000L else 0x800000L)
                }
                progressVisibility = if (progressVisible) View.GONE else View.VISIBLE
            } else {
                progressVisibility = 0
            }
            // 0x64700 is 0x60000 plus playerState (0x4000), playing (0x400), buffering (0x200) and
            // isPaused (0x100). The selected PlayerState is re-registered as id 14 and its
            // buffering LiveData as id 9, so switching states moves both observers to the new
            // object.
            val stateFlags = dirtyFlags and 0x64700L
            if (stateFlags != 0L) {
                val stateData = functionViewModel?.viewModel?.selectedPlayerState()
                updateLiveDataRegistration(14, stateData)
                playerState = stateData?.value
                val bufferingData = playerState?.buffering
                updateLiveDataRegistration(9, bufferingData)
                buffering = ViewDataBinding.safeUnbox(bufferingData?.value)
                if (stateFlags != 0L) {
                    // Bit 0x100000000 means buffering is true, and only then is
                    // playerState.playing read further down.
                    dirtyFlags = dirtyFlags or (if (buffering) 0x100000000L else 0x80000000L)
                }
            } else {
                playerState = null
                buffering = false
            }
            // moreFlag is registered as id 4, and its value only sets functionButton3's selected
            // state.
            if ((dirtyFlags and 0x60010L) != 0L) {
                val data = functionViewModel?.moreFlag
                updateLiveDataRegistration(4, data)
                timeline = ViewDataBinding.safeUnbox(data?.value)
            } else {
                timeline = false
            }
            if ((dirtyFlags and 0x60040L) != 0L) {
                val data = functionViewModel?.frameIcon
                updateLiveDataRegistration(6, data)
                frameIcon = ViewDataBinding.safeUnbox(data?.value)
            } else {
                frameIcon = 0
            }
            if ((dirtyFlags and 0x60080L) != 0L) {
                val data = functionViewModel?.timelineIcon
                updateLiveDataRegistration(7, data)
                timelineIcon = ViewDataBinding.safeUnbox(data?.value)
            } else {
                timelineIcon = 0
            }
            if ((dirtyFlags and 0x60800L) != 0L) {
                val data = functionViewModel?.soundSelected
                updateLiveDataRegistration(11, data)
                soundSelected = ViewDataBinding.safeUnbox(data?.value)
            } else {
                soundSelected = false
            }
            // controlsVisible true shows functionButton3, functionButton6 and titleText and hides
            // functionButton5. False does the opposite, so exactly one of the two groups is
            // visible.
            val controlsFlags = dirtyFlags and 0x61000L
            if (controlsFlags != 0L) {
                val data = functionViewModel?.controlsVisible
                updateLiveDataRegistration(12, data)
                val controlsVisible = ViewDataBinding.safeUnbox(data?.value)
                if (controlsFlags != 0L) {
                    dirtyFlags = if (controlsVisible) {
                        dirtyFlags or 0x40000000L or 0x1000000000L
                    } else {
                        dirtyFlags or 0x20000000L or 0x800000000L
                    }
                }
                controlsVisibility = if (controlsVisible) View.VISIBLE else View.GONE
                soundVisibility = if (controlsVisible) View.GONE else View.VISIBLE
            } else {
                soundVisibility = 0
                controlsVisibility = 0
            }
            if ((dirtyFlags and 0x62000L) != 0L) {
                val data = functionViewModel?.speedIcon
                updateLiveDataRegistration(13, data)
                speedIcon = ViewDataBinding.safeUnbox(data?.value)
            } else {
                speedIcon = 0
            }
            // getPlayEnabled is registered as id 15, and its value only sets functionButton4's
            // selected state.
            if ((dirtyFlags and 0x68000L) != 0L) {
                val data = functionViewModel?.getPlayEnabled()
                updateLiveDataRegistration(15, data)
                playEnabled = ViewDataBinding.safeUnbox(data?.value)
            } else {
                playEnabled = false
            }
            // 0x70020 covers interactive (0x10000) and panelVisible (0x20) along with 0x60000. Bit
            // 0x10000000 set here means interactive is true, which is the only case in which
            // panelVisible is read.
            val interactiveFlags = dirtyFlags and 0x70020L
            if (interactiveFlags != 0L) {
                val data = functionViewModel?.interactive
                updateLiveDataRegistration(16, data)
                interactive = ViewDataBinding.safeUnbox(data?.value)
                if (interactiveFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (interactive) 0x10000000L else 0x8000000L)
                }
            } else {
                interactive = false
            }
        } else {
            // Nothing stored is dirty, so every value keeps its default. The writes below are also
            // skipped, because each one tests a stored bit.
            listener = null
            playerState = null
            playEnabled = false
            interactive = false
            speedIcon = 0
            soundVisibility = 0
            frameIcon = 0
            controlsVisibility = 0
            soundSelected = false
            playIcon = 0
            moreIcon = 0
            progressVisibility = 0
            timeline = false
            buffering = false
            timelineIcon = 0
            soundIcon = 0
        }
        var panelVisible: Boolean
        // Reads and registers panelVisible as id 5 only when interactive was true. Otherwise it
        // stays false and its registration is not touched.
        if ((dirtyFlags and 0x10000000L) != 0L) {
            val data = functionViewModel?.panelVisible
            updateLiveDataRegistration(5, data)
            panelVisible = ViewDataBinding.safeUnbox(data?.value)
        } else {
            panelVisible = false
        }
        var playing: Boolean
        // playing is read and registered as id 10 only when buffering was true. Otherwise it stays
        // false.
        if ((dirtyFlags and 0x100000000L) != 0L) {
            val data = playerState?.playing
            updateLiveDataRegistration(10, data)
            playing = ViewDataBinding.safeUnbox(data?.value)
        } else {
            playing = false
        }
        // mRootLayout is VISIBLE only when interactive and panelVisible are both true. Interactive
        // true with panelVisible false gives GONE, and interactive false gives GONE without
        // panelVisible ever being read.
        val rootFlags = dirtyFlags and 0x70020L
        val rootVisibility: Int
        if (rootFlags != 0L) {
            if (!interactive) {
                panelVisible = false
            }
            if (rootFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (panelVisible) 0x400000000L else 0x200000000L)
            }
            rootVisibility = if (!panelVisible) View.GONE else View.VISIBLE
        } else {
            rootVisibility = 0
        }
        // This turns playing into buffering AND playing. With buffering true and playing true,
        // functionButton1, 2 and 4 are enabled, while buffering false forces false even when
        // playing is true. Bit 0x100000 records that the combined value is true.
        val enabledFlags = dirtyFlags and 0x64700L
        val buttonsEnabled: Boolean
        if (enabledFlags != 0L) {
            if (!buffering) {
                playing = false
            }
            if (enabledFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (playing) 0x100000L else 0x80000L)
            }
            if ((dirtyFlags and 0x64600L) != 0L) {
                dirtyFlags = dirtyFlags or (if (playing) 0x4000000L else 0x2000000L)
            }
            // Only the 0x64600 part, which excludes the isPaused bit, yields a real value. This
            // matches the mask that writes buttonsEnabled to the buttons, so a change to isPaused
            // alone leaves them as they are.
            buttonsEnabled = if ((dirtyFlags and 0x64600L) != 0L) playing else false
        } else {
            playing = false
            buttonsEnabled = false
        }
        var soundEnabled: Boolean
        // isPaused is read and registered as id 8 only when the combined playing value is true,
        // and soundEnabled is its negation.
        if ((dirtyFlags and 0x100000L) != 0L) {
            val data = functionViewModel?.getIsPaused()
            updateLiveDataRegistration(8, data)
            soundEnabled = !ViewDataBinding.safeUnbox(data?.value)
        } else {
            soundEnabled = false
        }
        val soundFlags = dirtyFlags and 0x64700L
        // functionButton5 ends up enabled only when buffering, playing and not paused. Buffering
        // true, playing true and isPaused false gives true, while isPaused true gives false.
        if (soundFlags != 0L) {
            if (!playing) {
                soundEnabled = false
            }
            if (soundFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (soundEnabled) 0x400000L else 0x200000L)
            }
        } else {
            soundEnabled = false
        }
        // Each view write below reuses the mask that produced its value, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags and 0x60008L) != 0L) {
            rootLayout.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x64600L) != 0L) {
            functionButton1.isEnabled = buttonsEnabled
            functionButton2.isEnabled = buttonsEnabled
            functionButton4.isEnabled = buttonsEnabled
        }
        // The click adapters never change, so they are attached only on a full rebind. Each
        // button's adapter id matches the case that onIndexClick handles for it.
        if ((dirtyFlags and 0x40000L) != 0L) {
            functionButton1.setOnClickListener(mCallback4)
            functionButton2.setOnClickListener(mCallback2)
            functionButton4.setOnClickListener(mCallback3)
            functionButton5.setOnClickListener(mCallback1)
            functionButton6.setOnClickListener(mCallback5)
        }
        if ((dirtyFlags and 0x62000L) != 0L) {
            setSrc(functionButton1, speedIcon)
        }
        if ((dirtyFlags and 0x60040L) != 0L) {
            setSrc(functionButton2, frameIcon)
        }
        // functionButton3 gets the presenter-bound listener instead of a ClickAdapter, and it is
        // reset on every presenter change.
        if ((dirtyFlags and 0x60000L) != 0L) {
            functionButton3.setOnClickListener(listener)
        }
        if ((dirtyFlags and 0x60010L) != 0L) {
            functionButton3.isSelected = timeline
        }
        if ((dirtyFlags and 0x61000L) != 0L) {
            functionButton3.visibility = controlsVisibility
            functionButton5.visibility = soundVisibility
            functionButton6.visibility = controlsVisibility
            titleText.visibility = controlsVisibility
        }
        if ((dirtyFlags and 0x60002L) != 0L) {
            setSrc(functionButton3, moreIcon)
        }
        if ((dirtyFlags and 0x68000L) != 0L) {
            functionButton4.isSelected = playEnabled
        }
        if ((dirtyFlags and 0x60004L) != 0L) {
            setSrc(functionButton4, playIcon)
        }
        // Uses the wider 0x64700 mask, so a change to isPaused alone still updates
        // functionButton5.
        if ((dirtyFlags and 0x64700L) != 0L) {
            functionButton5.isEnabled = soundEnabled
        }
        if ((dirtyFlags and 0x60800L) != 0L) {
            functionButton5.isSelected = soundSelected
        }
        if ((dirtyFlags and 0x60001L) != 0L) {
            setSrc(functionButton5, soundIcon)
        }
        if ((dirtyFlags and 0x60080L) != 0L) {
            setSrc(functionButton6, timelineIcon)
        }
        // Uses the interactive and panelVisible mask, so either flag changing re-applies the
        // combined visibility.
        if ((dirtyFlags and 0x70020L) != 0L) {
            mRootLayout.visibility = rootVisibility
        }
    }

    companion object {
        @JvmField
        val sViewIdIndexes = SparseIntArray().apply {
            // Assigns the guideline slot 9 of the 10 slots that mapBindings fills.
            put(R.id.guideline, 9)
        }
    }

    // Click handler for functionButton3, bound to the current presenter.
    class ViewModelClickListener : View.OnClickListener {
        /**
         * executeBindings assigns this before attaching the listener. onClick asserts that it is
         * non-null and throws NullPointerException if it was never set.
         */
        var viewModel: ChannelPlaybackPresenter? = null

        override fun onClick(view: View) {
            val viewModel = viewModel!!
            // Does nothing unless playback is connected. When connected, it marks the presenter
            // busy first and then posts a new ValueHolder to dateLiveData, so each click yields a
            // distinct value even though the payload is always Unit.
            if (viewModel.isPlaybackConnected()) {
                viewModel.markBusy()
                viewModel.dateLiveData.value = ValueHolder(Unit)
            }
        }
    }
}

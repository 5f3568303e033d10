/*
 * Binds a playback tile's views to one ChannelPlaybackPresenter, set as variable 14 through
 * setVariable or setVideoState. Each LiveData the presenter exposes is registered under its own
 * local field id, so a change to it sets one bit in mDirtyFlags and schedules a rebind.
 * executeBindings takes and clears those bits under the object's lock, recomputes only the values
 * whose bit is set (the variable bit 0x4000 or the full-rebind bit 0x8000 recompute everything),
 * and writes them to the views. The included functionBar and landToolBar share this binding's
 * lifecycle owner, are invalidated with it, get the same presenter and are executed at the end of
 * each pass.
 */
package com.module.nvr.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.SurfaceView
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.device.state2.PlayerState
import app.device.util.setChronometerTick
import com.module.basicfunction.BaseActViewModel
import com.module.nvr.R
import playback.ChannelPlaybackPresenter

/**
 * Slots of the mapped view array are fixed: 0 is the root layout, 1 the frame, 2 the progress bar,
 * 3, 4 and 7 the three text fields kept in this class, 5 the duration text, 6 the chronometer, 8
 * the cover image, 9 and 10 the included bindings, 11 the surface view. Slot 12 goes to no field.
 */
class PlaybackVideoViewBindingImpl private constructor(view: View, databindingComponent: DataBindingComponent?, bindings: Array<Any?>) : PlaybackVideoViewBinding(databindingComponent, view, bindings[5] as TextView?, bindings[8] as ImageView?, bindings[2] as ProgressBar?, bindings[0] as ConstraintLayout?, bindings[1] as FrameLayout?, bindings[9] as MulPlaybackIncludeVideoFunctionBinding?, bindings[10] as MulPlaybackIncludeVideoLandToolBinding?, bindings[6] as Chronometer?, bindings[11] as SurfaceView?) {

    /**
     * Maps the inflated tree into 13 slots, using sIncludes to place the included layouts and
     * sViewsWithIds to place the two views found by id.
     */
    constructor(view: View, databindingComponent: DataBindingComponent?) : this(view, databindingComponent, ViewDataBinding.mapBindings(databindingComponent, view, 13, sIncludes, sViewsWithIds))

    // Forwards chronometer ticks of the elapsed timer to the presenter's recorder.
    class ChronometerTickListener : Chronometer.OnChronometerTickListener {
        // Presenter the ticks are handed to. executeBindings sets it only when the presenter is
        // non-null; with no value set, the forced unwrap below throws.
        var value: ChannelPlaybackPresenter? = null

        override fun onChronometerTick(chronometer: Chronometer) {
            // Each tick passes the running chronometer and the presenter's current sessionTime
            // value to the presenter's recorder.
            val h = value!!
            h.recorder.bindChronometer(chronometer, h.sessionTime.value)
        }

    }
    /**
     * Created on the first bind that has a presenter and then reused, so later rebinds only swap
     * its value.
     */
    var chronometerTickListener: ChronometerTickListener? = null
    val nameText: TextView
    val statusText: TextView
    val timeText: TextView
    // One bit per observed field (0..13), 0x4000 for the bound variable, 0x8000 for a full rebind.
    var mDirtyFlags = -1L

    /**
     * Tags used to find views during mapping are cleared, the included bindings are linked to this
     * one, and invalidateAll makes the first pass bind every view.
     */
    init {
        this.durationText.tag = null
        this.coverImage.tag = null
        this.loadingBar.tag = null
        this.nameText = bindings[3] as TextView
        this.nameText.tag = null
        this.timeText = bindings[4] as TextView
        this.timeText.tag = null
        this.statusText = bindings[7] as TextView
        this.statusText.tag = null
        this.rootLayout.tag = null
        this.playbackFrame.tag = null
        setContainedBinding(this.functionBar)
        setContainedBinding(this.landToolBar)
        this.elapsedTimer.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either included binding still
     * has pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (functionBar.hasPendingBindings() || landToolBar.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Setting the full-rebind bit is enough: it is part of every mask tested in
            // executeBindings, so no other bit needs to be kept.
            mDirtyFlags = 32768
        }
        functionBar.invalidateAll()
        landToolBar.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings. Only fieldId
     * 0 marks a bit; any other id returns false and leaves the flags unchanged. Ids 0 to 13 map to
     * bits 1 shl id, so id 9 sets 0x200.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x00000001
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeSubtitle(fieldId)
            2 -> return onChangeMuted(fieldId)
            3 -> return onChangePending(fieldId)
            4 -> return onChangeDateString(fieldId)
            5 -> return onChangeTitleText(fieldId)
            6 -> return onChangeFullScreen(fieldId)
            7 -> return onChangeErrorVisible(fieldId)
            8 -> return onChangeStatus(fieldId)
            9 -> return onChangeErrorText(fieldId)
            10 -> return onChangeLandTool(fieldId)
            11 -> return onChangePlayerState(fieldId)
            12 -> return onChangeLoading(fieldId)
            13 -> return onChangeFunction(fieldId)
            else -> return false
        }
    }

    /**
     * Each onChange method below follows the same pattern: it sets the single bit of its local
     * field id under the lock and returns true, so a rebind is scheduled.
     */
    fun onChangeSubtitle(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000002
        }
        return true
    }

    fun onChangeMuted(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000004
        }
        return true
    }

    fun onChangePending(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000008
        }
        return true
    }

    fun onChangeDateString(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000010
        }
        return true
    }

    fun onChangeTitleText(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000020
        }
        return true
    }

    fun onChangeFullScreen(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000040
        }
        return true
    }

    fun onChangeErrorVisible(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000080
        }
        return true
    }

    fun onChangeStatus(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000100
        }
        return true
    }

    fun onChangeErrorText(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000200
        }
        return true
    }

    /**
     * Bit 0x400 is outside the 0xdbff mask in executeBindings, so this bit alone recomputes no
     * value.
     */
    fun onChangeLandTool(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000400
        }
        return true
    }

    fun onChangePlayerState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000800
        }
        return true
    }

    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00001000
        }
        return true
    }

    /**
     * Bit 0x2000 is likewise outside 0xdbff and every other mask, so setting it changes no view.
     */
    fun onChangeFunction(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00002000
        }
        return true
    }

    /**
     * The included bindings get the same owner so that their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        functionBar.setLifecycleOwner(lifecycleOwner)
        landToolBar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 14 is accepted; any other id returns false and leaves the binding
     * untouched.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (14 != variableId) {
            return false
        }
        setVideoState(variable as ChannelPlaybackPresenter?)
        return true
    }

    /**
     * The new presenter is stored before its bit is set, so the next executeBindings reads it and
     * re-registers every LiveData against it.
     */
    override fun setVideoState(videoState: ChannelPlaybackPresenter?) {
        this.mVideoState = videoState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00004000
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed in one locked step, so a change arriving mid-pass sets a
     * fresh bit and causes another pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val presenter: ChannelPlaybackPresenter? = videoState
        var loadingVisibility = 0
        var coverDrawable: Drawable? = null
        var fullScreen = false
        var nameVisibility = 0
        var viewModel: BaseActViewModel? = null
        var statusVisibility = 0
        var errorText: String? = null
        var timerVisibility = 0
        var dateString: String? = null
        var playerState: PlayerState? = null
        var subtitle: String? = null
        var subtitleVisibility = 0
        var frameBackground: Drawable? = null
        var titleText: String? = null
        var tickListener: ChronometerTickListener? = null
        var playerStateData: LiveData<*>? = null
        // 0xdbff covers bits 0 to 9, 11, 12, 14 and 15; bits 10 and 13 don't enter it.
        if ((dirtyFlags and 0xdbffL) != 0L) {
            // Each block tests its own bit together with 0xc000, so a new presenter or a full
            // rebind recomputes every value.
            val pausedFlags = dirtyFlags and 0xc001L
            if (pausedFlags != 0L) {
                // The observed LiveData is the value held in pausedFlag. Re-registering under id 0
                // moves the observer from the old LiveData to the new one.
                val pausedData = if (presenter != null) presenter.pausedFlag.value else null
                updateLiveDataRegistration(0, pausedData)
                val paused = ViewDataBinding.safeUnbox(pausedData?.value)
                if (pausedFlags != 0L) {
                    // These high bits record which branch was taken. Of all the branch bits set in
                    // this method, only 0x20000000 is read again later.
                    dirtyFlags = dirtyFlags or (if (paused) 33554432L else 16777216L)
                }
                // The name text is visible only while paused; a null value unboxes to false, which
                // gives GONE.
                nameVisibility = if (!paused) View.GONE else View.VISIBLE
            }
            val playerStateFlags = dirtyFlags and 0xc802L
            if (playerStateFlags != 0L) {
                viewModel = presenter?.viewModel
                // The player state comes from the view model, and its subtitle is a LiveData of
                // its own, so both are registered: id 11 for the state and id 1 for the subtitle.
                playerStateData = viewModel?.playerStateLiveData()
                updateLiveDataRegistration(11, playerStateData)
                playerState = playerStateData?.value as PlayerState?
                val subtitleData = playerState?.subtitle
                updateLiveDataRegistration(1, subtitleData)
                subtitle = subtitleData?.value
                val subtitleEmpty = TextUtils.isEmpty(subtitle)
                if (playerStateFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (subtitleEmpty) 524288L else 262144L)
                }
                // An empty or null subtitle hides durationText; for example, an empty string gives
                // GONE and "5s" gives VISIBLE.
                subtitleVisibility = if (subtitleEmpty) View.GONE else View.VISIBLE
            }
            // The listener is only handed a presenter when one exists; with a null presenter
            // tickListener stays null and is passed on as null below.
            if ((dirtyFlags and 0xc000L) != 0L && presenter != null) {
                tickListener = chronometerTickListener
                if (tickListener == null) {
                    tickListener = ChronometerTickListener()
                    chronometerTickListener = tickListener
                }
                tickListener.value = presenter
            }
            val mutedFlags = dirtyFlags and 0xc004L
            if (mutedFlags != 0L) {
                val mutedData = presenter?.muted
                updateLiveDataRegistration(2, mutedData)
                // A null muted value unboxes to false, which makes notMuted true and selects the
                // selector drawables.
                val notMuted = !ViewDataBinding.safeUnbox(mutedData?.value)
                if (mutedFlags != 0L) {
                    dirtyFlags = if (notMuted) {
                        dirtyFlags or 0x20000L or 8589934592L
                    } else {
                        dirtyFlags or 0x10000L or 4294967296L
                    }
                }
                // Not muted uses the selector foreground and selector background; muted uses the
                // shape foreground and the black background. The cover image and the frame always
                // change together.
                coverDrawable = AppCompatResources.getDrawable(coverImage.context,
                        if (notMuted) R.drawable.selector_video_foreground else R.drawable.shape_video_foreground)
                val context: Context
                val backgroundRes: Int
                if (notMuted) {
                    context = playbackFrame.context
                    backgroundRes = R.drawable.selector_video_background
                } else {
                    context = playbackFrame.context
                    backgroundRes = R.drawable.shape_video_black
                }
                frameBackground = AppCompatResources.getDrawable(context, backgroundRes)
            }
            val pendingFlags = dirtyFlags and 0xc008L
            if (pendingFlags != 0L) {
                val pendingData = if (presenter != null) presenter.pending.value else null
                updateLiveDataRegistration(3, pendingData)
                val pending = ViewDataBinding.safeUnbox(pendingData?.value)
                if (pendingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (pending) 2147483648L else 1073741824L)
                }
                // The status text is shown only while pending is true.
                statusVisibility = if (!pending) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0xc010L) != 0L) {
                val dateData = if (presenter != null) presenter.dateString.value else null
                updateLiveDataRegistration(4, dateData)
                dateString = dateData?.value
            }
            if ((dirtyFlags and 0xc020L) != 0L) {
                val titleData = if (presenter != null) presenter.titleText.value else null
                updateLiveDataRegistration(5, titleData)
                titleText = titleData?.value
            }
            // 0xc8c0 covers the fullScreen, errorVisible and player state bits, because the error
            // visibility computed below depends on all three.
            val fullScreenFlags = dirtyFlags and 0xc8c0L
            if (fullScreenFlags != 0L) {
                val fullScreenData = if (presenter != null) presenter.fullScreen.value else null
                updateLiveDataRegistration(6, fullScreenData)
                fullScreen = ViewDataBinding.safeUnbox(fullScreenData?.value)
                if (fullScreenFlags != 0L) {
                    // Bit 0x20000000 marks full screen and is what allows errorVisible to be read
                    // below.
                    dirtyFlags = if (fullScreen) {
                        dirtyFlags or 0x20000000L
                    } else {
                        dirtyFlags or 0x10000000L
                    }
                }
            }
            val statusFlags = dirtyFlags and 0xc100L
            if (statusFlags != 0L) {
                val statusData = if (presenter != null) presenter.status.value else null
                updateLiveDataRegistration(8, statusData)
                val status = ViewDataBinding.safeUnbox(statusData?.value)
                if (statusFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (status) 2097152L else 1048576L)
                }
                // The timer is shown only while status is true; a null value hides it.
                timerVisibility = if (!status) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0xc200L) != 0L) {
                // Unlike most of the others, errorText is itself the LiveData and is not taken
                // from a holder's value.
                val errorTextData = if (presenter != null) presenter.errorText else null
                updateLiveDataRegistration(9, errorTextData)
                errorText = errorTextData?.value
            }
            val loadingFlags = dirtyFlags and 0xd000L
            if (loadingFlags != 0L) {
                val loadingData = if (presenter != null) presenter.loading.value else null
                updateLiveDataRegistration(12, loadingData)
                val loading = ViewDataBinding.safeUnbox(loadingData?.value)
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (loading) 134217728L else 67108864L)
                }
                loadingVisibility = if (loading) View.VISIBLE else View.GONE
            }
        }
        var errorVisible = false
        // Runs only in full screen. When only the fullScreen bit changed, the 0xc802 block above
        // was skipped and viewModel and playerStateData are still null, so they are fetched here
        // again before errorVisible is read.
        if ((dirtyFlags and 0x20000000L) != 0L) {
            if (presenter != null) {
                viewModel = presenter.viewModel
            }
            if (viewModel != null) {
                playerStateData = viewModel.playerStateLiveData()
            }
            updateLiveDataRegistration(11, playerStateData)
            if (playerStateData != null) {
                playerState = playerStateData.value as PlayerState?
            }
            val errorVisibleData = playerState?.errorVisible
            updateLiveDataRegistration(7, errorVisibleData)
            errorVisible = ViewDataBinding.safeUnbox(errorVisibleData?.value)
        }
        // Error visibility: full screen with errorVisible true gives VISIBLE. If fullScreen is
        // false, errorVisible is forced to false, so GONE is the result whatever the player state
        // holds.
        val errorFlags = dirtyFlags and 0xc8c0L
        var errorVisibility = 0
        if (errorFlags != 0L) {
            if (!fullScreen) {
                errorVisible = false
            }
            if (errorFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (errorVisible) 8388608L else 4194304L)
            }
            errorVisibility = if (errorVisible) View.VISIBLE else View.GONE
        }
        // The writes below happen after every value is computed and use the same masks, so a view
        // is only touched when one of its inputs was recomputed.
        if ((dirtyFlags and 0xc802L) != 0L) {
            durationText.visibility = subtitleVisibility
            TextViewBindingAdapter.setText(durationText, subtitle)
        }
        if ((dirtyFlags and 0xc004L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(coverImage, coverDrawable)
            ViewBindingAdapter.setBackground(playbackFrame, frameBackground)
        }
        if ((dirtyFlags and 0xd000L) != 0L) {
            loadingBar.visibility = loadingVisibility
        }
        if ((dirtyFlags and 0xc010L) != 0L) {
            // nameText shows the date string, while its visibility follows the paused flag.
            TextViewBindingAdapter.setText(nameText, dateString)
        }
        if ((dirtyFlags and 0xc001L) != 0L) {
            nameText.visibility = nameVisibility
        }
        if ((dirtyFlags and 0xc8c0L) != 0L) {
            // timeText takes the error visibility, and its text is the error text.
            timeText.visibility = errorVisibility
        }
        if ((dirtyFlags and 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(timeText, errorText)
        }
        if ((dirtyFlags and 0xc020L) != 0L) {
            // statusText shows the title text, while its visibility follows pending.
            TextViewBindingAdapter.setText(statusText, titleText)
        }
        if ((dirtyFlags and 0xc008L) != 0L) {
            statusText.visibility = statusVisibility
        }
        if ((dirtyFlags and 0xc000L) != 0L) {
            // The included bindings get the presenter only on a variable or full rebind. The
            // chronometer's tick listener is set on the same bits.
            functionBar.setVideoState(presenter)
            landToolBar.setVideoState(presenter)
            setChronometerTick(elapsedTimer, tickListener)
        }
        // Every pass that touches bit 0x100 while the timer is visible resets the base and
        // restarts it, even if status was already true.
        if ((dirtyFlags and 0xc100L) != 0L) {
            elapsedTimer.visibility = timerVisibility
            // While the channel records its timer counts from now (each tick hands it to the presenter's recorder).
            if (timerVisibility == 0) { elapsedTimer.base = android.os.SystemClock.elapsedRealtime(); elapsedTimer.start() } else elapsedTimer.stop()
        }
        // The included bindings run in the same pass after this one, so they see the presenter set
        // above.
        executeBindingsOn(functionBar)
        executeBindingsOn(landToolBar)
    }

    companion object {

        /**
         * 13 slots, matching the size passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(13)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The two included layouts sit under the root (slot 0) and go to slots 9 and 10.
            sIncludes.setIncludes(0, arrayOf("mul_playback_include_video_function", "mul_playback_include_video_land_tool"), intArrayOf(9, 10), intArrayOf(R.layout.mul_playback_include_video_function, R.layout.mul_playback_include_video_land_tool))
            sViewsWithIds = SparseIntArray()
            // Views located by id instead of by tag: the surface view goes to slot 11 and
            // fun_content_fl to slot 12.
            sViewsWithIds.put(R.id.surface_view, 11)
            sViewsWithIds.put(R.id.fun_content_fl, 12)
        }
    }
}

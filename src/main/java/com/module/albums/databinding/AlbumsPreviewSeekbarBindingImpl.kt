/*
 * Binds a video preview seek bar panel to a VideoPagerViewModel. Each LiveData field the view
 * model exposes owns one bit in mDirtyFlags. onFieldChange and the onChange handlers set that bit,
 * and requestRebind schedules executeBindings. executeBindings takes and clears the flags, reads
 * only the dirty values, then pushes them to the seek bar, the layout, the two time texts and the
 * play button. Three small listener classes turn seek bar drags into view model updates and SDK
 * seek calls, and the play button's click reaches onClick, which toggles pause.
 */
package com.module.albums.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.SeekBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.module.albums.R
import com.module.albums.viewmodel.VideoPagerViewModel
import com.tencent.mars.xlog.Log
import callback.ChronometerTickListener
import app.connection.SdkManager
import logging.LogConfig
import app.connection.CoreManager
import app.playback.PlayFunctionManager
import com.blankj.utilcode.util.TimeUtils

/**
 * The primary constructor receives the views found by mapBindings as an untyped array and casts
 * each slot by position into the base class's view fields, so the index order must match the
 * layout.
 */
class AlbumsPreviewSeekbarBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : AlbumsPreviewSeekbarBinding(component, view, os[2] as SeekBar, os[0] as ConstraintLayout, os[4] as TextView, os[1] as ImageView, os[3] as TextView), ChronometerTickListener.Listener {

    /**
     * The three seek bar listener objects are created lazily in executeBindings and then reused,
     * with only their viewModel swapped on later passes.
     */
    var startTrackingListener: OnStartTrackingTouchImpl? = null

    var progressChangedListener: OnProgressChangedImpl? = null

    var stopTrackingListener: OnStopTrackingTouchImpl? = null

    /**
     * Starts with every bit set, but init immediately replaces it with 0x100 through
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Built in init with this binding as its Listener and id 1. The click arrives back in onClick.
     */
    @Nullable
    val clickListener: ChronometerTickListener?

    /** The bound view model, held in the base class's field. */
    private var viewModel: VideoPagerViewModel?
        get() = mVideoPagerViewModel
        set(value) {
            mVideoPagerViewModel = value
        }

    /**
     * Public entry point. mapBindings collects the five views of the layout into the array that
     * the primary constructor casts.
     */
    constructor(view: View, @Nullable component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, null)
    )

    /**
     * Tags are cleared after mapping so the views no longer carry binding markers. invalidateAll
     * must run last, after clickListener exists, because the first pass sets it on the play
     * button.
     */
    init {
        seekBar.setTag(null)
        seekbarLayout.setTag(null)
        currentTimeText.setTag(null)
        playButton.setTag(null)
        totalTimeText.setTag(null)
        setRootTag(view)
        clickListener = ChronometerTickListener(this, 1)
        invalidateAll()
    }

    /**
     * Click callback for the play button. With no view model bound, the click does nothing.
     */
    override fun onClick(i: Int) {
        val w = viewModel
        w?.togglePause()
    }

    /**
     * Marks bit 0x80, which is part of every value's mask, so the next pass re-reads every
     * LiveData from the new model and re-registers observers on it. 14 is the same id that
     * setVariable accepts.
     */
    override fun setVideoPagerViewModel(
        @Nullable w: VideoPagerViewModel?
    ) {
        this.viewModel = w
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Handler for registration slot 4, which executeBindings uses for loadingState. It sets bit
     * 0x10 only when fieldId is 0.
     */
    fun onChangeViewModelVisibility(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelMax(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    // Bits 0x1..0x40 follow the view model's LiveData fields, 0x80 the view model itself, 0x100 a full rebind.
    public override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val w = viewModel
        var paddingBottom = 0f
        var markText: String? = null
        var titleText: String? = null
        var progressChangedListenerImpl: OnProgressChangedImpl? = null
        var stopTrackingListenerImpl: OnStopTrackingTouchImpl? = null
        var startTrackingListenerImpl: OnStartTrackingTouchImpl? = null
        var progress = 0
        var loadingVisibility = 0
        var playDrawable: Drawable? = null
        var max = 0
        // 0x1ff covers the seven field bits plus 0x80 and 0x100. Each mask below is one field bit
        // combined with 0x180, so a new view model or a full rebind recomputes everything.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            val seekingFlags = dirtyFlags and 0x181L
            if (seekingFlags != 0L) {
                // With no view model, or a null value, safeUnbox yields false, so the panel falls
                // back to the non-seeking padding of dp_92.
                val seekingState = w?.seekingState
                updateLiveDataRegistration(0, seekingState)
                val seeking = ViewDataBinding.safeUnbox(seekingState?.value as Boolean?)
                if (seekingFlags != 0L) {
                    // Bits 0x200 to 0x4000 record which branch a boolean took during this pass
                    // only. They live in the local copy and never reach mDirtyFlags.
                    dirtyFlags = dirtyFlags or if (seeking) 0x1000L else 0x800L
                }
                paddingBottom = seekbarLayout.resources.getDimension(if (seeking) R.dimen.dp_8 else R.dimen.dp_92)
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val markTextState = w?.markText
                updateLiveDataRegistration(1, markTextState)
                markText = markTextState?.value as String?
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val titleTextState = w?.titleTextState
                updateLiveDataRegistration(2, titleTextState)
                titleText = titleTextState?.value as String?
            }
            // Listeners are only filled in when a view model exists. Otherwise the locals stay
            // null and the seek bar's change listener is cleared below.
            if ((dirtyFlags and 0x180L) != 0L && w != null) {
                var progressChanged = progressChangedListener
                if (progressChanged == null) {
                    progressChanged = OnProgressChangedImpl()
                    progressChangedListener = progressChanged
                }
                progressChanged.viewModel = w
                progressChangedListenerImpl = progressChanged
                var stopTracking = stopTrackingListener
                if (stopTracking == null) {
                    stopTracking = OnStopTrackingTouchImpl()
                    stopTrackingListener = stopTracking
                }
                stopTracking.viewModel = w
                stopTrackingListenerImpl = stopTracking
                var startTracking = startTrackingListener
                if (startTracking == null) {
                    startTracking = OnStartTrackingTouchImpl()
                    startTrackingListener = startTracking
                }
                startTracking.viewModel = w
                startTrackingListenerImpl = startTracking
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val progressState = w?.progressState
                updateLiveDataRegistration(3, progressState)
                progress = ViewDataBinding.safeUnbox(progressState?.value as Int?)
            }
            val loadingFlags = dirtyFlags and 0x190L
            if (loadingFlags != 0L) {
                val loadingState = w?.loadingState
                updateLiveDataRegistration(4, loadingState)
                val loading = ViewDataBinding.safeUnbox(loadingState?.value as Boolean?)
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (loading) 0x400L else 0x200L
                }
                // loadingState controls the whole seekbarLayout: true shows it, false or null
                // hides it with GONE.
                loadingVisibility = if (loading) View.VISIBLE else View.GONE
            }
            val pauseFlags = dirtyFlags and 0x1a0L
            if (pauseFlags != 0L) {
                val pauseState = w?.pauseState
                updateLiveDataRegistration(5, pauseState)
                // A true pauseState selects the pause icon and false or null the play icon.
                // Start-tracking sets it false and stop-tracking sets it true.
                val playing = ViewDataBinding.safeUnbox(pauseState?.value as Boolean?)
                if (pauseFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (playing) 0x4000L else 0x2000L
                }
                playDrawable = AppCompatResources.getDrawable(
                    playButton.context,
                    if (playing) R.drawable.albums_ic_pause else R.drawable.albums_ic_video_play
                )
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                val progressValueState = w?.progressValueState
                updateLiveDataRegistration(6, progressValueState)
                max = ViewDataBinding.safeUnbox(progressValueState?.value as Int?)
            }
        }
        // max is applied before progress because SeekBar clamps a progress above the current max.
        // Setting max first keeps a new, larger progress from being cut down to the old range.
        if ((dirtyFlags and 0x1c0L) != 0L) {
            seekBar.max = max
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            SeekBarBindingAdapter.setProgress(seekBar, progress)
        }
        // Passes null for the attribute-changed listener, so only the three seek callbacks are
        // attached.
        if ((dirtyFlags and 0x180L) != 0L) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, startTrackingListenerImpl, stopTrackingListenerImpl, progressChangedListenerImpl, null)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(seekbarLayout, paddingBottom)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            seekbarLayout.visibility = loadingVisibility
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            TextViewBindingAdapter.setText(currentTimeText, titleText)
        }
        // The click listener does not depend on the view model, so it is only attached on a full
        // rebind (0x100).
        if ((dirtyFlags and 0x100L) != 0L) {
            playButton.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(playButton, playDrawable)
            // Reads the branch bit set earlier in this pass. For example, a pauseState change to
            // true sets 0x20, matches mask 0x1a0, adds 0x4000, and the button reads "Pause".
            playButton.contentDescription = if ((dirtyFlags and 0x4000L) != 0L) "Pause" else "Play"
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            TextViewBindingAdapter.setText(totalTimeText, markText)
        }
    }

    fun onChangeViewModelPauseState(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelProgressState(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelTitleTextState(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * True while any bit, including the initial 0x100, is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    fun onChangeViewModelMarkText(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Replaces rather than ORs the flags: 0x100 alone is enough because every mask includes it.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 seeking, 1 markText, 2
     * titleTextState, 3 progressState, 4 loadingState, 5 pauseState, 6 progressValueState. The
     * return value reports whether a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, @Nullable observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                observable as MutableLiveData<*>?
                var changed = false
                // Only fieldId 0 marks the field dirty. Any other id returns false and schedules
                // nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> {
                observable as MutableLiveData<*>?
                onChangeViewModelMarkText(fieldId)
            }
            2 -> {
                observable as MutableLiveData<*>?
                onChangeViewModelTitleTextState(fieldId)
            }
            3 -> {
                observable as MutableLiveData<*>?
                onChangeViewModelProgressState(fieldId)
            }
            4 -> {
                observable as MutableLiveData<*>?
                onChangeViewModelVisibility(fieldId)
            }
            5 -> {
                observable as MutableLiveData<*>?
                onChangeViewModelPauseState(fieldId)
            }
            6 -> {
                observable as MutableLiveData<*>?
                onChangeViewModelMax(fieldId)
            }
            else -> false
        }
    }

    /**
     * Only variable id 14 is known here. Any other id returns false so the caller can tell the
     * variable was not taken.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        return when (variableId) {
            14 -> {
                setVideoPagerViewModel(variable as VideoPagerViewModel?)
                true
            }
            else -> false
        }
    }

    /**
     * Updates markText only for drags by the user, so progress set by the binding itself does not
     * rewrite the text.
     */
    class OnProgressChangedImpl : SeekBarBindingAdapter.OnProgressChanged {
        lateinit var viewModel: VideoPagerViewModel

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val model = viewModel
            if (fromUser) {
                // progress is counted in tenths of a second
                val seconds = progress / 10
                val markText = model.markText
                val minutes = seconds / 60
                // For example, progress 37250 gives 3725 seconds and 62 minutes, so formatTime
                // receives 1, 2 and 5.
                markText.value = VideoPagerViewModel.formatTime(minutes / 60, minutes % 60, seconds % 60)
            }
        }
    }

    class OnStopTrackingTouchImpl : SeekBarBindingAdapter.OnStopTrackingTouch {
        lateinit var viewModel: VideoPagerViewModel

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val model = viewModel
            // Integer division drops the tenths before converting to milliseconds. For example,
            // progress 125 becomes 12000 ms after startTime, formatted with the model's
            // dateFormat.
            val time = TimeUtils.millis2String(model.startTime + seekBar.progress / 10 * 1000, model.dateFormat)
            val player = model.player
            if (player != null) {
                val message = "seekbar.progress = " + seekBar.progress
                LogConfig.level
                Log.d("AlbumsPreviewViewModel", message)
                Log.d("AlbumsPreviewViewModel", "seek by time = $time")
                // Progress updates are restarted and pauseState is set back to true before the
                // seek, reversing what onStartTrackingTouch did when the drag began.
                model.startProgressUpdate()
                model.pauseState.value = true
                // The play mode is serialized to JSON with Gson and sent before the seek, so the
                // seek runs in the "normal" mode.
                val params = VideoPagerViewModel.LocalPlayMode("normal")
                val json = Gson().toJson(params)
                val handle = player.playHandle
                // A zero handle skips both SDK calls. The handle is read again after setPlayMode
                // and used for the session check and the seek.
                if (handle != 0L) {
                    SdkManager.sdk.setPlayMode(handle, json)
                    val currentHandle = player.playHandle
                    PlayFunctionManager.checkSession(currentHandle, "seekByTime")
                    // checkNotNull throws IllegalStateException if CoreManager.instance is null,
                    // so the seek is never reached in that case.
                    checkNotNull(CoreManager.instance)
                    SdkManager.sdk.seekByTime(currentHandle, time)
                }
            }
        }
    }

    class OnStartTrackingTouchImpl : SeekBarBindingAdapter.OnStartTrackingTouch {
        lateinit var viewModel: VideoPagerViewModel

        /**
         * Stops the running progress subscription, if any, so the drag is not overwritten while it
         * lasts, and clears pauseState. onStopTrackingTouch restores both.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            val model = viewModel
            val progressDisposable = model.progressDisposable
            if (progressDisposable != null && !progressDisposable.isDisposed()) {
                progressDisposable.dispose()
            }
            if (model.pauseState.value == true) {
                model.pauseState.value = false
            }
        }
    }

}

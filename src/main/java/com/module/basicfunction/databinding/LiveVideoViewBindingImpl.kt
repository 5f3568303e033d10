/*
 * Binds a LiveChannelPlayEntity's LiveData values to a live video layout: a title text and a time
 * text, a progress bar, a chronometer, the surface view's visibility, the image and root
 * background drawables, and an included alarm layout that receives the same entity. Each observed
 * LiveData is registered under a local id. When one changes, onFieldChange sets that id's bit in
 * mDirtyFlags and a rebind follows. executeBindings takes and clears the flags under the instance
 * lock and reads only the LiveData whose bits are set. It then derives visibilities from chains of
 * intermediate flags and writes only the affected views. Bit 4096 (entity replaced) and bit 8192
 * (full invalidation) are in every check that writes a view, so either one refreshes everything.
 */
package com.module.basicfunction.databinding

import android.graphics.drawable.Drawable
import android.view.SurfaceView
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.device.util.setChronometerTick
import com.module.basicfunction.R
import app.device.state2.LiveChannelPlayEntity

class LiveVideoViewBindingImpl: LiveVideoViewBinding {

    /**
     * Created on the first bind that has a non-null entity, then reused; later binds only swap its
     * viewModel field.
     */
    var app_device_util_setChronometerTick: VideoTickListener? = null
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with _all. Every
     * read and write happens inside synchronized(this), so a bit set by onFieldChange cannot be
     * lost while executeBindings swaps the value to zero.
     */
    var mDirtyFlags: Long = -1L
    val rootFrame: FrameLayout
    /**
     * 8192 is 0x2000, and every view-writing check in executeBindings includes 0x2000, so after
     * invalidateAll every view is rewritten.
     */
    private val _all: Long = 8192

    /**
     * Maps the inflated hierarchy into 8 slots; sIncludes puts the included alarm binding into
     * slot 7.
     */
    constructor(view: View, @Nullable component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, null))

    /**
     * Slot 0 is the root FrameLayout, slots 1 to 6 are the views passed to the base class, and
     * slot 7 is the included binding.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view
            , bindings.get(6) as ImageView?
            , bindings.get(7) as LayoutVideoAlarmIncludeBinding?
            , bindings.get(3) as ProgressBar?
            , bindings.get(5) as Chronometer?
            , bindings.get(1) as SurfaceView?
            , bindings.get(4) as TextView?
            , bindings.get(2) as TextView?
            ){

        // Clears the tags that mapBindings matched to find each view; the root in slot 0 is
        // cleared the same way once it is cast.
        imageView.setTag(null)
        // Registers the include as a child of this binding.
        setContainedBinding(alarmInclude)
        progressBar.setTag(null)
        rootFrame = bindings[0] as FrameLayout
        rootFrame.setTag(null)
        chronometer.setTag(null)
        surfaceView.setTag(null)
        titleView.setTag(null)
        timeView.setTag(null)

        setRootTag(view)
        // Runs last so every view field is assigned before the first rebind is requested.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = _all
        }
        // The include keeps its own flags, so it is invalidated separately rather than through
        // mDirtyFlags.
        alarmInclude.invalidateAll()
        requestRebind()
    }

    /**
     * Pending while this binding has any dirty bit or the include reports pending work; the lock
     * covers only the read of mDirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (alarmInclude.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Local ids are the first arguments passed to updateLiveDataRegistration in executeBindings.
     * For example, id 4 is pausedLive, and a change to it sets bit 16, which the 0x3010 checks use
     * to swap the drawables. Each id n from 0 to 11 sets bit 1 shl n, and only fieldId 0 counts as
     * a change; anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {

                run {
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 1
                        }
                        return true
                    }
                    return false
                }
            }
            1 -> {

                // Each helper sets the bit for the id it is called for: for example, id 6, handled
                // by onChangeLoading, is the cameraReady registration and sets bit 64.
                run { return onChangeCameraState(fieldId) }
            }
            2 -> {

                run { return onChangeHint(fieldId) }
            }
            3 -> {

                run { return onChangeCurrentTime(fieldId) }
            }
            4 -> {

                run { return onChangePaused(fieldId) }
            }
            5 -> {

                run { return onChangeSubtitle(fieldId) }
            }
            6 -> {

                run { return onChangeLoading(fieldId) }
            }
            7 -> {

                run { return onChangeRecording(fieldId) }
            }
            8 -> {

                run { return onChangeStarted(fieldId) }
            }
            9 -> {

                run { return onChangeMuted(fieldId) }
            }
            10 -> {

                run { return onChangeFullscreen(fieldId) }
            }
            11 -> {

                // Bit 2048 appears in none of executeBindings' checks, so such a change reaches
                // only the final executeBindingsOn(alarmInclude) pass.
                run { return onChangeAlarmInclude(fieldId) }
            }
        }
        return false
    }

    /**
     * Bit 2 (cameraState) is in masks 0x36c2, 0x30c2 and 0x3082, so it re-derives readiness,
     * playing state, title visibility and surface visibility.
     */
    fun onChangeCameraState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 4 (offlineLive) is tested only by 0x3004, which drives the time view's visibility.
     */
    fun onChangeHint(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 8 (captureTimeLive) is tested by 0x3108, which re-applies the chronometer base and start
     * or stop.
     */
    fun onChangeCurrentTime(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 16 (pausedLive) is tested by 0x3010, which swaps the foreground and background
     * drawables.
     */
    fun onChangePaused(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 16
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 32 (messageLive) is tested by 0x3020, which sets the time view's text.
     */
    fun onChangeSubtitle(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 32
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 64 (cameraReady) feeds 0x36c2, 0x30c2 and 0x3640, so the surface and progress chains are
     * both re-derived.
     */
    fun onChangeLoading(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 64
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 128 (playingLive) feeds 0x36c2, 0x30c2 and 0x3082, covering surface and title
     * visibility.
     */
    fun onChangeRecording(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 128
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 256 (recordEnabled) is tested by 0x3108 and 0x3100, covering the chronometer's run state
     * and visibility.
     */
    fun onChangeStarted(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 256
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 512 (loadingLive) feeds 0x36c2 and 0x3640, the progress chain.
     */
    fun onChangeMuted(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 512
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 1024 (showLive) feeds 0x36c2 and 0x3640, the progress chain.
     */
    fun onChangeFullscreen(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1024
                    }
                    return true
                }
            }
        }
        return false
    }

    fun onChangeAlarmInclude(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                run {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2048
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * The include gets the same owner so its LiveData are observed under the same lifecycle.
     */
    override fun setLifecycleOwner(@Nullable lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        alarmInclude.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 14 is accepted; null is passed on as a cleared entity, any other id returns
     * false, and a value of another type fails the cast.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setViewModel(variable as LiveChannelPlayEntity?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    // The entity lives in the base binding's @Bindable field device.
    private var ViewModel: LiveChannelPlayEntity?
        @JvmName("currentEntity") get() = device
        /**
         * The accessors are renamed because a setter for a property named ViewModel would compile
         * to setViewModel(LiveChannelPlayEntity), clashing on the JVM with the override below.
         */
        @JvmName("storeEntity") set(value) { mDevice = value }

    /**
     * Routes the base class's device setter through setViewModel, so both paths set bit 4096 and
     * notify id 14.
     */
    override fun setDevice(Device: LiveChannelPlayEntity?) = setViewModel(Device)

    override
    /**
     * Marks bit 4096 and requests a rebind; since every view-writing check includes that bit,
     * replacing the entity or setting null refreshes every view.
     */
    fun setViewModel(@Nullable ViewModel: LiveChannelPlayEntity?) {
        this.ViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4096
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that lands during this pass sets a
     * fresh bit and triggers another pass. The local copy then gains high marker bits recording
     * which way each branch went, and later stages test those markers to decide whether to read
     * more LiveData.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // With a null entity every LiveData below is null, and safeUnbox turns null into false or
        // 0, so every derived flag reads as false.
        val viewModel = this.ViewModel
        var deviceStatusText: String? = null
        var recordEnabled = false
        var chronometerVisibility = View.VISIBLE
        var tickListener: VideoTickListener? = null
        var foregroundDrawable: Drawable? = null
        var backgroundDrawable: Drawable? = null
        var cameraReady = false
        var playing = false
        var playingLive: LiveData<Boolean>? = null
        var playingValue: Boolean? = null
        var captureTime = 0L
        var timeViewVisibility = View.VISIBLE
        var message: String? = null
        // 0x37ff covers bits 1 to 1024 plus 4096 and 8192 but not 2048, so an include-only change
        // skips this block.
        if (dirtyFlags and 0x37ffL != 0L) {
            if (dirtyFlags and 0x3001L != 0L) {
                val deviceStatusTextLive = viewModel?.deviceStatusText
                updateLiveDataRegistration(0, deviceStatusTextLive)
                deviceStatusText = deviceStatusTextLive?.value
            }
            val offlineFlags = dirtyFlags and 0x3004L
            if (offlineFlags != 0L) {
                val offlineLive = viewModel?.offlineLive
                updateLiveDataRegistration(2, offlineLive)
                val offline = ViewDataBinding.safeUnbox(offlineLive?.value)
                if (offlineFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (offline) 0x200000000L else 0x100000000L)
                }
                // The time view shows only while offline is true; a null value unboxes to false
                // and hides it.
                timeViewVisibility = if (!offline) View.GONE else View.VISIBLE
            }
            // Capture time and the record flag are read together because the chronometer's base
            // and its start or stop depend on both.
            if (dirtyFlags and 0x3108L != 0L) {
                val captureTimeLive = viewModel?.captureTimeLive
                val recordEnabledLive = viewModel?.recordEnabled
                updateLiveDataRegistration(3, captureTimeLive)
                updateLiveDataRegistration(8, recordEnabledLive)
                captureTime = ViewDataBinding.safeUnbox(captureTimeLive?.value)
                recordEnabled = ViewDataBinding.safeUnbox(recordEnabledLive?.value)
                if (dirtyFlags and 0x3100L != 0L) {
                    dirtyFlags = dirtyFlags or (if (recordEnabled) 0x8000000L else 0x4000000L)
                }
                // Only under 0x3100 does a false record flag hide the chronometer. A change of bit
                // 8 alone leaves this VISIBLE, but visibility is written only under the same
                // 0x3100 check, so nothing is applied.
                chronometerVisibility = if (dirtyFlags and 0x3100L != 0L && !recordEnabled)
                    View.GONE
                else
                    View.VISIBLE
            }
            // Built only on a full or entity change with a non-null entity; otherwise tickListener
            // stays null and null is what gets passed to setChronometerTick.
            if (dirtyFlags and 0x3000L != 0L && viewModel != null) {
                var listener = this.app_device_util_setChronometerTick
                if (listener == null) {
                    listener = VideoTickListener()
                    this.app_device_util_setChronometerTick = listener
                }
                listener.viewModel = viewModel
                tickListener = listener
            }
            val pausedFlags = dirtyFlags and 0x3010L
            if (pausedFlags != 0L) {
                val pausedLive = viewModel?.pausedLive
                updateLiveDataRegistration(4, pausedLive)
                // A null paused value unboxes to false, so notPaused is true and the selector
                // drawables are used. Example: pausedLive true makes notPaused false, which
                // selects shape_video_foreground and shape_video_black.
                val notPaused = !ViewDataBinding.safeUnbox(pausedLive?.value)
                if (pausedFlags != 0L) {
                    dirtyFlags = if (notPaused)
                        dirtyFlags or 0x80000L or 0x20000000L
                    else
                        dirtyFlags or 0x40000L or 0x10000000L
                }
                foregroundDrawable = AppCompatResources.getDrawable(imageView.context, if (notPaused)
                    R.drawable.selector_video_foreground
                else
                    R.drawable.shape_video_foreground
                )
                backgroundDrawable = AppCompatResources.getDrawable(rootFrame.context, if (notPaused)
                    R.drawable.selector_video_background
                else
                    R.drawable.shape_video_black
                )
            }
            if (dirtyFlags and 0x3020L != 0L) {
                val messageLive = viewModel?.messageLive
                updateLiveDataRegistration(5, messageLive)
                message = messageLive?.value
            }
            // cameraReady is read when any of bits 2, 64, 128, 512 or 1024 is set, because it
            // gates both the idle/surface chain (0x30c2) and the show/progress chain (0x3640).
            if (dirtyFlags and 0x36c2L != 0L) {
                val cameraReadyLive = viewModel?.cameraReady
                updateLiveDataRegistration(6, cameraReadyLive)
                cameraReady = ViewDataBinding.safeUnbox(cameraReadyLive?.value)
                if (dirtyFlags and 0x30c2L != 0L) {
                    // 0x2000000 marks a ready camera for the idle chain and 0x800000000 for the
                    // show chain; these two markers unlock the follow-up reads of playing and
                    // show.
                    dirtyFlags = dirtyFlags or (if (cameraReady) 0x2000000L else 0x1000000L)
                }
                if (dirtyFlags and 0x3640L != 0L) {
                    dirtyFlags = dirtyFlags or (if (cameraReady) 0x800000000L else 0x400000000L)
                }
            }
            // Read when bit 2 or 128 changed; the value is kept in playingValue for the idle stage
            // below.
            val playingFlags = dirtyFlags and 0x3082L
            if (playingFlags != 0L) {
                playingLive = viewModel?.playingLive
                updateLiveDataRegistration(7, playingLive)
                playingValue = playingLive?.value
                playing = ViewDataBinding.safeUnbox(playingValue)
                if (playingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (playing) 0x20000L else 0x10000L)
                }
            }
        }
        // True while the camera is ready but nothing is playing
        var cameraIdle = false
        // Runs only when the camera is ready. playingLive is registered again and its current
        // value used; playingValue is the fallback only when playingLive is null. cameraIdle then
        // means ready and not playing.
        if (dirtyFlags and 0x2000000L != 0L) {
            if (viewModel != null) {
                playingLive = viewModel.playingLive
            }
            updateLiveDataRegistration(7, playingLive)
            playing = ViewDataBinding.safeUnbox(if (playingLive != null) playingLive.value else playingValue)
            if (dirtyFlags and 0x3082L != 0L) {
                dirtyFlags = dirtyFlags or (if (playing) 0x20000L else 0x10000L)
            }
            cameraIdle = !playing
        }
        var showEnabled = false
        // showLive is read and registered only behind the ready marker, so while the camera is not
        // ready a change to it is not observed through this binding.
        if (dirtyFlags and 0x800000000L != 0L) {
            val showLive = viewModel?.showLive
            updateLiveDataRegistration(10, showLive)
            showEnabled = ViewDataBinding.safeUnbox(showLive?.value)
        }
        // cameraIdle survives only with a ready camera and is forced false outside 0x30c2.
        // Example: ready true and playing false give cameraIdle true and marker 0x2000000000.
        val idleFlags = dirtyFlags and 0x30c2L
        if (idleFlags != 0L) {
            if (!cameraReady) {
                cameraIdle = false
            }
            if (idleFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (cameraIdle) 0x2000000000L else 0x1000000000L)
            }
        } else {
            cameraIdle = false
        }
        // showEnabled likewise needs a ready camera; a true value sets marker 0x800000, which
        // gates the loading read.
        val showFlags = dirtyFlags and 0x3640L
        if (showFlags != 0L) {
            if (!cameraReady) {
                showEnabled = false
            }
            if (showFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (showEnabled) 0x800000L else 0x400000L)
            }
        } else {
            showEnabled = false
        }
        var cameraStateOff = false
        var cameraStateValue = false
        // cameraState is read when the camera is idle (0x2000000000) or playing was false
        // (0x10000). cameraStateOff is its negation but only in the idle case.
        if (dirtyFlags and 0x2000010000L != 0L) {
            val cameraStateLive = viewModel?.cameraState
            updateLiveDataRegistration(1, cameraStateLive)
            cameraStateValue = ViewDataBinding.safeUnbox(cameraStateLive?.value)
            cameraStateOff = if (dirtyFlags and 0x2000000000L != 0L) !cameraStateValue else false
        }
        var loading = false
        // loadingLive is read only behind the show marker, so it matters only while show is true.
        if (dirtyFlags and 0x800000L != 0L) {
            val loadingLive = viewModel?.loadingLive
            updateLiveDataRegistration(9, loadingLive)
            loading = ViewDataBinding.safeUnbox(loadingLive?.value)
        }
        // The title is visible when playing or cameraState is true. Example: playing false and
        // cameraState false hide it, while playing true shows it whatever cameraState is.
        val statusFlags = dirtyFlags and 0x3082L
        var statusVisibility = View.VISIBLE
        if (statusFlags != 0L) {
            if (playing) {
                cameraStateValue = true
            }
            if (statusFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (cameraStateValue) 0x8000L else 0x4000L)
            }
            statusVisibility = if (!cameraStateValue) View.GONE else View.VISIBLE
        }
        // The bar needs show and loading together, and show already required a ready camera.
        // Example: ready, show and loading all true give VISIBLE; any one false gives GONE.
        val progressFlags = dirtyFlags and 0x3640L
        var progressVisibility = View.VISIBLE
        if (progressFlags != 0L) {
            if (!showEnabled) {
                loading = false
            }
            if (progressFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (loading) 0x80000000L else 0x40000000L)
            }
            progressVisibility = if (!loading) View.GONE else View.VISIBLE
        }
        // The surface is visible only when the camera is ready, nothing is playing and cameraState
        // is false. Example: ready true, playing false and cameraState true give GONE.
        val surfaceFlags = dirtyFlags and 0x30c2L
        var surfaceVisibility = View.VISIBLE
        if (surfaceFlags != 0L) {
            if (!cameraIdle) {
                cameraStateOff = false
            }
            if (surfaceFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (cameraStateOff) 0x200000L else 0x100000L)
            }
            surfaceVisibility = if (cameraStateOff) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x3010L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageView, foregroundDrawable)
            ViewBindingAdapter.setBackground(rootFrame, backgroundDrawable)
        }
        // Written only on a full or entity change: the include receives the entity, even null, and
        // the chronometer receives the current tick listener.
        if (dirtyFlags and 0x3000L != 0L) {
            alarmInclude.setViewModel(viewModel)
            setChronometerTick(chronometer, tickListener)
        }
        if (dirtyFlags and 0x3640L != 0L) {
            progressBar.setVisibility(progressVisibility)
        }
        if (dirtyFlags and 0x3100L != 0L) {
            chronometer.setVisibility(chronometerVisibility)
        }
        // A true record flag sets the base to captureTime and starts counting; false stops it.
        // This runs again whenever either value changes.
        if (dirtyFlags and 0x3108L != 0L) {
            if (recordEnabled) {
                chronometer.setBase(captureTime)
                chronometer.start()
            } else {
                chronometer.stop()
            }
        }
        if (dirtyFlags and 0x30c2L != 0L) {
            surfaceView.setVisibility(surfaceVisibility)
        }
        if (dirtyFlags and 0x3001L != 0L) {
            TextViewBindingAdapter.setText(titleView, deviceStatusText)
        }
        if (dirtyFlags and 0x3082L != 0L) {
            titleView.setVisibility(statusVisibility)
        }
        if (dirtyFlags and 0x3020L != 0L) {
            TextViewBindingAdapter.setText(timeView, message)
        }
        if (dirtyFlags and 0x3004L != 0L) {
            timeView.setVisibility(timeViewVisibility)
        }
        // Runs the include's pending bindings after this binding's views are written, including
        // the entity passed to it above.
        ViewDataBinding.executeBindingsOn(alarmInclude)
    }

    /** Listener that hands chronometer ticks to the view model's timer  */
    class VideoTickListener(): Chronometer.OnChronometerTickListener {
        /**
         * Assigned before the listener is handed to the chronometer; onChronometerTick
         * dereferences it with !!.
         */
        var viewModel: LiveChannelPlayEntity? = null

        override fun onChronometerTick(chronometer: Chronometer) {
            val boundViewModel = this.viewModel!!
            // On each tick, the ticking chronometer and the entity's recordTimeLive are passed to
            // the entity's timer.
            boundViewModel.timer.bindChronometer(chronometer, boundViewModel.recordTimeLive)
        }


    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            // Eight slots, with layout_video_alarm_include inside the root (index 0) and bound
            // into slot 7.
            sIncludes = ViewDataBinding.IncludedLayouts(8)
            sIncludes.setIncludes(0,
                    arrayOf("layout_video_alarm_include"),
                    intArrayOf(7),
                    intArrayOf(R.layout.layout_video_alarm_include))
        }
    }
}

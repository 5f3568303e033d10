/*
 * Shows a device's live video preview and keeps a fragment-scoped IpcPreviewViewModel in step with
 * the activity-wide IpcActivityViewModel. onViewCreated copies the device ids across and calls
 * initDevice. It then registers LiveData and EventBus observers whose handler objects are built
 * around this fragment, and posts the first setupPreview 50 ms later. setupPreview takes a
 * PreviewPlayer from PlayerRegistry, or creates and registers one, and attaches it to a single
 * RSSurfaceView placed at index 0 of livePlayVideo. onFunctionSelected swaps child fragments into
 * fun_content_fl and lullaby_content_fl; onConfigurationChanged resizes the surface and reapplies
 * or clears those panels, while the lifecycle callbacks stop and restart the player and a 5-second
 * panel-hide timer.
 */
package com.client.ipc.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import app.ui.bridge.ClickDispatcher
import app.ui.bridge.ClickDispatcher2
import app.ui.bridge.ForwardingObserver
import app.norverio.CallbackObserver
import app.ui.click.ClickRouter
import com.client.ipc.R
import com.client.ipc.databinding.FragmentIpcPreviewBinding
import com.client.ipc.viewmodel.IpcActivityViewModel
import com.client.ipc.viewmodel.IpcPreviewViewModel
import com.module.base.EventObserver
import androidx.databinding.ViewDataBinding
import app.event.ValueHolder
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.fragment.BaseLiveFragment
import com.module.basicfunction.fragment.ptz.PTZCtrlFragment
import com.module.core.bean.param.preview.PtzControlResponseData
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import app.config.ConfigStore
import dialog.AlertDialogBuilder
import display.DisplayHelper
import app.playback.callbacks.BackPressedAction
import app.playback.callbacks.EmptyAction
import sellevia.EventBus
import app.doorbell.handlers.DoorbellIdObserver
import app.doorbell.handlers.FragmentEventObserver
import app.ui.bridge.FunctionObserver
import app.doorbell.handlers.IndexedObserver
import app.ui.bridge.LambdaObserver
import app.doorbell.handlers.LiveDataObserverWrapper
import app.doorbell.handlers.PageEventObserver
import app.doorbell.handlers.SplitFragmentEventObserver
import app.doorbell.handlers.TagDispatchObserver
import app.playback4.PreviewPlayer
import app.playback4.PlayerRegistry
import app.playback2.PreviewMode
import previewaction.AlarmStateObserver
import app.ipc.ui2.ClickActionHandler
import previewaction.ConnectionAllowedObserver
import app.ipc.ui2.FullScreenChangeHandler
import previewaction.MainStreamObserver
import app.ipc.ui2.NoOpBooleanAction
import app.ipc.ui2.NoOpTypeLambda
import app.ipc.ui2.ObserveAbilityAction
import previewaction.PlayingStateObserver
import app.ipc.ui2.PostStateAction
import app.ipc.ui2.PreviewAudioToggleObserver
import app.ipc.ui2.PreviewKeepSoundClosedObserver
import app.ipc.ui2.PreviewBindingViewGetter
import app.ipc.ui2.PreviewChannelIdSupplier
import app.ipc.ui2.PreviewElapsedTimeGetter
import app.ipc.ui2.PreviewElapsedTimeSupplier
import app.ipc.ui2.PreviewEnabledCondition
import previewaction.PreviewFlagCallback
import app.ipc.ui2.PreviewFlagDHandler
import app.ipc.ui2.PreviewFlagGHandler
import app.ipc.ui2.PreviewFlagObserver
import app.ipc.ui2.PreviewFlagZHandler
import app.ipc.ui2.PreviewHandleToggleLambda
import app.ipc.ui2.PreviewInitializer
import app.ipc.ui2.PreviewLiveDataSetup
import app.ipc.ui2.PreviewLiveDateGetter
import app.ipc.ui2.PreviewModeObserver
import app.ipc.ui2.PreviewModelBooleanSetter
import previewaction.PreviewModelDisableLambda
import app.ipc.ui2.PreviewModelEnableLambda
import app.ipc.ui2.PreviewModelToggleLambda
import app.ipc.ui2.PreviewObserveBinder
import app.ipc.ui2.PreviewObserveBlock
import app.ipc.ui2.PreviewObserverBinder
import app.ipc.ui2.PreviewAutoStartHandler
import app.device.state2.PreviewRecordState
import app.ipc.ui2.PreviewRecordToggleLambda
import previewaction.PreviewRefreshCallback
import app.ipc.ui2.PreviewRefreshObserver
import app.ipc.ui2.PreviewStateHandler
import app.ipc.ui2.PreviewRecordingStopObserver
import app.ipc.ui2.PreviewTimerStarter
import app.ipc.ui2.PreviewTouchListener
import app.ipc.ui2.PtzObserverBinder
import previewaction.PtzPanelObserver
import app.ipc.ui2.StatusCodeAction
import app.ipc.ui2.SurfaceGestureCallback
import app.ipc.ui2.TalkModeToggle
import previewaction.TalkPanelObserver
import previewaction.VolumeStateObserver
import app.json.StreamKeyBuilder
import io.reactivex.rxjava3.disposables.Disposable
import util.OrientationDetector
import util.RatioUtils

/**
 * binding, viewModel, backPressedCallback and the feature helpers called in onViewCreated are not
 * declared here, so they come from BaseLiveFragment; the handler classes passed `this` read and
 * write the public fields below.
 */
class IpcPreviewFragment : BaseLiveFragment<FragmentIpcPreviewBinding, IpcPreviewViewModel>() {
    /**
     * Created by setupPreview only while null and set back to null in onDestroyView, so each
     * fragment view gets exactly one surface; onConfigurationChanged resizes it only when it
     * exists.
     */
    var videoView: RSSurfaceView? = null
    /**
     * Stays null until the setup posted from onViewCreated runs, which is why onPause, onResume
     * and onDestroyView reach it through safe calls; the same instance may also be held by
     * PlayerRegistry.
     */
    var previewPlayer: PreviewPlayer? = null

    /**
     * Lazy, and only disable() is called on it in onDestroyView, so that call creates the detector
     * if nothing touched it before.
     */
    private val playerController by lazy { OrientationDetector() }

    override fun getLayoutId(): Int = R.layout.fragment_ipc_preview

    /**
     * Giving the binding viewLifecycleOwner rather than the fragment ties layout bindings to the
     * view, so they stop when the view is destroyed even though the fragment may live on.
     */
    override fun initView() {
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
    }

    /**
     * Scoped to the host activity, so previewMode, talking, privacy and expandedStateLive are the
     * same objects other fragments of that activity read and write.
     */
    val activityViewModel: IpcActivityViewModel by activityViewModels()

    /**
     * Scoped to this fragment alone, so it survives configuration changes with the fragment but is
     * not shared with sibling fragments.
     */
    override fun createViewModel() =
        androidx.lifecycle.ViewModelProvider(this).get(IpcPreviewViewModel::class.java)

    /**
     * Cached copy of DisplayHelper.isLandscape(), refreshed in onViewCreated and
     * onConfigurationChanged; the previewMode observer reads it to decide whether to forward the
     * mode.
     */
    var isLandscape: Boolean = false

    /**
     * Returns true when the current device orientation is landscape.
     */
    fun isLandscapeOrientation(): Boolean {
        // Reads the fragment's Resources configuration, a different source from the DisplayHelper
        // checks used by the rest of this class.
        return resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ids must be copied from the activity view model before initDevice and before any
        // observer below can fire.
        isLandscape = DisplayHelper.isLandscape()
        // Both deviceId and did receive deviceAlias, so code that reads either sees the same
        // value.
        viewModel.userId = activityViewModel.state.userId
        viewModel.deviceId = activityViewModel.state.deviceAlias
        viewModel.did = activityViewModel.state.deviceAlias
        viewModel.category = activityViewModel.state.productCode
        viewModel.channel = activityViewModel.state.defaultChannelName
        viewModel.privacySession = activityViewModel.privacyFunction
        viewModel.spotlightFunction = activityViewModel.spotlightFunction
        activityViewModel.initDevice()
        // landscape is seeded before any observer is registered, so bindings see the right
        // orientation from their first value.
        viewModel.landscape.value = DisplayHelper.isLandscape()
        viewModel.fullScreenEvent.observe(
            viewLifecycleOwner,
            EventObserver(FullScreenChangeHandler(this))
        )
        // At creation the status bar is shown only in landscape; onConfigurationChanged repeats
        // this with the new isLandscape.
        setStatusBarVisible(isLandscapeOrientation())
        // After recreation a restored PTZCtrlFragment can still sit in fun_content_fl; in portrait
        // it is removed with an asynchronous commit, and removeFunContent below then clears the
        // container synchronously whatever it holds.
        val fragment = childFragmentManager.findFragmentById(R.id.fun_content_fl)
        if (fragment != null && fragment is PTZCtrlFragment && DisplayHelper.isPortrait()) {
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        removeFunContent()
        removeLullabyContent()
        // Each handler is handed the fragment itself, so it acts on whichever view and view model
        // are current when the value arrives.
        activityViewModel.refreshTrigger.observe(viewLifecycleOwner, DoorbellIdObserver(7, ObserveAbilityAction(this)))
        activityViewModel.postStateLive.observe(viewLifecycleOwner, FragmentEventObserver(8, PostStateAction(this)))
        activityViewModel.statusCodeLive.observe(viewLifecycleOwner, SplitFragmentEventObserver(9, StatusCodeAction(this)))

        // EventBus channels are looked up by payload type and a string name, so the name and type
        // must both match what the sender posts.
        EventBus.get(Unit::class.java, "close_live_fun").observe(viewLifecycleOwner, PreviewLiveDataSetup(this))
        viewModel.audioToggleEvent.observe(viewLifecycleOwner, EventObserver(PreviewAudioToggleObserver(this)))
        viewModel.secondaryAudioToggleEvent.observe(viewLifecycleOwner, EventObserver(PreviewKeepSoundClosedObserver(this)))
        viewModel.previewModeEvent.observe(viewLifecycleOwner, EventObserver(PreviewModeObserver(this)))
        EventBus.get(Boolean::class.java, "liveRecord")
            .observe(viewLifecycleOwner, PreviewObserveBinder(this))
        // Every close or open event builds a fresh PreviewFlagObserver and invokes it with false
        // or true, so no state is kept between events.
        EventBus.get(Unit::class.java, "closeLiveSound")
            .observe(viewLifecycleOwner) { onChanged = { PreviewFlagObserver(this@IpcPreviewFragment)(false) } }
        EventBus.get(Unit::class.java, "openLiveSound")
            .observe(viewLifecycleOwner) { onChanged = { PreviewFlagObserver(this@IpcPreviewFragment)(true) } }
        EventBus.get(Unit::class.java, "closeLiveTalk")
            .observe(viewLifecycleOwner) { onChanged = { TalkModeToggle(this@IpcPreviewFragment)(ValueHolder(it)) } }
        EventBus.get(PtzControlResponseData::class.java, "ptz_operation_successful")
            .observe(viewLifecycleOwner, PtzObserverBinder(this))
        EventBus.get(Boolean::class.java, "ptz_operation_start")
            .observe(viewLifecycleOwner, PreviewObserverBinder(this))
        // Each feature helper gets the shared activity view model plus callbacks built around this
        // fragment; NoOpTypeLambda, NoOpBooleanAction and EmptyAction fill slots for which this
        // screen does nothing.
        babyModeFunction(
            activityViewModel,
            PreviewHandleToggleLambda(this),
            PreviewRecordToggleLambda(this),
            PreviewModelToggleLambda(this)
        )
        lightbulbFunction(
            activityViewModel,
            PreviewModelEnableLambda(this),
            PreviewModelDisableLambda(this),
            NoOpTypeLambda
        )
        sirenAlarmFunction(
            activityViewModel,
            PreviewChannelIdSupplier(this),
            NoOpBooleanAction
        )
        recordFunction(
            activityViewModel,
            PreviewBindingViewGetter(this),
            PreviewElapsedTimeSupplier(this)
        )
        privacyModeFunction(
            activityViewModel,
            PreviewElapsedTimeGetter(this),
            PreviewLiveDateGetter(this),
            PreviewTimerStarter(this)
        )
        // The auto-start handler runs off the activity's readyState, not off the fragment's own
        // playback state.
        activityViewModel.readyState.observe(
            viewLifecycleOwner,
            IndexedObserver(7, PreviewAutoStartHandler(this))
        )
        // Mirrors every fragment preview state into activityViewModel.previewHolder so
        // activity-level code sees the same value without holding this view model.
        viewModel.previewState.observe(viewLifecycleOwner) { activityViewModel.previewHolder.state = it }
        // Any change of the function panel turns the live sound off.
        activityViewModel.previewMode.observe(viewLifecycleOwner) { PreviewRecordingStopObserver(this)(Unit) }
        // In landscape this view shows the chosen panel (the control fragment's observer drops it there).
        activityViewModel.previewMode.observe(viewLifecycleOwner) { if (isLandscape) viewModel.previewModeEvent.value = ValueHolder(it) }
        // streamFlag, statusFlag and changeEvent are fragment view-model streams, each routed to
        // its own handler around this fragment.
        viewModel.streamFlag.observe(viewLifecycleOwner, FragmentEventObserver(9, PreviewFlagDHandler(this)))
        viewModel.statusFlag.observe(viewLifecycleOwner, SplitFragmentEventObserver(10, PreviewFlagGHandler(this)))
        viewModel.changeEvent.observe(viewLifecycleOwner, EventObserver(PreviewFlagZHandler(this)))
        // Talk state comes from the activity view model, which onFunctionSelected also writes when
        // a panel is chosen.
        activityViewModel.talking.observe(viewLifecycleOwner, PageEventObserver(12, PreviewRecordState(this)))

        observeStorage(activityViewModel)
        setQualityState(activityViewModel, EmptyAction)

        // This handler also receives the privacy values forwarded by the observer that follows it.
        viewModel.previewStateEvent.observe(viewLifecycleOwner, EventObserver(PreviewStateHandler(this)))
        // The device's privacy state (its status) covers or uncovers the video.
        activityViewModel.privacy.observe(viewLifecycleOwner) { viewModel.previewStateEvent.value = ValueHolder(it) }
        registerCallbacks(PreviewInitializer(this), PreviewRefreshCallback(this), PreviewFlagCallback(this))
        // Runs before this view's own player exists, so it reads whatever player an earlier setup
        // left in expandedStateLive; with none, connectionAllowed becomes null and mainStream
        // false.
        updatePlayerState()
        binding.titleBarLand.tvTitle.text = activityViewModel.state.deviceName
        binding.titleBarLand.backButton.setOnClickListener(ClickDispatcher(1, this))
        // For shared devices the settings button is hidden, though its click listener is still
        // installed below.
        if (activityViewModel.state.sharedFlag) {
            binding.titleBarLand.settingButton.setVisibility(View.GONE)
        }
        binding.titleBarLand.settingButton.setOnClickListener(ClickDispatcher2(1, this))
        binding.titleBarLand.moreButton.setOnClickListener(ClickRouter(1, this))
        // The talk button is shown only when speakEnabled is set at view creation; it is not
        // re-evaluated later in this class.
        binding.titleBarLand.talkButton.setVisibility(if (activityViewModel.activityModel.speakEnabled) View.VISIBLE else View.GONE)
        binding.titleBarLand.talkButton.setOnClickListener(ClickActionHandler(0, this))
        // The numeric first argument of each wrapper is passed through unchanged; the second is
        // the handler that receives the value.
        viewModel.playing.observe(viewLifecycleOwner, LambdaObserver(12, PlayingStateObserver(this)))
        viewModel.volumeState.observe(viewLifecycleOwner, LiveDataObserverWrapper(10, VolumeStateObserver(this)))
        viewModel.mainStream.observe(viewLifecycleOwner, ForwardingObserver(10, MainStreamObserver(this)))
        viewModel.connectionAllowed.observe(viewLifecycleOwner, CallbackObserver(9, ConnectionAllowedObserver(this)))
        viewModel.talkPanelVisible.observe(viewLifecycleOwner, CallbackObserver(9, TalkPanelObserver(this)))
        // The talk and lullaby panels' container shows only while one of them is in it.
        viewModel.lullabyContentVisible.observe(viewLifecycleOwner) { binding.root.findViewById<View>(R.id.lullaby_content_fl).visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.ptzPanelVisible.observe(viewLifecycleOwner, TagDispatchObserver(7, PtzPanelObserver(this)))
        viewModel.alarmState.observe(viewLifecycleOwner, IndexedObserver(6, AlarmStateObserver(this)))
        viewModel.lightState.observe(viewLifecycleOwner, IndexedObserver(5, PreviewModelBooleanSetter(this)))
        // Cleared at view creation and on every rotation; while it stays false, onPause stops the
        // player outright.
        hideToolbarPending = false

        // The first preview is set up once the container is laid out.
        binding.livePlayVideo.postDelayed({ setupPreview(this, streamType) }, 50L)

        // The back callback is enabled only in landscape at creation, and onConfigurationChanged
        // flips it with each rotation so back in landscape reaches BackPressedAction.
        backPressedCallback = handleOnBackPressed(BackPressedAction(this as BaseLiveFragment<ViewDataBinding, BasePreviewViewModel>))
        backPressedCallback?.isEnabled = DisplayHelper.isLandscape()
        Log.e(TAG, "backPressedCallback.enabled: ${backPressedCallback?.isEnabled}")
    }

    /**
     * Syncs local activity-connection and playback flags from the shared [activityViewModel].
     */
    fun updatePlayerState() {
        // active is null when expandedStateLive holds no player or status holder, which makes
        // connectionAllowed null too.
        val targetConnectionAllow =
            activityViewModel.expandedStateLive.player?.statusHolder?.active
        // LiveData dispatches even an equal value, so the comparison keeps connectionAllowed
        // observers from running again when nothing changed.
        if (viewModel.connectionAllowed.getValue() !=
            targetConnectionAllow
        )
            viewModel.connectionAllowed.value = targetConnectionAllow

        // Unlike connectionAllowed this is set on every call, so mainStream observers run each
        // time; a missing player compares as false.
        val targetPlayTypeIsMainStream =
            activityViewModel.expandedStateLive.player?.statusHolder?.streamType == "main stream"
        viewModel.mainStream.value = targetPlayTypeIsMainStream

        // onResume reads paused to decide whether to restart playback.
        viewModel.paused = activityViewModel.expandedStateLive.paused
        viewModel.stopped = activityViewModel.expandedStateLive.stopped
    }

    /**
     * Restarts the 5-second delay of [hideToolbarRunnable].
     */
    fun resetHideToolbarTimer() {
        // Removing the pending runnable first keeps at most one hide scheduled: calls at 0 s and 3
        // s hide the panel at 8 s, not at 5 s.
        val container = binding.livePlayVideo
        container.removeCallbacks(hideToolbarRunnable)
        binding.livePlayVideo.postDelayed(hideToolbarRunnable, 5000L)
    }

    /**
     * Nothing in this class sets it true; onPause reads it to decide whether to stop the player.
     */
    var hideToolbarPending: Boolean = false

    /**
     * Set by showUpgradeDialog after the dialog is shown and never cleared here, so it lasts for
     * the fragment instance.
     */
    var upgradeDialogShown: Boolean = false

    /** A device that is upgrading cannot show live video, which the upgrade dialog tells. */
    fun updateUpgradingState(upgrading: Boolean) {
        // false does nothing, so a dialog already shown is not dismissed when upgrading ends.
        if (upgrading) {
            showUpgradeDialog(this, true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape = DisplayHelper.isLandscape()
        hideToolbarPending = false
        viewModel.landscape.value = isLandscape
        // Set to true on every change and never reset in this class.
        viewModel.configurationChanged.value = true
        // Reassigning layoutParams requests a new layout pass with the size videoSize gives for
        // the new orientation.
        videoView?.let {
            val layoutParams = it.layoutParams
            val size = videoSize()
            layoutParams.width = size[0]
            layoutParams.height = size[1]
            it.layoutParams = layoutParams
        }
        // The stored player may have changed state while rotating, so the flags are copied again
        // before the hide timer restarts.
        updatePlayerState()
        resetHideToolbarTimer()
        setStatusBarVisible(isLandscape)
        backPressedCallback?.isEnabled = isLandscape
        binding.titleBarLand.tvTitle.text = activityViewModel.state.deviceName

        // In landscape the current panel is reapplied in a runnable posted to the root layout, so
        // it runs after the layout pass; a null mode posts nothing.
        if (isLandscape) {
            activityViewModel.previewMode.value
                ?.let { mode ->
                    binding.rootConstraintLayout.post(androidx.camera.camera2.interop.PostedActionRunnable(6, this, mode))
                }
        } else {
            // Portrait shows no side panels, so both containers are emptied and the lullaby
            // container hidden.
            removeFunContent()
            removeLullabyContent()
            viewModel.lullabyContentVisible.value = false
        }
    }

    /**
     * commitNow removes the fragment synchronously, so a later findFragmentById or replace in the
     * same call no longer sees it; the state-loss variant lets this run after state is saved.
     */
    fun removeFunContent() {
        childFragmentManager.findFragmentById(R.id.fun_content_fl)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    fun removeLullabyContent() {
        childFragmentManager.findFragmentById(R.id.lullaby_content_fl)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    /**
     * Shows the child fragment for the selected [mode] and updates the talk, PTZ and
     * lullaby visibility flags.
     */
    fun onFunctionSelected(mode: PreviewMode) {
        // Choosing any mode other than TALK ends talking; the check skips writing, and so
        // dispatching, when talking is already false or null.
        if (mode != PreviewMode.TALK && activityViewModel.talking.value == true) {
            activityViewModel.talking.value = false
        }
        // Branches on the declaration order of PreviewMode.
        when (mode.ordinal) {
            // Ordinal 0 clears both containers and every panel flag.
            0 -> {
                removeFunContent()
                removeLullabyContent()
                viewModel.talkPanelVisible.value = false
                viewModel.ptzPanelVisible.value = false
                viewModel.lullabyContentVisible.value = false

            }

            // The talk fragment goes into the lullaby container, which is why
            // lullabyContentVisible is set before the replace; fun_content_fl keeps whatever it
            // holds.
            1 -> {
                viewModel.lullabyContentVisible.value = true
                val talkFragment = BaseActViewModel.talkFragment(
                    activityViewModel.state,
                    activityViewModel.activityModel
                )
                childFragmentManager.beginTransaction()
                    .replace(R.id.lullaby_content_fl, talkFragment)
                    .commitNowAllowingStateLoss()
                activityViewModel.talking.value = true
                viewModel.talkPanelVisible.value = true
                viewModel.ptzPanelVisible.value = false

            }

            // Ordinal 3 swaps only the fun container and leaves all visibility flags unchanged;
            // ordinals not listed fall through and change nothing beyond the talking check above.
            3 -> {
                val mirrorFragment = MirrorFragment()
                childFragmentManager.beginTransaction()
                    .replace(R.id.fun_content_fl, mirrorFragment)
                    .commitNowAllowingStateLoss()

            }

            // The PTZ fragment receives the device alias under "did" and isVerticalScreen false,
            // and replacing fun_content_fl drops any mirror fragment there.
            4 -> {
                val ptzFragment = PTZCtrlFragment()
                ptzFragment.arguments = Bundle().apply {
                    putString("did", activityViewModel.state.deviceAlias)
                    putBoolean("isVerticalScreen", false)
                }
                childFragmentManager.beginTransaction()
                    .replace(R.id.fun_content_fl, ptzFragment)
                    .commitNowAllowingStateLoss()
                viewModel.talkPanelVisible.value = false
                viewModel.ptzPanelVisible.value = true
            }

            // Ordinal 6 empties the fun container and shows the lullaby fragment for the
            // activity's channel, leaving the talk and PTZ flags as they were.
            6 -> {
                removeFunContent()
                viewModel.lullabyContentVisible.value = true
                val lullabyFragment = BaseActViewModel.lullabyFragment(activityViewModel.state, activityViewModel.activityModel.channel)
                childFragmentManager.beginTransaction()
                    .replace(R.id.lullaby_content_fl, lullabyFragment)
                    .commitNowAllowingStateLoss()
            }
        }

    }

    /**
     * The value the first posted setupPreview passes; setupPreview overwrites it with whatever
     * stream type it is given.
     */
    var streamType: String = "main stream"

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        previewPlayer?.let {
            // A record start of 0 means no recording is running; any other value ends the
            // recording with that start time so it does not outlive the visible screen.
            val recordStart = viewModel.recordBaseTime().value ?: 0L
            if (recordStart != 0L) {
                viewModel.stopRecording(recordStart)
            }
        }
        // Cancelling the hide here and reposting it in onResume keeps the timer from firing while
        // the fragment is paused.
        binding.livePlayVideo.removeCallbacks(hideToolbarRunnable)
        // The player is stopped only while hideToolbarPending is false, whereas scheduleStop is
        // called whenever a player exists.
        if (!hideToolbarPending) {
            previewPlayer?.stop()
        }
        previewPlayer?.scheduleStop()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        resetHideToolbarTimer()
        // paused is the flag copied by updatePlayerState; on the first resume previewPlayer is
        // usually still null because setup is posted, so nothing plays here.
        if (!viewModel.paused) {
            val player = previewPlayer
            if (player != null && !player.playing) {
                player.play()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView")
        // The player is cached in PlayerRegistry and outlives this view, so it must be detached
        // from the destroyed surface's holder here.
        videoView?.holder?.removeCallback(previewPlayer)
        videoView = null
        playerController.disable()
    }

    /** The fragment's own view model, as the ui2 handlers name it. */
    val previewViewModel: IpcPreviewViewModel
        get() = viewModel

    /**
     * Lets the handler classes run the companion setup with only a stream type.
     */
    fun setupPreview(streamType: String) = setupPreview(this, streamType)

    /** Set while an orientation change requested by the full screen button is pending. */
    var orientationRequested = false

    companion object {

        /**
         * This accessor and the next two return the same fragment view model.
         */
        @JvmStatic
        fun getViewModel(fragment: IpcPreviewFragment): IpcPreviewViewModel = fragment.viewModel

        @JvmStatic
        fun DEFAULT_FLAG(fragment: IpcPreviewFragment): IpcPreviewViewModel = fragment.viewModel

        @JvmStatic
        fun accessViewModel(fragment: IpcPreviewFragment): IpcPreviewViewModel = fragment.viewModel

        /**
         * Shows an alert dialog for device upgrade notifications, at most once.
         */
        @JvmStatic
        fun showUpgradeDialog(
            fragment: IpcPreviewFragment,
            isUpgrading: Boolean
        ) {
            // Because the flag is set only after show(), a second call on the same fragment
            // returns before any dialog is built.
            if (fragment.upgradeDialogShown) return

            val alertDialogBuilder = AlertDialogBuilder(fragment.requireContext())
            alertDialogBuilder.hideTitle()

            // false shows the upgrade-failed string instead of the fixed upgrading text.
            if (isUpgrading) {
                alertDialogBuilder.setMessage("device is upgrading!")
            } else {
                alertDialogBuilder.setMessage(
                    fragment.getString(R.string.ipc_upgrade_failed_tip)
                )
            }

            // activity is null once the fragment is detached, and the safe call then does nothing.
            alertDialogBuilder.setPositiveButton(
                R.string.dialog_got_it,
                // The device cannot show live video now, so "got it" leaves the screen.
                { fragment.activity?.finish() }
            )

            alertDialogBuilder.hideNegativeButton()
            alertDialogBuilder.show()
            fragment.upgradeDialogShown = true
        }

        /**
         * Retrieves or creates the [PreviewPlayer] for the current channel and binds it to the
         * [RSSurfaceView].
         */
        @JvmStatic
        fun setupPreview(fragment: IpcPreviewFragment, streamType: String) {
            // Stored before the player is built so a newly created player uses this stream type.
            fragment.streamType = streamType
            val did = fragment.activityViewModel.state.deviceAlias
            // preRequest is true only when the registry had no player and one is created below; it
            // later decides whether the reuse runnable is posted.
            fragment.previewPlayer =
                PlayerRegistry.findPlayer(fragment.activityViewModel.activityModel.channel, did)
            val preRequest = fragment.previewPlayer == null
            if (fragment.previewPlayer == null) {
                // The stream key is built from the constant 1, the user name and the channel.
                val streamKey = StreamKeyBuilder.buildStreamKey(
                    1,
                    fragment.activityViewModel.state.userName,
                    fragment.activityViewModel.activityModel.channel
                )

                val player = PreviewPlayer(
                    fragment.activityViewModel.state.userId,
                    fragment.activityViewModel.state.deviceAlias,
                    fragment.activityViewModel.state.deviceKey,
                    streamKey,
                    fragment.activityViewModel.activityModel.channel,
                    fragment.streamType
                )
                player.addCallback(fragment.viewModel)
                val playerKey = PlayerRegistry.PlayerKey(
                    fragment.activityViewModel.state.deviceAlias,
                    fragment.activityViewModel.activityModel.channel
                )
                // Registering the new player lets later setups for the same device and channel
                // reuse it, even after this view is destroyed.
                PlayerRegistry.players[playerKey] = player
                fragment.previewPlayer = player
            } else {
                Log.i(fragment.TAG, "getPlayer from PlayerRegistry, mPreviewPlayer is NOT null")
            }
            // Both view models get the same player; updatePlayerState later reads it back through
            // expandedStateLive.
            fragment.viewModel.previewPlayer = fragment.previewPlayer
            fragment.activityViewModel.expandedStateLive.player = fragment.previewPlayer
            fragment.previewPlayer?.let {
                // The view model starts from the player's current state, which matters for a
                // reused player that may already be playing.
                fragment.viewModel.updatePlayState(it.playing)
                fragment.viewModel.playing.value = it.playing
                // A reused player that is still recording restarts the view model's recording
                // clock from SystemClock.elapsedRealtime(), a monotonic clock unaffected by
                // wall-clock changes.
                if (it.statusHolder.isRecording)
                    fragment.viewModel.resumeRecording(SystemClock.elapsedRealtime())

                fragment.viewModel.playType = it.statusHolder.streamType

                // For a player taken from the registry this is the only place the current view
                // model is added as a callback.
                it.addCallback(fragment.viewModel)
                it.setStopCondition(PreviewEnabledCondition(fragment))

                // The preference defaults to true, and a null ConfigStore instance also counts as
                // true, so sound is enabled unless explicitly turned off.
                if (ConfigStore.getInstance()?.getBoolean("live_user_open_sound", true) ?: true) {
                    fragment.viewModel.setSoundEnabled(true)
                } else {
                    fragment.viewModel.setSoundEnabled(false)
                }
                PlayerRegistry.previewPlayer = it
                // Only a reused player gets the runnable posted 50 ms later; a freshly created one
                // does not.
                if (!preRequest) {
                    fragment.binding.livePlayVideo.postDelayed(
                        androidx.camera.core.imagecapture.ActionRunnable(2, fragment),
                        50L
                    )
                }
            }
            // The surface view is created once per fragment view and kept across setups; index 0 places
            // it below the container's other children so overlays draw on top.
            if (fragment.videoView == null) {
                // Both branches above leave previewPlayer non-null, so the non-null assertion
                // below holds.
                val rsSurfaceView = RSSurfaceView(fragment.requireContext(), null)
                Log.i(fragment.TAG, "createVideo & addCallback -- [mPreviewPlayer]")
                // Registering the player as the SurfaceHolder callback hands it the surface's
                // create, change and destroy events; onDestroyView removes it again.
                rsSurfaceView.holder.addCallback(fragment.previewPlayer!!)

                rsSurfaceView.setOnTouchListener(PreviewTouchListener(fragment))

                rsSurfaceView.zoomListener = SurfaceGestureCallback(fragment)

                fragment.videoView = rsSurfaceView
                // Sizes come from the same videoSize used on rotation, so the first layout matches
                // later resizes.
                val size = videoSize()
                val layoutParams = FrameLayout.LayoutParams(size[0], size[1])
                fragment.binding.livePlayVideo.addView(fragment.videoView, 0, layoutParams)
            }
            // Derived from the player just stored in expandedStateLive, so it reflects the
            // player's own stream type, not the streamType argument.
            fragment.viewModel.mainStream.value =
                (fragment.activityViewModel.expandedStateLive.player?.statusHolder?.streamType == "main stream")

        }

        /**
         * Returns video size array [width, height] based on screen dimensions.
         * In full-screen mode returns match_parent; otherwise calculates height from ratio.
         */
        private fun videoSize(): Array<Int> {
            // Width always fills the container; only the portrait height is computed.
            val width = FrameLayout.LayoutParams.MATCH_PARENT;

            // Landscape fills the parent in both directions; portrait takes its height from
            // RatioUtils.safeDivide with the fixed ratio constant and the screen width.
            val height = if (DisplayHelper.isLandscape()) {
                FrameLayout.LayoutParams.MATCH_PARENT
            } else {
                RatioUtils.safeDivide(
                    1.7778f,
                    DisplayHelper.screenWidth()
                )
            }

            return arrayOf(width, height)
        }

        /**
         * Resets the activity's preview mode to NONE if it is set to anything else.
         */
        @JvmStatic
        fun resetPlayState(fragment: IpcPreviewFragment) {
            // Writing only on a change avoids another dispatch to both previewMode observers in
            // onViewCreated when the mode is already NONE.
            if (fragment.activityViewModel.previewMode.value != PreviewMode.NONE) {
                fragment.activityViewModel.previewMode.value = PreviewMode.NONE
            }
        }
    }

    val TAG: String = "IpcPreviewFragment"

    var primaryStreamRequest: Disposable? = null

    var secondaryStreamRequest: Disposable? = null

    /**
     * One shared instance, so removeCallbacks in resetHideToolbarTimer and onPause can match the
     * runnable posted earlier.
     */
    val hideToolbarRunnable = Runnable { viewModel.hidePanel() }

    /** Shows the spotlight state the device reported. */
    fun setSpotlightOn(on: Boolean) {
        // The LiveData value and the icon are set together so the bound state and the icon agree.
        viewModel.spotlightEnabledLive.value = on
        viewModel.setSpotlightIcon(on)
    }
}

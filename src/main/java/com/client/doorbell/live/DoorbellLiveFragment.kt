/*
 * Shows a doorbell's live video and its controls. onViewCreated copies device data from the
 * activity-scoped DoorbellViewModel into the fragment's own DoorbellLiveViewModel, reuses the
 * player that PlayerRegistry holds for the device's channel and did or builds a new one, and hooks
 * that player to the two RSSurfaceView surfaces of the video layout. updateLiveVideoLayout sizes
 * the video area, the card and the child fragment frame from the fullscreen flag and the display
 * mode, and refreshVideoLayout runs it again on configuration changes. Many UI reactions live in
 * handler classes that receive this fragment and are registered as LiveData or EventBus observers
 * tied to viewLifecycleOwner. The player outlives the view: onPause stops it and drops the
 * fragment's SessionListener, onResume adds one back and resumes play, and onDestroyView detaches
 * the surface callbacks and nulls the surfaces so the next onViewCreated picks up the new
 * binding's views.
 */
package com.client.doorbell.live

import com.blankj.utilcode.util.DeviceUtils

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.client.doorbell.DoorbellViewModel
import com.client.doorbell.R
import com.client.doorbell.databinding.DoorbellLiveFragBinding
import com.client.doorbell.factory.ViewModelFactory
import com.module.base.BaseFragment
import com.module.base.EventObserver
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.BaseActViewModel
import androidx.activity.OnBackPressedCallback
import com.module.basicfunction.fragment.BaseLiveFragment
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log

import sellevia.EventBus
import common.PlayState

import ext.dpToPx

import helper.PlayInfo
import helper.RecordHelper

import core.rx.PreviewModelASetter as AlertObserver
import core.rx.DoorbellLiveRefreshHandler as ButtonStateCallback
import liveactions.CallStateObserver
import liveactions.CalloutVoiceObserver
import core.rx.StopPreviewAction as CardClickCallback
import core.rx.OverlayModeSupplier as CardMoveCallback
import core.rx.ObserveResetNoneSetter as CloseFunctionObserver
import core.rx.StopObserverRegistrar as CloseSoundObserver
import core.rx.ObserveResetNoneSetter as CloseTalkObserver
import core.rx.ObserveResetNoneSetterAlt as CloseVoiceLayoutObserver
import liveactions.DialogHandler
import core.rx.OverlayModeHandler as DisplayModeObserver
import liveactions.FrameArrivedObserver
import core.rx.LiveVideoLayoutListener as FullscreenObserver
import liveactions.HdObserver
import core.rx.DoorbellLiveClickListener as LiveClickListener
import core.rx.DoorbellLiveDisconnectHandler as LiveDestroyCallback
import core.rx.OverlayObserverInit as LiveRecordObserver
import liveactions.LocalVolumeObserver
import core.rx.PreviewModelZSetter as MainStreamObserver
import liveactions.MenuItemsObserver
import liveactions.MenuSwipeListener
import core.rx.PreviewModelHSetter as MicStateObserver
import core.rx.ModeSwitchObserver as ModeEventObserver
import core.rx.PreviewModeObserver as ModeObserver
import liveactions.NavigateHandler
import liveactions.NoticeObserver
import core.rx.DoorbellLiveStateHandler as OnlineStateCallback
import core.rx.StartObserverRegistrar as OpenSoundObserver
import liveactions.OverlayVoiceObserver
import liveactions.PlayStateObserver
import liveactions.PlaybackStartListener
import core.rx.PreviewModelDSetter as PlayingObserver
import core.rx.ChronometerStopper as RecordEndCallback
import core.rx.ShowRecordingAction as RecordHandler
import liveactions.RecordResultCallback
import core.rx.ChronometerStarter as RecordStartCallback
import core.rx.PreviewModelFSetter as RecordStateListener
import liveactions.RemoteVolumeObserver
import liveactions.SessionListener
import core.rx.AbilityUpdateObserver as SettingsObserver
import liveactions.SnapshotHandler
import liveactions.SoundLevelObserver
import core.rx.PreviewModelGSetter as SoundObserver
import core.rx.PlaybackTabListener as TabSelectListener
import core.rx.TalkButtonClickHandler as TalkHandler
import liveactions.TitleClickListener
import liveactions.ToastHandler
import liveactions.VideoButtonListener
import core.rx.PreviewModelLSetter as VoiceShownObserver
import liveactions.ZoomListener

import app.playback4.PreviewPlayer as LiveSession
import app.playback4.PlayerRegistry

import app.playback2.PreviewMode as LiveMode

import app.devicesettings.ui.ItemConfig as RecordRequest

import app.playback.PlayFunctionManager

import com.blankj.utilcode.util.ScreenUtils

import app.connection.CoreManager
import app.connection.SdkManager

import app.json.StreamKeyBuilder

import app.doorbell.video.ViewLayoutRunnable as OverlayPostAction
import app.doorbell.video.TouchState as ScaleGestureHelper
import video.SurfaceBinder
import app.doorbell.video.ContainerLayoutRunnable as TilePostAction
import app.doorbell.video.VideoSizeUtil
import app.doorbell.video.VideoDragListener as VideoTouchListener

/**
 * The base class gets its binding layout from getLayoutId and its view model from createViewModel,
 * and it calls initView to connect the two.
 */
class DoorbellLiveFragment : BaseLiveFragment<DoorbellLiveFragBinding, DoorbellLiveViewModel>() {
    /**
     * JvmStatic entry points that the handler classes call with the fragment as their first
     * argument, so those classes can reach members through plain static calls.
     */
    companion object Static {
        const val DEFAULT_TAB_INDEX = 0

        /** The fragment's own live view model, as the core.rx handlers read it. */
        @JvmStatic
        fun getLiveViewModel(fragment: DoorbellLiveFragment): DoorbellLiveViewModel = fragment.viewModel

        /**
         * The argument must be a non-null String, because the cast throws for null or any other
         * type before updateStream runs.
         */
        @JvmStatic
        fun updateStream(fragment: DoorbellLiveFragment, stream: Any?) = fragment.updateStream(stream as String)

        @JvmStatic
        fun applyTileModeState(fragment: DoorbellLiveFragment, isTileMode: Boolean) = fragment.applyTileModeState(isTileMode)
    }

    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getDoorbellViewModel below. activityViewModels shares one instance with the host activity
     * and its other fragments.
     */
    @get:JvmName("doorbellViewModelValue")
    val doorbellViewModel: DoorbellViewModel by activityViewModels()

    fun getDoorbellViewModel(): DoorbellViewModel = doorbellViewModel

    /**
     * Filled in onViewCreated, which clears it first so a recreated view does not add the same
     * titles twice.
     */
    val tabTitles = ArrayList<String>()

    /**
     * Set on both surfaces. Only a finger lift toggles the controls, and returning false leaves
     * the event unconsumed, so the surface's own touch handling, such as zoom, still sees the
     * whole gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    val fullscreenTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            onVideoTouchUp()
        }
        false
    }

    /**
     * Forwards pinch and pan gestures from either surface to the native player, so the zoom is
     * applied by the SDK and not by scaling the view.
     */
    val surfaceCallback = object : RSSurfaceView.OnZoomListener {
        override fun onZoom(x: Float, y: Float, scale: Float, eventType: Int, view: RSSurfaceView) {
            // The double bang throws when no session exists. onViewCreated assigns liveSession
            // before it installs this listener, which keeps that from happening during normal use.
            val session = liveSession!!
            // A zero handle means there is no native player yet, so the gesture is dropped instead
            // of being sent to the SDK.
            if (session.handle == 0L) return
            // Both surfaces share the player's handle, so one listener serves both surfaces.
            PlayFunctionManager.sendMouseEventDefault(liveSession!!.handle, x, y, scale, eventType)
        }
    }

    /**
     * Taken from the binding in onViewCreated and set back to null in onDestroyView. The null is
     * what lets the next view's surfaces be picked up.
     */
    var primarySurface: RSSurfaceView? = null
    var secondarySurface: RSSurfaceView? = null
    /**
     * May be a player that was already running, taken from PlayerRegistry, so it can outlive this
     * fragment's view and be shared through liveContext.
     */
    var liveSession: LiveSession? = null

    var isLandscape = false
    var retryCount = 0
    /**
     * dismissDialog dismisses the dialog if it is showing and then clears this field together with
     * dialogShowing.
     */
    var dialogHolder: dialogs.DialogHolder? = null
    var dialogShowing = false
    /**
     * The stream name used when a new LiveSession is built. updateStream stores a requested name
     * here while no session exists. The value "main stream" matches the text that isMainStream is
     * compared with.
     */
    var currentStreamType = "main stream"

    /**
     * Intercepts only on tablets and only while the shared display mode is "tile". The mode is
     * read at call time, so a mode change takes effect without re-registering.
     */
    val tileModeChecker = object : RSSurfaceView.TouchInterceptor {
        override fun shouldIntercept(): Boolean =
            DeviceUtils.isTablet() && doorbellViewModel.displayMode.value == "tile"
    }

    /**
     * Created on first use, when onViewCreated builds the card's touch listener. Because it is a
     * fragment field, later views reuse the same instance.
     */
    val previewHelper by lazy { ScaleGestureHelper() }

    override fun initView() {
        binding.setViewModel(viewModel)
        // With the view's lifecycle owner, data-bound LiveData expressions update only while the
        // view exists, and they stop at onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * The model is scoped to this fragment, not to the activity. The factory also gets the shared
     * model's callState and the fragment itself.
     */
    override fun createViewModel(): DoorbellLiveViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory(requireContext(), doorbellViewModel.callState, this)
        )[DoorbellLiveViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.doorbell_live_frag

    /**
     * Only a portrait screen is recomputed. Assigning the layout params back, even unchanged in
     * landscape, makes the view request a new layout pass.
     */
    fun refreshVideoLayout() {
        val view = binding.includeVideoLayout.videoContent
        val params = view.layoutParams as ViewGroup.LayoutParams
        if (!ScreenUtils.isLandscape()) {
            updateLiveVideoLayout()
        }
        view.layoutParams = params
    }

    /**
     * Tile mode changes how every menu item is drawn, so every item is rebound and the list is
     * laid out again.
     */
    fun applyTileModeState(isTileMode: Boolean) {
        bottomMenuAdapter.isTileMode = isTileMode
        bottomMenuAdapter.notifyDataSetChanged()
        binding.rvMenu.requestLayout()
    }

    /**
     * Both values use a double bang, so fullscreen and displayMode must already hold values when
     * this runs. isPortrait carries the fullscreen flag, and its true branch fills the screen.
     */
    fun updateLiveVideoLayout() {
        val isPortrait = viewModel.fullscreen().value!!
        val displayMode = doorbellViewModel.displayMode.value!!
        val blankView = binding.includeVideoLayout.twoAreaRl
        val surfaceView = binding.includeVideoLayout.frameVideo
        val videoLayoutRoot = binding.includeVideoLayout.videoContent
        val tileLayout = binding.includeVideoLayout.cardVideo
        val rootConstraint = binding.clContent
        val overlayLayout = binding.containerTab
        val tabLayout = binding.ctrlLayout

        // Calls into the native SDK only when a session exists and its channelFunction differs from
        // the target. channelFunction is updated only when adjustWindowSplitPercent returns 0, so a
        // failed switch is tried again on the next layout update.
        val setChannel: (Int) -> Unit = { targetChannel ->
            val session = liveSession
            if (session != null && session.channelFunction != targetChannel) {
                val handle = session.handle
                checkNotNull(CoreManager.instance)
                if (SdkManager.sdk.adjustWindowSplitPercent(handle, targetChannel) == 0) {
                    session.channelFunction = targetChannel
                }
            }
        }
        // The same target is used in both branches, so after one successful switch, later layout
        // changes make no SDK call.
        val channel = 100

        // Fullscreen path: the surface and the video root take the whole screen size with no side
        // margins, the card goes back to its reset state, and the child fragment frame is anchored
        // near the bottom of the video.
        if (isPortrait) {
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            blankView.visibility = View.GONE
            surfaceView.layoutParams.apply {
                width = screenWidth
                height = screenHeight
            }
            (videoLayoutRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = screenWidth
                height = screenHeight
                marginStart = 0
                marginEnd = 0
            }
            setChannel(channel)

            VideoSizeUtil.resetCard(tileLayout)

            // The new set holds only constraints for fragment_frame: full width, 200 dp high, and
            // its bottom 32 dp above the bottom of include_video_layout.
            val set = ConstraintSet()
            set.constrainWidth(R.id.fragment_frame, ViewGroup.LayoutParams.MATCH_PARENT)//设置宽
            set.constrainHeight(R.id.fragment_frame, dpToPx(200))//设置高
            set.connect(
                R.id.fragment_frame,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )//左边对齐
            set.connect(
                R.id.fragment_frame,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            set.connect(
                R.id.fragment_frame,
                ConstraintSet.BOTTOM,
                R.id.include_video_layout,
                ConstraintSet.BOTTOM,
                dpToPx(32)
            )
            set.applyTo(rootConstraint)

            // Listeners on this bus key learn that the overlay mode is off while the view is full
            // screen.
            EventBus.get("talk_doorbell_overlay_mode").post(false)
        } else {
            // computeVideoSize returns the width at index 0 and the height at index 1. Both the
            // surface and the video root take that size.
            val videoSize = VideoSizeUtil.computeVideoSize()
            val videoWidth: Int = videoSize[0]
            val videoHeight: Int = videoSize[1]
            Log.d("VideoSizeUtil", "updateLiveVideoPortrait -- videoWidth: $videoWidth, videoHeight: $videoHeight")
            surfaceView.layoutParams.apply {
                width = videoWidth
                height = videoHeight
            }
            setChannel(channel)

            // In overlay mode the video root takes exactly the video size and the card is laid out
            // over it. The overlay action is posted, so it runs after this method has set the new
            // params.
            if (displayMode == "overlay") {
                blankView.visibility = View.GONE
                (videoLayoutRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = videoWidth
                    height = videoHeight
                    marginStart = 0
                    marginEnd = 0
                }
                VideoSizeUtil.layoutCard(tileLayout)
                rootConstraint.post(OverlayPostAction(rootConstraint, 0, overlayLayout))
            } else {
                blankView.visibility = View.GONE
                (videoLayoutRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = videoWidth
                    // The root is one pixel taller than the video. Example: a video height of 540
                    // gives a root height of 541, and the blank view's y becomes 540, just under
                    // the video.
                    height = videoHeight + 0 + 1
                    marginStart = 0
                    marginEnd = 0
                }
                blankView.y = videoHeight.toFloat()
                VideoSizeUtil.resetCard(tileLayout)
                // The tile arrangement is posted as well, so it runs with the tab, root, surface
                // and tab container after the size changes above.
                rootConstraint.post(
                    TilePostAction(tabLayout, videoLayoutRoot, surfaceView, rootConstraint, overlayLayout)
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The view model's landscape flag is updated before the relayout, so bindings and the
        // layout code read the new orientation.
        val landscape = ScreenUtils.isLandscape()
        viewModel.landscape().value = landscape
        refreshVideoLayout()
        // In landscape, any child fragment in fragment_frame is removed at once.
        // commitNowAllowingStateLoss also runs when state has already been saved, which can happen
        // during a configuration change.
        viewModel.childFragmentShown.value = false
        if (ScreenUtils.isLandscape()) {
            childFragmentManager.findFragmentById(R.id.fragment_frame)?.let {
                childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
        }

        // Runs only when a mode is set. The mode is handed to a runnable posted 100 ms later,
        // after the new layout has had time to apply.
        doorbellViewModel.modeState().value?.let { mode ->
            binding.layoutLive.postDelayed(
                androidx.camera.camera2.interop.DelayedActionRunnable(6, this, mode), 100
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("DoorbellLiveFragment", "DoorbellLiveFragment onDestroyView")

        // onViewCreated registers the session's secondSurfaceCallback on the primary holder and
        // the session itself on the secondary one. Removing both from each holder clears whichever
        // of them was added.
        primarySurface?.let {
            it.holder.removeCallback(liveSession)
            it.holder.removeCallback(liveSession?.secondSurfaceCallback)
        }
        secondarySurface?.let {
            it.holder.removeCallback(liveSession)
            it.holder.removeCallback(liveSession?.secondSurfaceCallback)
        }
        // liveSession is kept, but the surfaces are dropped here. Otherwise the null check in
        // onViewCreated would keep the old view's surfaces.
        primarySurface = null
        secondarySurface = null
    }

    override fun onPause() {
        super.onPause()
        // A zero handle means no native stream was opened, so there is nothing to stop through the
        // view model.
        liveSession?.let {
            if (it.handle != 0L) {
                viewModel.stopLive(it.handle)
            }
        }
        liveSession?.scheduleStop()
        liveSession?.apply {
            // The fragment's session listener is removed, so frame or status events
            // that arrive after pause reach no fragment code.
            callbacks.removeAll { it is SessionListener }
        }
    }

    /**
     * Adds a listener only when none is present, because onViewCreated already adds one on the
     * first start and a second would deliver every event twice.
     */
    override fun onResume() {
        super.onResume()
        liveSession?.apply {
            if (callbacks.none { it is SessionListener }) {
                addCallback(SessionListener(this@DoorbellLiveFragment))
            }
        }

        // A session that was stopped on purpose stays stopped. Otherwise a paused session starts
        // again when the fragment comes back.
        if (!viewModel.isStopped) {
            liveSession?.let {
                if (!it.isPlaying) {
                    it.play()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Global play state that other code reads. It is written on each start, so returning to
        // this page restores this device's did and channel.
        PlayState.pageType = 4
        val did = doorbellViewModel.device.did
        val channel = doorbellViewModel.device.channel
        PlayState.did = did
        PlayState.channel = channel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before refreshVideoLayout so the first layout reads the current orientation. It is
        // set again further down after the device fields are copied.
        viewModel.landscape().value = ScreenUtils.isLandscape()
        binding.includeVideoLayout.btnBack.setOnClickListener(LiveClickListener(this, 0))
        binding.includeVideoLayout.btnMore.setOnClickListener(VideoButtonListener(0))
        doorbellViewModel.displayMode.observe(viewLifecycleOwner, Observer(DisplayModeObserver(this)))
        // 更新UI，显示或隐藏不同布局
        refreshVideoLayout()
        viewModel.uuid = doorbellViewModel.device.uuid
        viewModel.userId = doorbellViewModel.device.uuid
        viewModel.did = doorbellViewModel.device.did
        viewModel.deviceType = doorbellViewModel.device.deviceType

        viewModel.channelIndex = doorbellViewModel.device.channel
        viewModel.deviceConfig = doorbellViewModel.settings()
        viewModel.capability = doorbellViewModel.capability()
        viewModel.landscape().value = ScreenUtils.isLandscape()

        // PlayInfo.create returns a list, and only its first entry is used.
        viewModel.playInfo.value =
            PlayInfo.create(viewModel.channel, viewModel.uuid, viewModel.did)[0]

        val did = doorbellViewModel.device.did
        // 获取直播Session
        PlayerRegistry.findPlayer(doorbellViewModel.device.channel, did)?.let {
            liveSession = it
        } ?: run {
            val resolution = StreamKeyBuilder.buildStreamKey(1, doorbellViewModel.device.serial, doorbellViewModel.device.channel)
            val uuid = doorbellViewModel.device.uuid
            val deviceModel = doorbellViewModel.device.did
            val deviceName = doorbellViewModel.device.deviceName
            val p2pAes = doorbellViewModel.device.channel
            val streamType = currentStreamType
            liveSession = LiveSession(
                uuid,
                deviceModel,
                deviceName,
                resolution,
                p2pAes,
                streamType,
                true
            )
            liveSession!!.addCallback(viewModel)
        }
        // The fragment's model and the shared liveContext below both refer to the same session
        // object.
        viewModel.liveSession = liveSession

        doorbellViewModel.liveContext.also { p2P ->
            p2P.session = liveSession
            liveSession?.let { session ->
                viewModel.setPlayerId(session.playHandle)
                viewModel.playing().value = session.isPlaying

                // Only a session that has already shown frames is re-split and prepared here. The
                // SDK is called directly, so channelFunction is not changed by this step.
                if (session.frameReceived) {
                    val handle = session.handle
                    checkNotNull(CoreManager.instance)
                    SdkManager.sdk.adjustWindowSplitPercent(handle, 100)
                    viewModel.prepare(session.handle)
                }

                viewModel.mediaType = session.streamConfig.mediaType

                session.msgId = StreamKeyBuilder.buildStreamKey(1, doorbellViewModel.device.serial, doorbellViewModel.device.channel)
                session.addCallback(viewModel)
                session.addCallback(SessionListener(this))

                // If the model wants sound but the stream's audio is off, sound is turned on, so a
                // reused session matches the current setting.
                if (viewModel.soundEnabled().value == true && !session.streamConfig.audioOn) {
                    viewModel.setSound(true)
                }

                // Registers this session as the registry's current preview player, and marks the
                // view as started when it is already playing.
                PlayerRegistry.previewPlayer = session
                if (session.isPlaying) {
                    viewModel.started().value = true
                }
            }
        }
        // The surfaces are looked up only when null. onDestroyView resets them, so each new view
        // binds its own surfaces.
        primarySurface ?: run {
            primarySurface = binding.includeVideoLayout.surfaceMain
            secondarySurface = binding.includeVideoLayout.surfaceSub
        }
        primarySurface!!.also {
            it.setOnTouchListener(fullscreenTouchListener)
        }
        secondarySurface!!.also {
            it.setOnTouchListener(fullscreenTouchListener)
        }

        // For any surfaceMode other than 2, the primary holder gets the session's
        // secondSurfaceCallback and the secondary holder gets the session itself.
        // setZOrderMediaOverlay places the secondary surface above the primary one. Mode 2 leaves
        // all of this to SurfaceBinder.
        if (liveSession!!.surfaceMode != 2) {
            //SurfaceHolder.addCallback监听机制
            primarySurface!!.holder.addCallback(liveSession!!.secondSurfaceCallback)
            secondarySurface!!.holder.addCallback(liveSession!!)
            primarySurface!!.zoomListener = surfaceCallback
            secondarySurface!!.zoomListener = surfaceCallback
            secondarySurface!!.touchInterceptor = tileModeChecker
            secondarySurface!!.setZOrderMediaOverlay(true)
        } else {
            SurfaceBinder.bind(primarySurface!!, secondarySurface!!, liveSession!!, tileModeChecker)
        }

        // Posted so that it runs after the surfaces are attached and wired.
        primarySurface!!.post(androidx.camera.core.processing.DispatchRunnable(4, this))

        // 触摸缩放
        val touchListener = VideoTouchListener(
            CardMoveCallback(this), previewHelper, CardClickCallback(this)
        )
        binding.includeVideoLayout.cardVideo.setOnTouchListener(touchListener)

        tabTitles.clear()
        tabTitles.add(getString(R.string.ipc_module_live))
        // The playback tab is added only when the features allow it. The live tab is always first
        // and is selected.
        if (doorbellViewModel.features().hasPermission()) {
            tabTitles.add(getString(R.string.ipc_module_playback))
        }
        for (title in tabTitles) {
            binding.containerTab.addTab(binding.containerTab.newTab().apply { text = title })
        }
        binding.containerTab.selectTab(binding.containerTab.getTabAt(0))

        binding.containerTab.addOnTabSelectedListener(TabSelectListener(this))

        // Five columns. Vertical scrolling is turned off, so the menu stays a fixed grid.
        binding.rvMenu.layoutManager =
            object : GridLayoutManager(context, 5) {
                // 禁止竖向滚动
                override fun canScrollVertically() = false
            }

        // Items cannot be dragged to reorder, but they can be swiped. MenuSwipeListener gets the
        // swipe events.
        val dragModule = bottomMenuAdapter.draggableModule
        dragModule.isDragEnabled = false
        dragModule.isSwipeEnabled = true
        dragModule.setOnItemSwipeListener(MenuSwipeListener(this))
        dragModule.itemTouchHelperCallback.setSwipeMoveFlags(16)

        // The menu starts in tile mode until applyTileModeState changes it.
        bottomMenuAdapter.isTileMode = true

        binding.rvMenu.adapter = bottomMenuAdapter

        viewModel.menuItems().observe(viewLifecycleOwner, Observer(MenuItemsObserver(this)))
        // Auto scroll is allowed only outside tile mode and only while recording is enabled.
        val enableAutoScroll: () -> Boolean = {
            !bottomMenuAdapter.isTileMode && viewModel.recordEnabled
        }
        // Uses the session in liveContext at the time of the tap, not the field captured here.
        // With no session, the tap is only logged.
        val processRecord: (RecordRequest) -> Unit = { request ->
            val session = doorbellViewModel.liveContext.session
            if (session == null) {
                Log.e("DoorbellLiveFragment", "processRecord null")
            } else {
                RecordHelper.processRecord(
                    session,
                    viewModel,
                    RecordStartCallback(this),
                    RecordResultCallback(request),
                    RecordEndCallback(this),
                    {}
                )
            }
        }
        setupRecord(doorbellViewModel, enableAutoScroll, processRecord)
        binding.titleBar.tvTitle.text = doorbellViewModel.device.nickName
        binding.titleBar.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The settings button is hidden for shared devices, but its click listener is still set.
        if (doorbellViewModel.device.isShared) {
            binding.titleBar.ivSetting.visibility = View.GONE
        }
        binding.titleBar.ivSetting.setOnClickListener(core.rx.DoorbellLiveMultiClickListener(this, 0))
        binding.titleBar.ivShare.setOnClickListener(TitleClickListener(this, 0))
        viewModel.playing().observe(viewLifecycleOwner, Observer(PlayingObserver(this)))
        viewModel.soundEnabled().observe(viewLifecycleOwner, Observer(SoundObserver(this)))
        viewModel.isMainStream().observe(viewLifecycleOwner, Observer(MainStreamObserver(this)))
        viewModel.hd().observe(viewLifecycleOwner, Observer(HdObserver(this)))
        viewModel.calloutVoice().observe(viewLifecycleOwner, Observer(CalloutVoiceObserver(this)))
        viewModel.overlayVoice().observe(viewLifecycleOwner, Observer(OverlayVoiceObserver(this)))
        viewModel.playState().observe(viewLifecycleOwner, Observer(PlayStateObserver(this)))
        doorbellViewModel.notice().observe(viewLifecycleOwner, Observer(NoticeObserver(this)))
        doorbellViewModel.alert().observe(viewLifecycleOwner, Observer(AlertObserver(this)))
        // A sticky observer also receives the last value posted before it was registered, so an
        // earlier frame-arrived event is not lost.
        EventBus.get("PreviewEvent", "frameArrivedEvent", Boolean::class.java)
            .observeSticky(viewLifecycleOwner, FrameArrivedObserver(this))
        doorbellViewModel.modeState().observe(viewLifecycleOwner, Observer(ModeObserver(this)))
        doorbellViewModel.callState().observe(viewLifecycleOwner, Observer(CallStateObserver(this)))
        doorbellViewModel.settings().changed.observe(
            viewLifecycleOwner,
            Observer(SettingsObserver(this))
        )
        // Online state, enabled state and not-ready taps go to three handlers through
        // observeDeviceState.
        observeDeviceState(
            doorbellViewModel,
            OnlineStateCallback(this),
            ButtonStateCallback(this),
            LiveDestroyCallback(this)
        )
        viewModel.toastEvent.observe(viewLifecycleOwner, EventObserver(ToastHandler(this)))
        viewModel.dialogEvent.observe(viewLifecycleOwner, EventObserver(DialogHandler(this)))

        doorbellViewModel.soundLevel().observe(viewLifecycleOwner, Observer(SoundLevelObserver(this)))
        doorbellViewModel.modeEvent.observe(viewLifecycleOwner, Observer(ModeEventObserver(this)))

        viewModel.micState.observe(viewLifecycleOwner, Observer(MicStateObserver(this)))

        viewModel.navigateEvent.observe(viewLifecycleOwner, EventObserver(NavigateHandler(this)))
        viewModel.localVolume.observe(viewLifecycleOwner, Observer(LocalVolumeObserver(this)))
        viewModel.remoteVolume.observe(viewLifecycleOwner, Observer(RemoteVolumeObserver(this)))

        // 监听: 关闭屏幕内的声音
        EventBus.get(Unit::class.java, "closeLiveSound").observe(
            viewLifecycleOwner, CloseSoundObserver(this)
        )

        // 监听: 开启屏幕内的声音
        EventBus.get(Unit::class.java, "openLiveSound")
            .observe(viewLifecycleOwner, OpenSoundObserver(this))

        // 监听: 停止语音
        EventBus.get(Unit::class.java, "closeLiveTalk")
            .observe(viewLifecycleOwner, CloseTalkObserver(this))

        // 监听: 关闭语音布局
        EventBus.get(Unit::class.java, "talk_doorbell_close_voice_layout")
            .observe(viewLifecycleOwner, CloseVoiceLayoutObserver(this))

        doorbellViewModel.voiceShown().observe(viewLifecycleOwner, Observer(VoiceShownObserver(this)))
        viewModel.fullscreen().observe(viewLifecycleOwner, Observer(FullscreenObserver(this)))

        EventBus.get(Unit::class.java, "close_live_fun")
            .observe(viewLifecycleOwner, CloseFunctionObserver(this))
        viewModel.snapshotEvent.observe(viewLifecycleOwner, EventObserver(SnapshotHandler(this)))

        viewModel.recordEvent.observe(viewLifecycleOwner, EventObserver(RecordHandler(this)))

        // 设置监听
        EventBus.get(Boolean::class.java, "liveRecord").observe(viewLifecycleOwner, LiveRecordObserver(this))

        viewModel.talkEvent.observe(viewLifecycleOwner, EventObserver(TalkHandler(this)))

        val setRecordState = RecordStateListener(this)
        val tryingZoom = ZoomListener(this)
        val setStartPlaybackListener = PlaybackStartListener(this)
        setControlListeners(
            setRecordState,
            tryingZoom,
            setStartPlaybackListener,
        )
        observeDoorbell(doorbellViewModel)

        observeTalk(doorbellViewModel) {}

        // renderStatus is null when liveContext has no session. hd is written only when it
        // differs, which avoids a redundant change notice.
        val p2P = doorbellViewModel.liveContext.session?.streamConfig
        val renderStatus: Boolean? = p2P?.isHd

        if (viewModel.hd().value != renderStatus) {
            viewModel.hd().value = renderStatus
        }
        // p2p码流
        viewModel.isMainStream().value = doorbellViewModel.liveContext.session?.streamConfig?.streamName == "main stream"

        // Copied from the activity-scoped context. onResume and afterViewCreated read isStopped to
        // decide whether to play.
        viewModel.isStopped = doorbellViewModel.liveContext.stopped
        viewModel.isSilent = doorbellViewModel.liveContext.keepSoundClosed

        isLandscape = ScreenUtils.isLandscape()
        // Runs 50 ms after the view is created, once the status view has been laid out.
        binding.statusView.postDelayed(androidx.appcompat.widget.StatusBarOrRecordStopRunnable(5, this), 50)

        // Back first leaves fullscreen, and only a second press finishes the activity.
        val onBackPress: () -> Unit = {
            if (viewModel.fullscreen().value == true) {
                viewModel.fullscreen().value = false
            } else {
                requireActivity().finish()
            }
        }
        setOnBackPressed(onBackPress)
        binding.includeVideoLayout.videoContent
        // Comes last so the session plays only after the surfaces, listeners and observers are in
        // place.
        afterViewCreated()
    }

    /**
     * handleMode picks the lambda by the mode's ordinal. Ordinal 1 shows the voice UI with
     * voiceFragment(true), or only posts false on the voice UI key when overlayVoice is on, and
     * then marks voiceShown. Ordinal 2 posts true when calloutVoice is on, or else shows
     * voiceFragment(false). The other ordinals run empty lambdas.
     */
    fun showModeSelector(it: LiveMode) {
        handleMode(
            it,
            doorbellViewModel,
            {
                // The leave step marks the child fragment hidden. In portrait it also removes the
                // fragment from fragment_frame at once.
                viewModel.childFragmentShown.value = false
                if (!ScreenUtils.isLandscape()) {
                    childFragmentManager.findFragmentById(R.id.fragment_frame)?.let { fragment ->
                        childFragmentManager.beginTransaction().remove(fragment)
                            .commitNowAllowingStateLoss()
                    }
                }
            },
            {},
            {
                val enable = viewModel.overlayVoice().value
                if (enable == true) {
                    EventBus.get("talk_doorbell_voice_ui_mode").post(false)
                } else {
                    showChildFragment(doorbellViewModel.voiceFragment(true))
                }
                doorbellViewModel.voiceShown().value = true
            },
            {
                if (viewModel.calloutVoice().value == true) {
                    EventBus.get("talk_doorbell_voice_ui_mode").post(true)
                } else {
                    showChildFragment(doorbellViewModel.voiceFragment(false))
                }
            },
            {},
            {},
            {},
            {},
            {}
        )
    }

    /**
     * The shown flag is set in both orientations, but the fragment is placed only in portrait.
     * commitNow runs synchronously and, unlike the removal paths, is not allowed after state has
     * been saved.
     */
    fun showChildFragment(fragment: BaseFragment) {
        viewModel.childFragmentShown.value = true
        if (!ScreenUtils.isLandscape()) {
            childFragmentManager.beginTransaction().replace(R.id.fragment_frame, fragment)
                .commitNow()
        }
    }

    fun dismissDialog() {
        // Dismisses only a dialog that is showing. Both fields are cleared even when there was no
        // holder.
        dialogHolder?.let { holder ->
            if (holder.dialog.isShowing) holder.dialog.dismiss()
        }
        dialogHolder = null
        dialogShowing = false
    }

    fun updateStream(stream: String) {
        Log.e("DoorbellLiveFragment", "updateStream ===== $stream")
        // Without a session, the name is stored and used when a session is built. With a session
        // whose handle is 0, the request is dropped and not stored.
        val session = liveSession ?: run {
            currentStreamType = stream
            return
        }
        if (session.handle == 0L) return
        // Example: a session on "main stream" asked for "main stream" does nothing, while a
        // different name asks the model to switch.
        if (session.streamConfig.streamName != stream) {
            viewModel.switchStream(stream)
        }
    }

    /** Keeps touches off the card's surface while the tiled layout is shown. */
    inner class VideoDispatchCallback : RSSurfaceView.TouchInterceptor {
        /**
         * Gives the same answer as tileModeChecker, evaluated at the time of each touch.
         */
        override fun shouldIntercept(): Boolean = tileModeChecker.shouldIntercept()
    }

    /**
     * A single instance, so removeCallbacks can find and cancel a pending hide.
     */
    private val hideControlsRunnable = Runnable { viewModel.pictureLive.value = false }

    /** A tap on the video shows or hides the controls. */
    fun onVideoTouchUp() = toggleControls()

    fun toggleControls() {
        // When the controls are showing, the pending hide is cancelled and they hide at once.
        // Otherwise they show with a new timer.
        if (viewModel.pictureLive.value == true) {
            binding.root.removeCallbacks(hideControlsRunnable)
            viewModel.pictureLive.value = false
        } else {
            showControlsDelayed()
        }
    }

    /**
     * The video shows (showLive: its surfaces over the cover), and the controls (pictureLive, as
     * the full-screen bar reads it) show and hide again after 5 s.
     */
    fun showControlsDelayed() {
        viewModel.showLive.value = true
        viewModel.pictureLive.value = true
        // The old timer is removed before a new one is posted, so taps restart the 5 s window.
        // Example: taps at 0 s and 3 s hide the controls at 8 s.
        binding.root.removeCallbacks(hideControlsRunnable)
        binding.root.postDelayed(hideControlsRunnable, 5000L)
    }

    /**
     * The auto scroll check and the record action go to bindMenuAdapter unchanged.
     */
    fun setupRecord(act: BaseActViewModel, canOperate: () -> Boolean, processRecord: (RecordRequest) -> Unit) =
        bindMenuAdapter(act, canOperate, processRecord)

    /**
     * onOnline follows the device's online state, onEnabled its enabled state, and onNotReady gets
     * each tap on a control the device was not ready for.
     */
    fun observeDeviceState(
        act: BaseActViewModel,
        onOnline: (Boolean) -> Unit,
        onEnabled: (Boolean) -> Unit,
        onNotReady: (Unit) -> Unit
    ) {
        // All three observers are tied to the view's lifecycle, so they stop at onDestroyView.
        act.online.observe(viewLifecycleOwner, Observer(onOnline))
        act.enabled.observe(viewLifecycleOwner, Observer(onEnabled))
        act.eventLiveData.observe(viewLifecycleOwner, EventObserver(onNotReady))
    }

    /** The stream follows the online state (see f_2 action 5). */
    fun onLiveStateChanged(online: Boolean, act: DoorbellViewModel) {
        // The change is posted to the root view's queue, so it runs on the main thread after the
        // current work.
        binding.root.post(androidx.camera.camera2.interop.PostedActionRunnable(5, this, online))
    }

    fun setControlListeners(onRecording: (Boolean) -> Unit, onPages: (Int) -> Unit, onPlayback: (Boolean) -> Unit) {
        // Recording state, zoom and playback availability each go to the listener given here, for
        // as long as the view exists.
        viewModel.recordingStateLive.observe(viewLifecycleOwner, Observer(onRecording))
        viewModel.zoomLive.observe(viewLifecycleOwner, Observer(onPages))
        viewModel.playbackEnabled.observe(viewLifecycleOwner, Observer(onPlayback))
    }

    /** Doorbell states besides the preview: the SD card alarm and the muted sound. */
    fun observeDoorbell(act: DoorbellViewModel) {
        act.diskAbnormal.observe(viewLifecycleOwner, Observer(core.rx.SdCardAlarmHandler(this)))
        act.mute.observe(viewLifecycleOwner, Observer(core.rx.AudioMuteSync(this)))
    }

    /** Talk switched off by the doorbell ends the TALK mode, then onTalkEnded runs. */
    fun observeTalk(act: DoorbellViewModel, onTalkEnded: () -> Unit) {
        act.talkEnabledLive.observe(viewLifecycleOwner) { enabled ->
            if (!enabled && act.previewMode.value == LiveMode.TALK) {
                act.previewMode.value = LiveMode.NONE
                onTalkEnded()
            }
        }
    }

    fun setOnBackPressed(onBack: () -> Unit) {
        // The callback is enabled and bound to the view's lifecycle, so it is removed with the
        // view. It is kept in backPressedCallback.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        }.also { requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it) }
    }

    /** A session that was not stopped on purpose plays once the view is ready. */
    fun afterViewCreated() {
        // Without a session nothing happens. A session that is already playing is left as it is.
        val session = liveSession ?: return
        if (!viewModel.isStopped && !session.playing) session.playIfReady()
    }

    /**
     * onLeave closes the current panel, then the action at the mode's position in the preview
     * modes (NONE, TALK, VOICE, MIRROR, PTZ, PANORAMA, LULLABY, SPLIT) runs.
     */
    fun handleMode(mode: LiveMode, act: BaseActViewModel, onLeave: () -> Unit, vararg onEnter: () -> Unit) {
        // onLeave always runs first. getOrNull makes an ordinal past the end of the list a no-op.
        // Example: with nine lambdas, ordinal 3 runs the fourth one, and ordinal 9 runs none.
        onLeave()
        onEnter.getOrNull(mode.ordinal)?.invoke()
    }

    /** The live model and onChanged follow the doorbell's baby mode. */
    fun applyBabyMode(on: Boolean, act: DoorbellViewModel, onChanged: (Boolean) -> Unit) {
        // The flag is set before the callback, so onChanged sees the model already updated.
        viewModel.babyMode = on
        onChanged(on)
    }

    /** The live player, as the shared dispatchers name it. */
    val previewPlayer: LiveSession?
        get() = liveSession
}

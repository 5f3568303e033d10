/*
 * A live-view screen for a multi-channel recorder shows its channels in a paged video grid, keeps
 * one channel selected, and opens side panels (talk, mirror, lullaby, split, PTZ, panorama) in
 * child fragment containers. Grid taps run through videoClickListener into selectVideo, which
 * moves the play listener and sound from the old channel's entity to the new one in the
 * fragment-scoped NvrLiveViewModel and copies that channel's state into its LiveData. The
 * activity-scoped NvrViewModel holds the state shared with other screens, such as split mode, the
 * talking flag and the selected panel, and most reactions to it are observers registered in
 * onViewCreated. While talking is on, a grid switch is held in the selected* fields until the
 * intercom-off dialog confirms it, and GridRestorer then replays it. onPause stops the streams
 * that are playing and remembers them in pendingIds, so that onResume restarts only those.
 */
package com.module.nvr.live

import android.content.res.Configuration
import channel.ChannelUtils
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.video.BitUtils
import app.ui.bridge.ForwardingObserver
import app.ui.bridge.FunctionObserver
import app.ui.bridge.LambdaObserver
import bus.ViewPostAction
import app.playback.callbacks.BackPressedAction
import nvr.live.callbacks.EmptyAction
import app.playback.callbacks.ItemDragCallback
import app.playback.callbacks.PreviewFlagHandler
import app.playback.callbacks.PreviewFlagUpdater
import app.playback.callbacks.PreviewModeUpdater
import app.playback.callbacks.PreviewPlayUpdater
import app.playback.callbacks.PreviewStateUpdater
import app.playback.callbacks.RecordStateHandler
import app.playback.callbacks.SpotlightToggleHandler
import callbacks.StreamStateHandler
import app.talk.NotNowClickAction
import com.module.base.BaseFragment
import com.module.base.EventObserver
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.adapter.LiveVideoAdapter
import com.module.basicfunction.fragment.BaseLiveFragment
import com.module.basicfunction.fragment.MenuLayoutManager
import com.module.basicfunction.fragment.ptz.PTZCtrlFragment
import com.module.basicfunction.widget.LiveVideoView
import com.module.core.bean.param.preview.PtzControlResponseData
import com.module.nvr.NvrViewModel
import com.module.nvr.R
import com.module.nvr.databinding.FragmentNvrLiveBinding
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.BaseVideoClickListener
import app.config.ConfigStore
import dialog.AlertDialogBuilder
import sellevia.EventBus
import kotlin.jvm.internal.Ref
import app.ui.clicks.ClickDispatcher
import livecallbacks.BabyModeChangeHandler
import livecallbacks.BabyModeChannelProvider
import livecallbacks.BabyModeResetHandler
import nvr.live.callbacks.ButtonEnabledUpdater
import nvr.live.callbacks.ChannelAbilityObserver
import nvr.live.callbacks.ChannelListSubscriber
import nvr.live.callbacks.ChannelSelectHandler
import nvr.live.callbacks.ControlClickListener
import nvr.live.callbacks.ControlViewVisibilityRegistrar
import nvr.live.callbacks.ControlVisibilityObserver
import nvr.live.callbacks.FullscreenOrientationObserver
import nvr.live.callbacks.LiveModelRefresher
import nvr.live.callbacks.LiveStateObserver
import nvr.live.callbacks.RecordProcessor
import livecallbacks.MenuEventHandler
import nvr.live.callbacks.MoreMenuSetup
import nvr.live.callbacks.NavigationClickListener
import nvr.live.callbacks.NoneStatusRegistrar
import nvr.live.callbacks.PlaybackStartRegistrar
import nvr.live.callbacks.PlaybackStopRegistrar
import app.playback.callbacks.PreviewEnableObserver
import nvr.live.callbacks.PreviewModeObserver
import nvr.live.callbacks.PreviewIndexUpdater
import nvr.live.callbacks.PreviewPlaybackRegistrar
import livecallbacks.PrivacyChangeHandler
import livecallbacks.PrivacyChannelProvider
import livecallbacks.PrivacyResetHandler
import nvr.live.callbacks.PtzModeToggle
import nvr.live.callbacks.PtzPercentRegistrar
import livecallbacks.RabLightChangeHandler
import livecallbacks.RabLightChannelProvider
import livecallbacks.RecordChannelProvider
import livecallbacks.RecordLiveObserver
import livecallbacks.RecordStartHandler
import livecallbacks.RecordStopHandler
import livecallbacks.RefreshStateObserver
import livecallbacks.SirenChangeHandler
import livecallbacks.SirenChannelProvider
import livecallbacks.SirenDeviceProvider
import nvr.live.callbacks.SortPlaybackClickListener
import nvr.live.callbacks.SoundSettingObserver
import nvr.live.callbacks.SplitModeToggle
import livecallbacks.SpotlightChangeHandler
import livecallbacks.SpotlightChannelProvider
import nvr.live.callbacks.TabSwitchListener
import nvr.live.callbacks.TalkModeToggle
import nvr.live.callbacks.TitleBarEnableAction
import nvr.live.callbacks.TitleTextSetter
import nvr.live.callbacks.ToggleModeObserver
import nvr.live.callbacks.VideoFrameObserver
import nvr.live.callbacks.ViewModelFlagGetter
import app.playback2.PreviewMode
import app.device.DeviceRepository
import app.device.state2.ChannelState
import app.playback4.PreviewPlayer
import app.record.RecordEventData
import nvr.live.callbacks.ChannelStateBinder
import nvr.live.callbacks.EmptyActionAlt
import nvr.live.callbacks.SdCardAlarmObserver
import nvr.live.callbacks.TypeChangeAction
import app.device.db.Channel
import io.reactivex.Flowable
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import com.blankj.utilcode.util.ScreenUtils
import app.norverio.CallbackObserver
import app.doorbell.handlers.ClickActionListener
import app.doorbell.handlers.ClickHandler

/**
 * Two view models work together here: viewModel is scoped to this fragment and holds per-channel
 * stream state, while nvrViewModel is shared through the activity.
 */
class NvrLiveFragment : BaseLiveFragment<FragmentNvrLiveBinding, NvrLiveViewModel>() {

    /**
     * Shared with the activity, so values written here (splitMode, talking, selectedPanel) reach
     * any other fragment observing the same instance.
     */
    val nvrViewModel: NvrViewModel by activityViewModels()
    /**
     * Rebuilt by refreshTabs and onViewCreated; index 0 is always the live tab, and a second
     * playback tab is added only when isPlaybackEnabled is true.
     */
    val tabTitles = ArrayList<String>()

    /**
     * Lazy because the adapter needs requireContext() and the activity view model, which are only
     * usable once the fragment is attached; it is first touched in onViewCreated.
     */
    private val mAdapter by lazy {
        object : LiveVideoAdapter(requireContext(), nvrViewModel.deviceParams.userName) {
            /**
             * Runs when the adapter switches grid layout; it repeats the page bookkeeping of
             * onPageSelected for the new layout, and mode 0 is the layout in which onPageSelected
             * treats each page as one selected channel.
             */
            override fun onLayoutModeChanged(mode: Int, page: Int, currentItem: Int) {
                // Jumps without animation so the pager is already on the target page when it is
                // read back below.
                binding.livePager.setCurrentItem(currentItem, false)
                // The page the pager shows: a tapped empty tile (a 9-view's fifth over four channels)
                // is selected past the pages, which the pager keeps to.
                val currentItem = binding.livePager.currentItem
                // Publishing the mode into the shared splitMode triggers SplitModeObserver, which
                // is registered at the end of onViewCreated.
                nvrViewModel.splitMode.value = mode

                // Gives the view model the current page and the total page count for the new
                // layout.
                viewModel.updatePage(currentItem, itemCount)
                viewModel.setCloudMode(mode == 0)

                // The range of grid positions shown on the current page, as the adapter computes
                // it for the active layout.
                val start = firstPositionOf(currentItem)
                val end = lastPositionOf(currentItem)

                // Stored before the delayed refreshStreams call below, so that call sees the range
                // of the new layout rather than the old one.
                viewModel.visibleStart = start
                viewModel.visibleEnd = end

                // On API 25 and lower, a multi-view layout gets a second layout pass 200 ms after
                // the switch.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && mode != 0) {
                    val pager: View = binding.livePager
                    pager.postDelayed({ pager.requestLayout() }, 200)
                }

                // Streams are refreshed 100 ms later, after the page jump and the layout above
                // have been posted.
                binding.livePager.postDelayed({ viewModel.refreshStreams() }, 100)
            }

            /**
             * The adapter hosts its views in videoFrame, the same view used for the delayed posts
             * in this fragment.
             */
            override fun createContainer(): ViewGroup {
                return binding.videoFrame
            }
        }
    }

    /** The grid pager adapter, as the split-out handlers read it. */
    val videoAdapter: LiveVideoAdapter
        get() = mAdapter

    /**
     * Turns grid taps into channel selection, control visibility and grid switches, and holds a
     * switch back while the intercom is on.
     */
    private val videoClickListener = object : BaseVideoClickListener<LiveVideoView>() {

        // An empty tile (no playEntity) never counts as a changed selection, even when the base
        // class would count it.
        override fun isSelectionChanged(selectPosition: Int, selView: LiveVideoView?): Boolean {
            return super.isSelectionChanged(selectPosition, selView) && selView?.playEntity != null
        }

        // Selection only updates the current channel here; control visibility is handled by
        // onItemClick.
        override fun onGridSelected(adapterPos: Int, selPos: Int, gridView: LiveVideoView, gdv: GridLayout) {
            Log.d("NvrLiveFragment", "onGridSelected grid selected: ${gridView.isSelected} adapterPos: $adapterPos  selPos: $selPos")
            selectVideo(gridView, adapterPos)
        }

        // selectVideo runs first, so the channel switch happens even when the grid switch is held
        // back below; tapping an empty tile only toggles the controls and stops there.
        override fun onItemClick(adapterPos: Int, selPos: Int, gridView: LiveVideoView, gdv: GridLayout) {
            selectVideo(gridView, adapterPos)
            if (gridView.playEntity == null) {
                toggleControls()
                return
            }
            // Tapping the already selected tile shows or hides the controls; tapping another tile
            // shows them, and they hide again after five seconds.
            if (gridView.isSelected) {
                toggleControls()
            } else {
                showControlsDelayed()
            }

            // Switching grids while the intercom is on needs confirmation first
            if (nvrViewModel.talking.value == true) {
                // The arguments are saved so the dialog's confirm action can read them back
                // through gridLayout, selectedColumn and selectedRow and replay the switch.
                selectedGridLayout = gdv
                selectedVideoView = gridView
                selectedAdapterPos = adapterPos
                selectedGridPos = selPos
                showIntercomOffDialog()
                return
            }
            selectGrid(adapterPos, selPos, gridView, gdv)
        }

        // Uses the same talking gate as onItemClick; without talking, the base update runs with
        // isSwitchingChannel set.
        override fun onGridUpdated(adapterPos: Int, selPos: Int, gridView: LiveVideoView, gdv: GridLayout) {
            if (nvrViewModel.talking.value == true) {
                selectedGridLayout = gdv
                selectedVideoView = gridView
                selectedAdapterPos = adapterPos
                selectedGridPos = selPos
                showIntercomOffDialog()
            } else {
                // Set before the base update and cleared 50 ms after it, so anything that checks
                // the flag during the switch or just after it sees a switch in progress.
                nvrViewModel.isSwitchingChannel = true

                super.onGridUpdated(adapterPos, selPos, gridView, gdv)

                binding.videoFrame.postDelayed({ nvrViewModel.isSwitchingChannel = false }, 50)
            }
        }

        // Nothing is torn down on deselection; selectVideo detaches the previous channel's entity
        // when the next one is chosen.
        override fun onGridDeselected(adapterPos: Int, selPos: Int, gridView: LiveVideoView, gdv: GridLayout) {
        }
    }

    /**
     * Grid switch held back while the intercom-off dialog is open; these fields are overwritten by
     * each held tap, so only the last one is kept.
     */
    var selectedGridLayout: GridLayout? = null
    var selectedVideoView: LiveVideoView? = null
    var selectedAdapterPos: Int = 0
    var selectedGridPos: Int = 0
    /**
     * The most recently selected tile; onConfigurationChanged posts ViewPostAction to it again
     * after a rotation.
     */
    var pendingVideoView: LiveVideoView? = null

    // The held grid switch under the names the intercom-off dialog's confirm reads.
    val gridLayout get() = selectedGridLayout
    val selectedColumn get() = selectedAdapterPos
    val selectedRow get() = selectedGridPos
    /**
     * Instance through which a held switch is replayed via GridRestorer.restore.
     */
    val layoutAnimator = GridRestorer()

    /** Applies a grid switch that was held while the intercom-off dialog was open. */
    inner class GridRestorer {
        // Calls selectGrid directly and skips the talking check in onItemClick, so it applies the
        // switch even if talking is still on.
        fun restore(position: Int, selectPos: Int, view: LiveVideoView, layout: GridLayout) {
            videoClickListener.selectGrid(position, selectPos, view, layout)
        }
    }
    var pendingFlag = false

    /**
     * With the lifecycle owner set to the view lifecycle, LiveData bindings in the layout stop
     * updating once the view is destroyed.
     */
    override fun initView() {
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nvr_live
    }

    /**
     * Scoped to this fragment, so each NvrLiveFragment instance gets its own stream state, unlike
     * the activity-wide nvrViewModel.
     */
    override fun createViewModel(): NvrLiveViewModel {
        return ViewModelProvider(this)[NvrLiveViewModel::class.java]
    }

    /**
     * A device that is not shared always gets playback, and so does a null deviceGroup, because
     * the null sharedFlag falls back to false. A shared device gets playback only if the current
     * channel's userRight passes BitUtils.hasFlag with 2; a missing channel or missing userRight
     * gives false.
     */
    fun isPlaybackEnabled(): Boolean {
        val model = viewModel
        val abilities = model.deviceGroup?.channelMap?.get(model.channel)?.userRight
        var enabled = false
        // Shared devices only get playback when the channel grants it
        if (viewModel.deviceGroup?.sharedFlag ?: false) {
            if (abilities != null) {
                enabled = BitUtils.hasFlag(abilities, 2)
            }
        } else {
            enabled = true
        }
        return enabled
    }

    /**
     * Setting falseLiveData to false first notifies PreviewIndexUpdater that no panel is open.
     * Both the portrait and the landscape container are then emptied synchronously, allowing state
     * loss so this can also run during rotation.
     */
    fun removeChildFragments() {
        viewModel.falseLiveData.value = false
        childFragmentManager.findFragmentById(R.id.fragment_frame)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        childFragmentManager.findFragmentById(R.id.fragment_frame_land)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    /**
     * Empties the landscape side container used by the talk and lullaby panels, then redraws the
     * split icon; the !! requires splitMode to hold a value already.
     */
    fun removeContentFragment() {
        childFragmentManager.findFragmentById(R.id.lullaby_content_fl)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        viewModel.updateSplitIcon(nvrViewModel.splitMode.value!!)
    }

    /**
     * Supplies one action per panel to selectMode in its parameter order: none, leave, talk,
     * voice, mirror, lullaby, split, PTZ, panorama.
     */
    fun showModeMenu(previewMode: PreviewMode) {
        selectMode(
            previewMode,
            nvrViewModel,
            { removeChildFragments() },
            { removeContentFragment() },
            {
                val model = nvrViewModel
                val nvrInfo = model.deviceParams
                // The !! requires the selected channel key to be present in the device's channel
                // map.
                val channelState = nvrInfo.channelMap[model.selectedChannelKey]!!
                val alertSwitchFragment = BaseActViewModel.talkFragment(nvrInfo, channelState)
                // In landscape the panel goes into the side container; in portrait it goes through
                // replaceFragment, which also sets falseLiveData.
                if (ScreenUtils.isLandscape()) {
                    childFragmentManager.beginTransaction().replace(R.id.lullaby_content_fl, alertSwitchFragment).commitNowAllowingStateLoss()
                    // The half duplex panel's close closes the talk panel, as a second Speak does.
                    alertSwitchFragment.view?.findViewById<View>(R.id.close_iv)?.setOnClickListener { TalkModeToggle(this)(null) }
                } else {
                    replaceFragment(alertSwitchFragment)
                }
                // Talking is set only after the panel is in place; selectMode clears it again when
                // any other mode is chosen.
                nvrViewModel.talking.value = true
            },
            {
            },
            {
                replaceFragment(NvrMirrorFragment())
            },
            {
                val deviceFragment = BaseActViewModel.lullabyFragment(nvrViewModel.deviceParams, nvrViewModel.currentIndex)
                if (ScreenUtils.isLandscape()) {
                    childFragmentManager.beginTransaction().replace(R.id.lullaby_content_fl, deviceFragment).commitNowAllowingStateLoss()
                } else {
                    replaceFragment(deviceFragment)
                }
            },
            {
                replaceFragment(NvrSplitFragment())
            },
            {
                val deviceSettingFragment = childFragmentManager.findFragmentById(R.id.fragment_frame)
                // A PTZ panel that is already showing is kept, so choosing PTZ again does not
                // reset it.
                if (deviceSettingFragment == null || deviceSettingFragment !is PTZCtrlFragment) {
                    val ptzCtrlFragment = PTZCtrlFragment()
                    val bundle = Bundle()
                    // The PTZ panel reads the device alias, orientation and channel key from these
                    // argument keys.
                    bundle.putString("did", nvrViewModel.deviceParams.deviceAlias)
                    bundle.putBoolean("isVerticalScreen", ScreenUtils.isPortrait())
                    bundle.putString("Channel", nvrViewModel.selectedChannelKey)
                    ptzCtrlFragment.arguments = bundle
                    replaceFragment(ptzCtrlFragment)
                }
            },
            {
                ARouter.getInstance()
                // Routes to the panorama fragment by path; the returned instance is shown only
                // when the route produced one.
                val postcard = ARouter.getInstance().build("/fmt/panorama", "panorama")
                    .withString("did", nvrViewModel.deviceParams.deviceAlias)
                val channelInfo = nvrViewModel.currentChannelInfo
                // When currentChannelInfo is null, the angle is passed as the text "null", because
                // toString on a null value gives that string.
                val target = postcard.withString("panoramaAngle", channelInfo?.panoramaAngle.toString()).navigation()
                if (target != null) {
                    replaceFragment(target as BaseFragment)
                }
            },
        )
    }

    /**
     * Marks a panel as open through falseLiveData, then picks the container for the current
     * orientation; commitNow runs the transaction at once and throws if the fragment state has
     * already been saved.
     */
    fun replaceFragment(fragment: Fragment) {
        viewModel.falseLiveData.value = true
        if (ScreenUtils.isLandscape()) {
            childFragmentManager.beginTransaction().replace(R.id.fragment_frame_land, fragment).commitNow()
        } else {
            childFragmentManager.beginTransaction().replace(R.id.fragment_frame, fragment).commitNow()
        }
    }

    /**
     * The share icon is enabled when channelLimit is above 0; for example, a limit of 0 shows the
     * grey icon disabled. Portrait updates appBar.ivEnd and landscape updates
     * titleBarLand.shareButton, which has its own white icon.
     */
    fun updateShareButton() {
        if (ScreenUtils.isPortrait()) {
            val limit = nvrViewModel.deviceParams.channelLimit
            binding.appBar.let {
                if (limit > 0) {
                    it.ivEnd.isEnabled = true
                    it.ivEnd.setImageResource(R.drawable.ic_share)
                } else {
                    it.ivEnd.isEnabled = false
                    it.ivEnd.setImageResource(R.drawable.ic_share_gray)
                }
            }
        } else {
            val limit = nvrViewModel.deviceParams.channelLimit
            binding.titleBarLand.let {
                if (limit > 0) {
                    it.shareButton.isEnabled = true
                    it.shareButton.setImageResource(R.drawable.ic_share_white)
                } else {
                    it.shareButton.isEnabled = false
                    it.shareButton.setImageResource(R.drawable.ic_share_gray)
                }
            }
        }
    }

    /**
     * Rebuilds the tabs after a channel change, because the playback tab depends on the new
     * channel's userRight, and always ends with the live tab selected.
     */
    fun refreshTabs() {
        tabTitles.clear()
        tabTitles.add(getString(R.string.ipc_module_live))
        if (isPlaybackEnabled()) {
            tabTitles.add(getString(R.string.ipc_module_playback))
        }

        binding.tabLayout.let {
            if (it.tabCount > 0) {
                it.removeAllTabs()
            }
        }

        tabTitles.forEachIndexed { index, title ->
            val tab = binding.tabLayout.newTab()
            tab.text = title
            binding.tabLayout.addTab(tab)
        }
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
    }

    /**
     * notifyDataSetChanged rebinds every menu item so the new selectable flag shows on all of
     * them, and requestLayout makes the list lay out again.
     */
    fun setAdapterFlagAndRefresh(flag: Boolean) {
        bottomMenuAdapter.selectable = flag
        bottomMenuAdapter.notifyDataSetChanged()
        binding.rv.requestLayout()
    }

    /**
     * LiveData notifies observers on every assignment, even when the value is the same, so the
     * check stops PreviewModeObserver from running for a repeated NONE.
     */
    fun resetModeToNone() {
        if (nvrViewModel.selectedPanel.value != PreviewMode.NONE) {
            nvrViewModel.selectedPanel.value = PreviewMode.NONE
        }
    }

    /**
     * After rotation, this re-applies the orientation-dependent state: view-model flags, frame
     * size, control visibility, status bar, the landscape back handler, the title bars and the
     * grid tile. Both panel containers are emptied synchronously at the end, and the panel mode
     * posted below runs 200 ms later.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isLandscape = ScreenUtils.isLandscape()

        viewModel.flag.value = isLandscape
        viewModel.getFlagOn().value = true

        BaseLiveFragment.adjustLayoutSize(binding.videoFrame)

        showControlsDelayed()
        setStatusBarVisible(isLandscape)
        // The back handler is active only in landscape, matching the setting made when it is
        // registered in onViewCreated.
        backPressedCallback?.isEnabled = isLandscape

        binding.titleBarLand.tvTitle.text = nvrViewModel.deviceParams.deviceName
        // The landscape sort button is shown only when playback is allowed for the current
        // channel.
        binding.titleBarLand.sortButton.visibility = if (isPlaybackEnabled()) View.VISIBLE else View.GONE

        nvrViewModel.selectedPanel.value?.let {
            // The current panel mode goes into a delayed action 200 ms out, which runs after the
            // containers have been cleared at the end of this method.
            binding.videoFrame.postDelayed(androidx.camera.camera2.interop.DelayedActionRunnable(7, this, it), 200)
        }

        binding.appBar.titleView.visibility = if (ScreenUtils.isPortrait()) View.VISIBLE else View.GONE
        binding.coordinatorLayout.visibility = if (ScreenUtils.isPortrait()) View.VISIBLE else View.GONE

        pendingVideoView?.let {
            // The last selected tile gets the same ViewPostAction that selectVideo posts, now in
            // the new layout.
            it.post(ViewPostAction(2, this, it))
        }

        removeContentFragment()

        removeChildFragments()
    }

    /**
     * Each playing entity gets a last-frame snapshot (only if its screen is on, privacy is off and
     * it has a non-zero play handle), a scheduled stop, and a place in pendingIds. All entities
     * are flagged unusedRetry, and the current one is muted.
     */
    override fun onPause() {
        super.onPause()

        // Cleared first so pendingIds holds only the entities stopped by this pause.
        viewModel.pendingIds.clear()

        viewModel.currentEntity?.ctrlSound(false)
        viewModel.entities.forEachIndexed { index, data ->
            data.unusedRetry = true
            data.controller.apply {
                if (playing) {
                    // Keep a snapshot of the last frame before the stream stops
                    if (data.getScreenOn().value == true && !data.privacyMode && playHandle != 0L) {
                        data.snapshotHelper.startCapture(data.controller, data.getScreenOn().value == true, false, null)
                    }
                    data.controller.scheduleStop()

                    viewModel.pendingIds.add(data)
                }
            }
        }
    }

    /**
     * Sound is restored from the "live_user_open_sound" user setting, which defaults to on when
     * the config or the key is missing.
     */
    override fun onResume() {
        super.onResume()

        viewModel.currentEntity?.ctrlSound(ConfigStore.ConfigHolder.getUserConfig()?.getBoolean("live_user_open_sound", true) ?: true)

        // Only entities stopped by the last pause restart; the scheduled stop is cancelled before
        // playIfReady so it cannot stop the stream again afterwards.
        viewModel.pendingIds.forEachIndexed { index, data ->
            data.unusedRetry = false
            data.controller.apply {
                cancelStop()
                playIfReady()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sizes the video frame before the grid adapter is attached to the pager.
        BaseLiveFragment.adjustLayoutSize(binding.videoFrame)

        val nvrInfo = nvrViewModel.deviceParams
        // Device identity and the shared sessions are copied into the fragment view model before
        // anything below reads them; isPlaybackEnabled, for one, needs deviceGroup.
        viewModel.apply {
            deviceGroup = nvrInfo

            deviceSerial = nvrInfo.userId
            deviceId = nvrInfo.deviceId
            cloudId = nvrInfo.cloudId
            devName = nvrInfo.deviceName

            privacySession = nvrViewModel.privacySessionSource()
            frameArrivedSession = nvrViewModel.frameArrivedSource()

            flag.value = ScreenUtils.isLandscape()
            panelMode = nvrViewModel.selectedPanel
        }

        // The cloud channel list is delivered to ChannelListSubscriber on the main thread each
        // time the Flowable emits.
        val liveViewModel = viewModel
        (DeviceRepository.getCloudChannels(liveViewModel.cloudId) as Flowable<List<Channel>>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChannelListSubscriber(liveViewModel))

        binding.rv.apply {
            val itemList = nvrViewModel.menuItems
            layoutManager = MenuLayoutManager(this@NvrLiveFragment.context)
            val itemCallback = ItemDragCallback(this@NvrLiveFragment, itemList)
            // Dragging is off and swiping is on for the bottom menu, with ItemDragCallback
            // attached as the drag listener.
            bottomMenuAdapter.draggableModule.apply {
                isDragEnabled = false
                isSwipeEnabled = true
                setOnItemDragListener(itemCallback)
                itemTouchHelperCallback.setDragMoveFlags(16)
            }
            bottomMenuAdapter.selectable = true
            adapter = bottomMenuAdapter
        }

        bindMenuAdapter(nvrViewModel, ViewModelFlagGetter(this), RecordProcessor(this))

        // Child 0 of a ViewPager2 is its internal RecyclerView, so this removes the overscroll
        // glow at the first and last page.
        binding.livePager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        binding.livePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // A swipe repeats the page bookkeeping of onLayoutModeChanged, but refreshes the
            // streams right away instead of after a delay.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // In layout 0 the page index doubles as the adapter's selected index.
                if (mAdapter.layoutModeIndex == 0) {
                    mAdapter.selectedIndex = position
                }

                val ct = mAdapter.itemCount
                Log.e("NvrLiveFragment", "onPageSelected: $position  total: $ct  currentMode: ${mAdapter.layoutModeIndex}")

                viewModel.setCloudMode(mAdapter.layoutModeIndex == 0)
                viewModel.updatePage(position, ct)

                val start = mAdapter.firstPositionOf(position)
                val end = mAdapter.lastPositionOf(position)

                viewModel.visibleStart = start
                viewModel.visibleEnd = end
                viewModel.refreshStreams()
            }
        })

        // The click listener is attached before the adapter is set on the pager.
        videoClickListener.attachTo(binding.livePager, mAdapter)
        mAdapter.selectListener = videoClickListener

        binding.livePager.adapter = mAdapter

        // The first tab build does not remove old tabs, because the TabLayout starts empty here;
        // refreshTabs removes them for later rebuilds.
        tabTitles.clear()
        tabTitles.add(getString(R.string.ipc_module_live))
        if (isPlaybackEnabled()) {
            tabTitles.add(getString(R.string.ipc_module_playback))
        }
        tabTitles.forEachIndexed { index, title ->
            val tab = binding.tabLayout.newTab()
            tab.text = title
            binding.tabLayout.addTab(tab)
        }
        binding.tabLayout.apply {
            selectTab(getTabAt(0))
        }
        // Added after the first selectTab, so TabSwitchListener is not told about that initial
        // selection.
        binding.tabLayout.addOnTabSelectedListener(TabSwitchListener(this))

        binding.appBar.let {
            it.ivStart.setOnClickListener(NavigationClickListener(this, 0))

            val share = nvrViewModel.deviceParams.sharedFlag

            val spk = it.ivEnd2
            val share2 = it.ivEnd
            // Shared devices hide the share button and ivEnd2 in portrait; the landscape bar below
            // does the same for its share and control buttons.
            if (share) {
                share2.visibility = View.GONE
                spk.visibility = View.GONE
            }

            share2.setOnClickListener(ControlClickListener(this, 0))
            spk.setOnClickListener(ClickHandler(24, this))

            nvrViewModel.abilityUpdate.observe(viewLifecycleOwner, CallbackObserver(17, ButtonEnabledUpdater(this, it)))

            // The portrait sort button is always visible, while the landscape one follows
            // isPlaybackEnabled.
            it.ivEnd3.also { sortView ->
                sortView.visibility = View.VISIBLE
                sortView.setOnClickListener(SortPlaybackClickListener(this, 0))
            }
        }
        binding.appBar.titleView.visibility = if (ScreenUtils.isPortrait()) View.VISIBLE else View.GONE

        updateShareButton()

        binding.titleBarLand.tvTitle.text = nvrViewModel.deviceParams.deviceName
        binding.titleBarLand.sortButton.visibility = if (isPlaybackEnabled()) View.VISIBLE else View.GONE
        binding.titleBarLand.apply {
            ivStart.setOnClickListener { BackPressedAction(this@NvrLiveFragment)() }

            val share = nvrViewModel.deviceParams.sharedFlag

            val control = controlButton
            val share1 = shareButton

            if (share) {
                share1.visibility = View.GONE
                control.visibility = View.GONE
            }

            share1.setOnClickListener(NavigationClickListener(this@NvrLiveFragment, 1))
            control.setOnClickListener(ControlClickListener(this@NvrLiveFragment, 1))

            nvrViewModel.abilityUpdate.observe(viewLifecycleOwner, CallbackObserver(16, TitleBarEnableAction(this@NvrLiveFragment, this)))

            voiceButton.apply {
                visibility = View.VISIBLE
                setOnClickListener(ClickDispatcher(24, this@NvrLiveFragment))
            }
            sortButton.apply {
                visibility = if (isPlaybackEnabled()) View.VISIBLE else View.GONE
                setOnClickListener(SortPlaybackClickListener(this@NvrLiveFragment, 1))
            }
        }

        updateShareButton()

        removeContentFragment()

        // Back presses go to BackPressedAction only while the callback is enabled, which is in
        // landscape, as onConfigurationChanged keeps it.
        val callback = registerOnBackPressed(BackPressedAction(this@NvrLiveFragment))
        callback.isEnabled = ScreenUtils.isLandscape()
        backPressedCallback = callback

        nvrViewModel.abilityUpdate.observe(viewLifecycleOwner, CallbackObserver(26, ChannelAbilityObserver(this)))
        viewModel.eventLive().observe(viewLifecycleOwner, EventObserver(LiveListUpdater(this)))

        nvrViewModel.title.observe(viewLifecycleOwner, CallbackObserver(22, TitleTextSetter(this)))

        viewModel.frameArrivedLive.observe(viewLifecycleOwner, CallbackObserver(20, ToggleModeObserver(this)))

        // A mutable flag shared with LiveSoundHandler, so the handler can carry state from one
        // sound emission to the next.
        val voiceFlag = Ref.BooleanRef()
        nvrViewModel.soundLive().observe(viewLifecycleOwner, FunctionObserver(18, LiveSoundHandler(this, voiceFlag) as kotlin.jvm.functions.Function1<Boolean, *>))
        viewModel.busyLiveAlias.observe(viewLifecycleOwner, ForwardingObserver(17, VideoFrameObserver(this)))
        viewModel.eventSingle().observe(viewLifecycleOwner, EventObserver(SoundSettingObserver(this)))
        viewModel.soundSwitchState().observe(viewLifecycleOwner, EventObserver(ChannelSelectHandler(this)))
        viewModel.retryEvent.observe(viewLifecycleOwner, EventObserver(ControlVisibilityObserver(this)))
        viewModel.retryLive().observe(viewLifecycleOwner, LambdaObserver(14, MenuVisibilityObserver(this)))
        nvrViewModel.talking.observe(viewLifecycleOwner, CallbackObserver(13, LiveStateObserver(this)))

        // EventBus channels, keyed by type and name, each drive one handler for as long as the
        // view exists.
        EventBus.get(Boolean::class.java, "liveRecord").observe(viewLifecycleOwner, PreviewPlaybackRegistrar(this))

        EventBus.get(PtzControlResponseData::class.java, "ptz_operation_successful").observe(viewLifecycleOwner, PtzPercentRegistrar(this))
        EventBus.get(Boolean::class.java, "ptz_operation_start").observe(viewLifecycleOwner, ControlViewVisibilityRegistrar(this))

        viewModel.expandedState.observe(viewLifecycleOwner, CallbackObserver(15, LiveModelRefresher(this)))
        viewModel.orientationEvent().observe(viewLifecycleOwner, EventObserver(FullscreenOrientationObserver(this)))

        setStatusBarVisible(ScreenUtils.isLandscape())

        nvrViewModel.selectedPanel.observe(viewLifecycleOwner, CallbackObserver(22, PreviewModeObserver(this)))

        viewModel.closeLive.observe(viewLifecycleOwner, CallbackObserver(27, TalkModeToggle(this)))
        viewModel.resumeLive.observe(viewLifecycleOwner, CallbackObserver(23, PtzModeToggle(this)))
        viewModel.splitEvent.observe(viewLifecycleOwner, EventObserver(SplitModeToggle(this)))
        viewModel.falseLiveData.observe(viewLifecycleOwner, CallbackObserver(22, PreviewIndexUpdater(this)))

        viewModel.moreEventLive.observe(viewLifecycleOwner, EventObserver(MoreMenuSetup(this)))
        viewModel.switchStreamEvent.observe(viewLifecycleOwner, EventObserver(ChannelStateBinder(this)))

        EventBus.get(Unit::class.java, "close_live_fun").observe(viewLifecycleOwner, PlaybackStopRegistrar(this))

        // Spotlight, red-blue light and siren each get their channel from the fragment through a
        // provider and report changes to a handler.
        observeSpotlight(nvrViewModel, SpotlightChannelProvider(this), SpotlightChangeHandler(this))
        bindRabLight(nvrViewModel, RabLightChannelProvider(this), RabLightChangeHandler(this))
        observeSirenAlarm(nvrViewModel, SirenChannelProvider(this), SirenDeviceProvider(this), SirenChangeHandler(this))

        nvrViewModel.refreshEvent.observe(viewLifecycleOwner, CallbackObserver(18, RefreshStateObserver(this)))

        // The remaining device-state wiring (SD card, quality, connection, privacy, baby mode,
        // recording) goes through the helper methods at the end of this class.
        observeStreamStates(nvrViewModel)
        observeConnectionState(nvrViewModel, EmptyAction)
        observePrivacyMode(nvrViewModel, PrivacyChannelProvider(this), PrivacyResetHandler(this), PrivacyChangeHandler(this))
        observeBabyMode(nvrViewModel, BabyModeChannelProvider(this), BabyModeResetHandler(this), BabyModeChangeHandler(this))
        observeRecordEvents(RecordChannelProvider(this), RecordStartHandler.INSTANCE, RecordStopHandler.INSTANCE)

        EventBus.get(Unit::class.java, "closeLiveSound").observe(viewLifecycleOwner, PlaybackStartRegistrar(this))
        EventBus.get(Unit::class.java, "openLiveSound").observe(viewLifecycleOwner, NoneStatusRegistrar(this))
        EventBus.get(Unit::class.java, "closeLiveTalk").observe(viewLifecycleOwner) { onChanged = { PreviewEnableObserver(this@NvrLiveFragment)(false) } }

        // Shared preview state of the base live screen
        val actViewModel = nvrViewModel
        // Each of the fragment view model's preview LiveData drives one handler, with NvrViewModel
        // passed where the handler needs shared state.
        viewModel.soundEnabledLive.observe(viewLifecycleOwner, CallbackObserver(12, PreviewFlagHandler(this)))
        viewModel.talkEnabledLive.observe(viewLifecycleOwner, CallbackObserver(13, PreviewFlagUpdater(this)))
        viewModel.hdEnabled.observe(viewLifecycleOwner, CallbackObserver(13, PreviewModeUpdater(this)))
        viewModel.videoSwitch.observe(viewLifecycleOwner, CallbackObserver(18, PreviewPlayUpdater(actViewModel, this)))
        viewModel.recordingStateLive.observe(viewLifecycleOwner, CallbackObserver(17, PreviewStateUpdater(this)))
        // recordingStateLive has two observers, so both PreviewStateUpdater and RecordStateHandler
        // run on every change.
        viewModel.recordingStateLive.observe(viewLifecycleOwner, CallbackObserver(13, RecordStateHandler(actViewModel, this)))
        viewModel.spotlightLive.observe(viewLifecycleOwner, FunctionObserver(13, SpotlightToggleHandler(actViewModel, this) as kotlin.jvm.functions.Function1<Boolean, *>))
        viewModel.streamStateLive.observe(viewLifecycleOwner, ForwardingObserver(10, StreamStateHandler(this)))

        viewModel.menuEvent.observe(viewLifecycleOwner, EventObserver(MenuEventHandler(this)))
        viewModel.recordLive().observe(viewLifecycleOwner, CallbackObserver(21, RecordLiveObserver(this)))
        nvrViewModel.splitMode.observe(viewLifecycleOwner, CallbackObserver(21, SplitModeObserver(this)))
    }

    /**
     * Makes the tapped tile's channel the current one. A position with no entity does nothing; the
     * same channel only re-posts the tile action. For example, moving from channel 1 to channel 3
     * detaches and mutes entity 1, attaches entity 3, sets channel to
     * ChannelUtils.toChannelKey(3), and then rebuilds the tabs.
     */
    private fun selectVideo(selView: LiveVideoView, adapterPos: Int) {
        val entity = mAdapter.videoItems.get(adapterPos) ?: return

        pendingVideoView = selView
        selView.post(ViewPostAction(2, this, selView))

        if (entity.channelNo != viewModel.selectedIndex) {
            // The shared view model is told first, then the fragment view model's entities are
            // swapped.
            nvrViewModel.selectChannel(entity.channelNo)
            viewModel.run {
                val chIdx = entity.channelNo
                val previousIdx = selectedIndex
                if (previousIdx != chIdx || currentEntity == null) {
                    val channelEntity = entityByKey.get(previousIdx)
                    if (channelEntity != null) {
                        // The old entity loses playListener and is muted if its sound is on;
                        // firstRun is set back to true, so it starts over as a first run when
                        // chosen again.
                        channelEntity.listener = null
                        if (channelEntity.getSoundEnabled().value == true) {
                            channelEntity.ctrlSound(false)
                        }
                        channelEntity.firstRun = true
                    }
                    selectedIndex = chIdx
                    channel = ChannelUtils.toChannelKey(chIdx)
                    val nextEntity = entityByKey.get(chIdx)
                    currentEntity = nextEntity
                    if (nextEntity != null) {
                        nextEntity.listener = playListener
                        // The fragment-level LiveData now mirror the new entity's toggle, stream
                        // and screen state, so bound views follow the new channel.
                        videoSwitch.value = nextEntity.getToggleEnabled().value

                        (hdEnabled as MutableLiveData<Boolean>).value = nextEntity.streamEnabled.value

                        // The !! requires the new entity's screen-on value to be set already.
                        setLiveMode(nextEntity.getScreenOn().value!!)

                        videoFilePath = nextEntity.recordFilePath
                        picFilePath = nextEntity.photoFilePath

                        // firstRun takes the value of keepSoundClosed, and then
                        // readSoundPreference decides whether the new channel plays sound.
                        nextEntity.firstRun = keepSoundClosed

                        if (readSoundPreference()) {
                            nextEntity.ctrlSound(true)
                        } else {
                            nextEntity.ctrlSound(false)
                        }
                        // Channel-level state comes from the device's channel map; when the key is
                        // missing, the previous values stay in place.
                        deviceGroup?.let { group ->
                            group.channelMap[channel]?.let {
                                errorLive.value = it.errorCount
                                qualityLive.value = it.quality
                                showLive.value = it.liveEnabled
                                getMute().value = it.mute
                                getReboot().value = it.reboot
                                onlineStateLive.value = it.onlineState
                                // The cloud state is on if any of the three flags is on.
                                cloudLive.value = it.snapshotSupported || it.banned || it.bvState
                                // firstLoad needs both zoomLayout and snapshot, and
                                // playbackEnabled mirrors it.
                                firstLoad = it.zoomLayout && it.snapshot
                                playbackEnabled().value = firstLoad
                            }
                        }
                    }
                }
            }
            refreshTabs()

            // The mirror panel belongs to the old channel, so it is closed on a channel change;
            // other panels stay open.
            if (nvrViewModel.selectedPanel.value == PreviewMode.MIRROR) {
                nvrViewModel.selectedPanel.value = PreviewMode.NONE
            }
        }
    }

    /**
     * Confirming runs ClickActionListener, which receives this fragment and can read the held
     * switch from it; cancelling leaves the held fields as they are.
     */
    private fun showIntercomOffDialog() {
        AlertDialogBuilder(requireContext()).apply {
            create()
            setMessage(R.string.switch_channels_turn_off_intercom_tip)
            setPositiveButton(R.string.dialog_confirm_text, ClickActionListener(17, this@NvrLiveFragment))
            setNegativeButton(R.string.dialog_cancel_text, NotNowClickAction(2))
        }.show()
    }

    /**
     * A single Runnable instance, so removeCallbacks can cancel a hide that is still pending.
     */
    private val hideControls = Runnable { viewModel.pictureLive.value = false }

    /** A tap shows hidden controls for a while, or hides shown ones at once. */
    fun toggleControls() {
        if (viewModel.pictureLive.value == true) {
            binding.videoFrame.removeCallbacks(hideControls)
            viewModel.pictureLive.value = false
        } else {
            showControlsDelayed()
        }
    }

    /** Shows the controls and hides them again after five seconds. */
    fun showControlsDelayed() {
        viewModel.pictureLive.value = true
        // Removing the pending hide before posting a new one restarts the five-second window; for
        // example, taps at 0 s and 3 s hide the controls at 8 s, not at 5 s.
        binding.videoFrame.removeCallbacks(hideControls)
        binding.videoFrame.postDelayed(hideControls, 5000)
    }

    /**
     * Opens the panel of [mode]. NONE clears both containers (onNone, onLeave); any other mode
     * clears the content container first and ends the intercom unless the mode is TALK.
     */
    fun selectMode(
        mode: PreviewMode,
        act: NvrViewModel,
        onNone: () -> Unit,
        onLeave: () -> Unit,
        onTalk: () -> Unit,
        onVoice: () -> Unit,
        onMirror: () -> Unit,
        onLullaby: () -> Unit,
        onSplit: () -> Unit,
        onPtz: () -> Unit,
        onPanorama: () -> Unit,
    ) {
        // Talking is switched off even for NONE, so closing all panels also ends the intercom.
        if (mode != PreviewMode.TALK && act.talking.value == true) {
            act.talking.value = false
        }
        if (mode == PreviewMode.NONE) {
            onNone()
            onLeave()
            return
        }
        // The side container is emptied and the split icon refreshed before the new panel opens,
        // so an old landscape panel never stays next to the new one.
        onLeave()
        when (mode) {
            PreviewMode.TALK -> onTalk()
            PreviewMode.VOICE -> onVoice()
            PreviewMode.MIRROR -> onMirror()
            PreviewMode.LULLABY -> onLullaby()
            PreviewMode.SPLIT -> onSplit()
            PreviewMode.PTZ -> onPtz()
            PreviewMode.PANORAMA -> onPanorama()
            else -> {}
        }
    }

    /** The siren icon follows the device; the alarm tool bar stays out of full screen. */
    fun updateAlarmStatus(fullScreen: Boolean, act: NvrViewModel) {
        // A null siren value counts as off.
        viewModel.setAlarmIcon(act.siren.value == true)
        binding.alarmToolBar.root.visibility = if (fullScreen) View.GONE else View.VISIBLE
    }

    /** Baby mode closes any open panel; the menu is greyed while it is on. */
    fun applyBabyMode(escape: Boolean, viewModel: NvrViewModel, togglePreviewMode: (Boolean) -> Unit) {
        // When baby mode turns on, every open panel closes before the menu callback runs.
        if (escape) {
            viewModel.selectedPanel.value = PreviewMode.NONE
        }
        togglePreviewMode(escape)
    }

    fun setSpotlightOn(on: Boolean) {
        viewModel.setSpotlightIcon(on)
    }

    /** A control just fired: the busy flag clears after half a second, so one tap acts once. */
    fun updateVideoFrame() {
        binding.videoFrame.postDelayed({ viewModel.busyLive.value = false }, 500)
    }

    /** The stream menu of a channel lists the streams its preview offers. */
    fun showStreamMenu(channel: ChannelState?, player: PreviewPlayer?) {
        // Does nothing unless both the channel and its player exist; the menu entries come from
        // the channel's previewStreams.
        if (channel == null || player == null) return
        showStreamMenu(channel, channel.previewStreams)
    }

    /** Spotlight: the function starts on channelId's channel; onChanged and the menu item follow its state. */
    fun observeSpotlight(act: BaseActViewModel, channelId: () -> Any?, onChanged: (Boolean) -> Unit) {
        // The provider is read once, at registration, and must return a non-null String, or the
        // cast throws; the same applies to bindRabLight, observePrivacyMode and observeBabyMode.
        act.spotlightFunction.channelName = channelId() as String
        // onChanged is passed twice to lightbulbFunction, so both of its callbacks report to the
        // same handler.
        lightbulbFunction(act, onChanged, onChanged, TypeChangeAction(this))
    }

    /** Red-blue light of channelId's channel, handed on as the "RABLight" menu item. */
    fun bindRabLight(act: BaseActViewModel, channelId: () -> Any?, onChanged: (String, Boolean) -> Unit) {
        act.rablightFunction.channelId = channelId() as String
        // Each red-blue light value goes to onChanged under the "RABLight" key.
        act.rablight.observe(viewLifecycleOwner) { onChanged("RABLight", it) }
    }

    /** A siren request asks first; the siren state of the device goes to onChanged. */
    fun observeSirenAlarm(act: BaseActViewModel, channelId: () -> Any?, deviceId: () -> Any?, onChanged: (Boolean) -> Unit) {
        // Unlike spotlight and privacy, the siren channel is read again on every alarm request, so
        // it follows channel changes made after registration.
        act.alarmEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            act.sirenFunction.channel = channelId() as String
            showSirenAlarmDialog(deviceId() as String, act)
        })
        act.siren.observe(viewLifecycleOwner) { onChanged(it) }
    }

    /** The SD card alarm and the HD/SD icon of the current stream. */
    fun observeStreamStates(act: BaseActViewModel) {
        // Each disk-abnormal value goes straight to SdCardAlarmObserver.
        act.diskAbnormal.observe(viewLifecycleOwner) { SdCardAlarmObserver(this)(it) }
        setQualityState(act, EmptyActionAlt)
    }

    /** While the device is offline every control shows as unavailable; onOffline runs then. */
    fun observeConnectionState(act: BaseActViewModel, onOffline: () -> Unit) {
        // The online state is stored and every icon is redrawn as unavailable while the device is
        // offline; onOffline runs only on a false value.
        act.online.observe(viewLifecycleOwner) { online ->
            viewModel.online = online
            viewModel.refreshAllIcons(!online)
            if (!online) onOffline()
        }
    }

    /** Privacy mode of channelId's channel: onChanged gets each state, onOff runs when it ends. */
    fun observePrivacyMode(act: BaseActViewModel, channelId: () -> Any?, onOff: () -> Unit, onChanged: (Boolean) -> Unit) {
        act.privacyFunction.channelId = channelId() as String
        // privacyMode is updated before onChanged runs, so the handler already sees the new state;
        // onOff runs after it when privacy turns off.
        act.privacy.observe(viewLifecycleOwner) { on ->
            viewModel.privacyMode = on
            onChanged(on)
            if (!on) onOff()
        }
    }

    /**
     * Baby mode of channel's channel: the speak icon follows it, onRecord gets it for the record
     * icon, and onChanged (after the spotlight icon) for the panel and the menu.
     */
    fun observeBabyMode(act: BaseActViewModel, channel: () -> Any?, onRecord: (Boolean) -> Unit, onChanged: (Boolean) -> Unit) {
        act.babyModeFunction.channel = channel() as String
        // The speak icon, the record callback and the spotlight icon all follow the same baby-mode
        // value, and onChanged runs after the spotlight icon is set.
        babyModeFunction(act, { viewModel.setSpeakIcon(it) }, onRecord) {
            viewModel.setSpotlightIcon(it)
            onChanged(it)
        }
    }

    /** Each recording start and stop of the live view, for channel's channel. */
    fun observeRecordEvents(channel: () -> Any?, onStart: (String?) -> Unit, onStop: (String?) -> Unit) {
        // The channel provider is read on every event, and an event counts only while it matches
        // the selected channel key; events for any other channel are dropped.
        EventBus.get("PreviewEvent", "recordEvent", RecordEventData::class.java).observe(viewLifecycleOwner) {
            onChanged = {
                if (channel() == nvrViewModel.selectedChannelKey) {
                    if (it.start) onStart(it.videoPath) else onStop(it.videoPath)
                }
            }
        }
    }
}

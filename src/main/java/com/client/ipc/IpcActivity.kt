/*
 * Shows one device's live video and recorded playback, chosen by the injected cloud id. A live or
 * playback player fragment sits in container_live, and a tab bar with a ViewPager2 shows the
 * matching control page below it. onCreate fills the parallel fragments and tabTitles lists, which
 * both the pager adapter and TabLayoutMediator read by index. Page selections in portrait go into
 * viewModel.pageIndex, while restoreTabState and showTabFragment decide which player fragment
 * fills container_live. updateLayoutConstraints and adjustSeekBarConstraints rebuild the container
 * constraints for the current orientation at creation and on every configuration change, and
 * EventBus subscriptions bound to this lifecycle deliver device, snapshot and recording events.
 */
package com.client.ipc

import actions.BackClickListener
import app.ipc.ui.DefaultTrueSupplier
import app.ipc.ui.DeviceDeletedSubscriber
import app.ipc.ui.DeviceInfoSubscriber
import app.ipc.ui.VideoSeekBarLayoutUpdater
import app.ipc.ui.DeviceStatusSubscriber
import app.ipc.ui.DialogCancelListener
import app.ipc.ui.FalseSupplier
import actions.RecordEndSubscriber
import actions.ScheduleLauncherObserver
import app.ipc.ui.SnapshotSubscriber
import app.ipc.ui.SnapshotUpdateSubscriber
import actions.TabRestoreRunnable
import actions.TabSelectionListener
import actions.TabTouchListener
import app.ipc.ui.TrueSupplier
import actions.ViewDataBindingObserver
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.clicks.ClickDispatcher
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.client.ipc.databinding.ActivityIpcBinding
import com.client.ipc.fragment.IpcCtrlFragment
import com.client.ipc.fragment.IpcPlaybackFragment
import com.client.ipc.fragment.IpcPreviewFragment
import com.client.ipc.fragment.IpcVideoLineFragment
import com.client.ipc.viewmodel.IpcActivityViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.module.base.EventObserver
import com.module.base.snapshot.BaseSnapshotActivity
import com.module.basicfunction.BaseActViewModel
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.UserInfoResponseBody
import com.tencent.mars.xlog.Log
import app.request.AppUtils
import app.device.DeviceRepository
import dialog.AlertDialogBuilder
import app.event.ValueHolder
import sellevia.EventBus
import com.blankj.utilcode.util.ScreenUtils
import livedata.LiveDataScope
import app.doorbell.playback.PlaybackClickHandler
import app.playback4.PlayerRegistry
import popup.MoreClickListener
import app.record.RecordEvent
import navigation.ArouterNavigator
import snapshot.SnapshotAnchor
import com.blankj.utilcode.util.TimeUtils
import util.OrientationDetector
import util.RatioUtils
import app.video.BitUtils
import java.util.Calendar

/**
 * ARouter opens this activity for the path /ipc/preview, and the extras number is stored in that
 * route's metadata.
 */
@Route(path = "/ipc/preview", extras = 401)
class IpcActivity : BaseSnapshotActivity(), SnapshotAnchor {

    companion object {
        /**
         * Index of the live page, which onCreate always adds to fragments first. restoreTabState
         * falls back to it when pageIndex has no value yet.
         */
        private const val DEFAULT_PAGE = 0
    }

    val TAG = "IpcActivity"

    /**
     * Builds the model from this activity's own store, factory and creation extras, the same as
     * the viewModels() delegate. It is created on the first read of viewModel and kept across
     * configuration changes.
     */
    private val viewModelDelegate = ViewModelLazy(
        IpcActivityViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    val viewModel: IpcActivityViewModel
        get() = viewModelDelegate.value

    /**
     * The fields below are filled from intent extras when onCreate calls
     * ARouter.getInstance().inject(this), through the injector in IpcActivityARouterAutowired.kt.
     * Each field keeps its default when the extras bundle or its key is missing.
     */
    @Autowired(name = "did")
    @JvmField
    var deviceId: String = ""

    @Autowired(name = "KI")
    @JvmField
    var keyInfo: String = ""

    /**
     * The only key used to look up the device. If no device matches it, onCreate builds no pages
     * and sets no adapter.
     */
    @Autowired(name = "cloudId")
    @JvmField
    var cloudId: String = ""

    @Autowired(name = "devName")
    @JvmField
    var deviceName: String = ""

    /**
     * Only the value "playback" has an effect: onCreate then moves the pager to the second page.
     */
    @Autowired(name = "playMode")
    @JvmField
    var playMode: String = ""

    /**
     * Must match "yyyy-MM-dd HH:mm:ss" for getPlaybackStartMillis. An empty value means onCreate
     * presets no playback date.
     */
    @Autowired(name = "playbackStartTime")
    @JvmField
    var playbackStartTime: String = ""

    /**
     * When true, onCreate requests landscape before any layout work.
     */
    @Autowired(name = "full_screen")
    @JvmField
    var fullScreen: Boolean = false

    /**
     * fragments and tabTitles are parallel lists: index i holds a page and its title. The adapter
     * takes its count from tabTitles and its pages from fragments, so every append must go to both
     * lists.
     */
    val fragments = arrayListOf<Fragment>()
    val tabTitles = arrayListOf<String>()

    val controller by lazy { OrientationDetector() }
    /**
     * Publishes the selected page as a new ValueHolder in pageIndex. Selections made in landscape
     * are dropped, so pageIndex keeps the portrait choice that restoreTabState later reads back.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (ScreenUtils.isLandscape()) {
                return
            }
            viewModel.pageIndex.value = ValueHolder(position)
        }
    }
    private val callback = object {}
    /**
     * Assigned in createContentView. onCreate reads it right after super.onCreate, so the base
     * class must have called createContentView by then, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityIpcBinding
    /**
     * Holds the DeletedByOther observer registered in onResume so that onPause can remove that
     * exact instance.
     */
    var deviceStatusObserver: LiveDataScope<String>? = null

    /**
     * The last index passed to showTabFragment. onConfigurationChanged uses it to place the seek
     * bar for tab 1 and to restore the tab after a rotation to portrait.
     */
    var currentTab = DEFAULT_PAGE

    /**
     * Hands the snapshot machinery the binding's root layout as its host, so it is only valid
     * after createContentView.
     */
    override val hostGroup: ViewGroup
        get() = binding.rootLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Must come before the first read of an injected field: fullScreen just below and cloudId
        // in the lookup.
        ARouter.getInstance().inject(this)

        if (fullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        host = this

        // A null result takes the else branch, which only logs. The pager then has no adapter, but
        // the subscriptions and layout below still run.
        val dev = DeviceRepository.getDeviceByCloudId(cloudId)
        if (dev != null) {
            val state = viewModel.state
            // Copies the device record into viewModel.state. Later code here reads deviceAlias for
            // the player key, sharedFlag for the tabs and the more button, and deviceName for the
            // title.
            state.deviceAlias = dev.devId
            state.deviceKey = dev.keyInfo
            state.cloudId = dev.cloudId
            state.deviceName = dev.devName.toString()
            // A missing right becomes 0, so a shared device without a stored right gets no
            // playback tab.
            state.userRight = dev.right ?: 0
            // A device counts as shared whenever fromUid is non-empty, and stays unshared when it
            // is null or empty.
            state.sharedFlag = !dev.fromUid.isNullOrEmpty()

            viewModel.deviceNameData.value = state.deviceName

            viewModel.loadChannels(cloudId)
            if (playbackStartTime.isNotEmpty()) {
                // Calendar.MONTH counts from 0, so the +1 stores months as 1 to 12. A March time
                // gives field value 2 and month 3.
                viewModel.year = TimeUtils.getValueByCalendarField(playbackStartTime, Calendar.YEAR)
                viewModel.month = TimeUtils.getValueByCalendarField(playbackStartTime, Calendar.MONTH) + 1
                viewModel.day = TimeUtils.getValueByCalendarField(playbackStartTime, Calendar.DAY_OF_MONTH)
                // Shows only the clock part of the start time. The !! throws if playerState holds
                // no value.
                viewModel.playerState.value!!.elapsedText.value =
                    TimeUtils.millis2String(TimeUtils.string2Millis(playbackStartTime), "HH:mm:ss")
                viewModel.dateSelected = true
                // Playback starts at the requested date and clock time.
                viewModel.startMillis = getPlaybackStartMillis()
            }

            // The live page goes first so that its index is DEFAULT_PAGE.
            fragments.add(IpcCtrlFragment())
            tabTitles.add(getString(R.string.ipc_module_live))

            // 非分享设备或拥有对应权限时才显示回放页
            if (!viewModel.state.sharedFlag || BitUtils.hasFlag(viewModel.state.userRight, 2)) {
                fragments.add(IpcVideoLineFragment())
                tabTitles.add(getString(R.string.ipc_module_playback))
            }

            // Starting in landscape, which pageChangeCallback ignores, the player fragment is
            // chosen from the saved pageIndex right away.
            if (ScreenUtils.isLandscape()) {
                restoreTabState()
            }

            val viewPager2 = binding.viewPager
            // ViewPager2's first child is its internal RecyclerView. Turning off prefetch and
            // setting a view cache size of 0 stops off-screen pages from being prepared or kept,
            // and the edge overscroll effect is removed.
            val recyclerView = viewPager2.getChildAt(0) as RecyclerView
            recyclerView.layoutManager?.isItemPrefetchEnabled = false
            (viewPager2.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
            (viewPager2.getChildAt(0) as RecyclerView).overScrollMode =
                View.OVER_SCROLL_NEVER

            // Swiping is off, so pages change only through the tabs or setCurrentItem.
            viewPager2.isUserInputEnabled = false

            // Returns the existing instances from fragments instead of creating new ones on each
            // call.
            viewPager2.setAdapter(object : FragmentStateAdapter(this) {
                override fun createFragment(index: Int): Fragment {
                    return fragments[index]
                }

                override fun getItemCount(): Int {
                    return tabTitles.size
                }
            })
            viewPager2.registerOnPageChangeCallback(pageChangeCallback)
            val layout = binding.tabLayout
            TabLayoutMediator(layout, viewPager2) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()

            // If the playback tab was not added, the adapter has one page and ViewPager2 clamps
            // index 1 to 0, so the live page stays.
            if (playMode == "playback") {
                viewPager2.setCurrentItem(1)
            }

            // The TabLayout's first child is the strip that holds one view per tab. This must run
            // after attach(), which creates those tab views from tabTitles.
            val vg: ViewGroup = binding.tabLayout.getChildAt(0) as LinearLayout
            for (i in 0..<vg.childCount) {
                // 对子View添加事件监听
                vg.getChildAt(i).setOnTouchListener(TabTouchListener(this))
            }

            binding.appBar.title.text = viewModel.state.deviceName

            val appBarLayoutWrapper = binding.appBar

            // back 返回事件
            appBarLayoutWrapper.backButton.setOnClickListener(BackClickListener(this, 0))

            // Shared devices lose the more button. Its listener is still set below but cannot fire
            // while the button is GONE.
            if (viewModel.state.sharedFlag) {
                appBarLayoutWrapper.moreButton.visibility = View.GONE
            }

            // 更多按钮
            appBarLayoutWrapper.moreButton.setOnClickListener(MoreClickListener(this, 2))

            // 回放按钮
            appBarLayoutWrapper.playbackButton.setOnClickListener(PlaybackClickHandler(1, this))
        } else {
            // Reached when no device matches cloudId.
            Log.e(TAG, "getDeviceByDid failed, did: ${viewModel.state.deviceAlias}")
        }

        // 设备在线/离线状态
        EventBus
            .get(
                Array<DeviceStatusInfo>::class.java,
                "refresh_dev_status"
            )
            .observe(this, DeviceStatusSubscriber(this))

        // 设备通道能力
        EventBus
            .get(
                Array<UserInfoResponseBody.Dev>::class.java,
                "dev_channel_ability"
            )
            .observeSticky(this, DeviceInfoSubscriber(this))

        // 被自己删除
        EventBus
            .get("DeviceManageEvents", "DeletedBySelf", String::class.java)
            .observe(this, DeviceDeletedSubscriber(this))

        // 预览截图
        EventBus
            .get("PreviewEvent", "captureEvent", String::class.java)
            .observe(this, SnapshotSubscriber(this))

        // 回放截图
        EventBus
            .get("PlaybackEvent", "captureEvent", String::class.java)
            .observe(this, SnapshotUpdateSubscriber(this))

        // 录制结束
        EventBus
            .get("RecordEvent", "recordEndEvent", RecordEvent::class.java)
            .observe(this, RecordEndSubscriber(this))

        // Runs in both the found and not-found cases. In portrait it also sets portraitMode to
        // true before the observer below is registered, and LiveData still delivers that latest
        // value once the observer becomes active.
        updateLayoutConstraints()

        viewModel.deviceNameData.observe(this) { binding.appBar.title.text = it }

        // Every new ValueHolder in pageIndex, whether from pageChangeCallback or restoreTabState,
        // reaches ScheduleLauncherObserver through EventObserver.
        viewModel.pageIndex.observe(this, EventObserver(ScheduleLauncherObserver(this)))

        // The app bar is shown only while portraitMode is true.
        viewModel.portraitMode.observe(this) { binding.appBar.root.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.playerState.value!!.visible
            .observe(this, Observer(VideoSeekBarLayoutUpdater(this)))
        binding.tabLayout.addOnTabSelectedListener(
            TabSelectionListener(this)
        )
        viewModel.playerState.value?.event?.let {
            it.observe(
                this,
                Observer(ViewDataBindingObserver(this))
            )
        }

        // Queues a relayout of container_live for after the constraints applied above have been
        // attached.
        binding.containerLive.post { binding.containerLive.requestLayout() }

        // Passes true in landscape and false in portrait, the same rule that
        // onConfigurationChanged uses.
        setNavigationBarVisible(ScreenUtils.isLandscape())
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.disable()
        // Removes the page callback from the pager so it no longer holds on to this activity once
        // it is destroyed.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onResume() {
        // Registered on every resume and removed in onPause through deviceStatusObserver, so
        // deletion by another user is handled only while this activity is in the foreground.
        super.onResume()
        // 被其他人删除
        EventBus
            .get("DeviceManageEvents", "DeletedByOther", String::class.java)
            .observe(this) {
                deviceStatusObserver = this
                onChanged = DeviceDeletedListener(this@IpcActivity)
            }
    }

    override fun onPause() {
        super.onPause()

        val observer = deviceStatusObserver
        if (observer != null) {
            EventBus
                .get("DeviceManageEvents", "DeletedByOther", String::class.java)
                .removeObserver(observer)
        }

        // isExiting is set only by markBackPressed, so pausing for any other reason leaves the
        // player as it is.
        if (viewModel.isExiting) {
            val player = viewModel.expandedStateLive.player
            if (player != null) {
                // A player that is not active only has its stop condition set. An active one also
                // gets an auto-play condition and is stopped here.
                val isStopped = !player.statusHolder.active
                if (isStopped) {
                    player.setStopCondition(FalseSupplier)
                } else {
                    player.setAutoPlayCondition(TrueSupplier)
                    player.setStopCondition(DefaultTrueSupplier)
                    player.stop()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Reapplies the container constraints for the new orientation. The seek bar is placed again
     * only while the playback tab (index 1) is current.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutConstraints()

        if (currentTab == 1) {
            adjustSeekBarConstraints()
        }
        if (ScreenUtils.isPortrait()) {
            // Captures the tab index at rotation time for the posted restore, which runs after the
            // pager's pending layout.
            val ct = currentTab
            binding.viewPager.post(TabRestoreRunnable(this, ct))
        } else {
            val fm = supportFragmentManager
            // Restores only when container_live is empty, so a running player fragment is not
            // replaced on rotation to landscape.
            if (fm.findFragmentById(R.id.container_live) == null) {
                restoreTabState()
            }
        }
        val isFullscreen = ScreenUtils.isLandscape()
        setNavigationBarVisible(isFullscreen)

        // 布局完成执行
        binding.viewPager.postDelayed({ binding.viewPager.requestLayout() }, 50L)
        // Together with the delayed pager relayout just above, forces both areas to measure again
        // under the new constraints.
        binding.containerLive.post { binding.containerLive.requestLayout() }
    }

    // 按横竖屏设置各容器的约束
    fun updateLayoutConstraints() {
        // The set starts empty, so the clear calls remove nothing. Views given no constraints
        // here, such as the app bar in landscape, keep their current layout params when applyTo
        // runs.
        val constraintSet = ConstraintSet()
        constraintSet.clear(R.id.app_bar)
        constraintSet.clear(R.id.container_live)
        constraintSet.clear(R.id.container_tab)
        constraintSet.clear(R.id.container_page)

        val isLandscape = ScreenUtils.isLandscape()

        if (isLandscape) {
            // In landscape the live container fills the parent, and the tab container's top is
            // tied to the live container's bottom, which is the parent's full height.
            constraintSet.constrainWidth(R.id.container_live, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.constrainHeight(R.id.container_live, ViewGroup.LayoutParams.MATCH_PARENT)

            constraintSet.constrainWidth(R.id.container_tab, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.constrainHeight(R.id.container_tab, ConstraintSet.WRAP_CONTENT)
            constraintSet.connect(
                R.id.container_tab,
                ConstraintSet.TOP,
                R.id.container_live,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.container_tab,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                R.id.container_tab,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )

            // 横屏时页面容器缩为 1px
            constraintSet.constrainWidth(R.id.container_page, 1)
            constraintSet.constrainHeight(R.id.container_page, 1)
            constraintSet.connect(
                R.id.container_page,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                R.id.container_page,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.container_page,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
        } else {
            // Feeds the observer in onCreate that shows the app bar.
            viewModel.portraitMode.value = true

            constraintSet.constrainWidth(R.id.app_bar, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.constrainHeight(R.id.app_bar, ConstraintSet.WRAP_CONTENT)
            constraintSet.connect(
                R.id.app_bar,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                R.id.app_bar,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                R.id.app_bar,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )

            val screenWidth = ScreenUtils.getScreenWidth()

            // The live container's height is the pixel value that RatioUtils.safeDivide returns
            // for the current screen width, so it is recomputed on each rotation.
            val cl = RatioUtils.safeDivide(1.7778f, screenWidth)
            constraintSet.constrainWidth(R.id.container_live, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.constrainHeight(R.id.container_live, cl)
            constraintSet.connect(
                R.id.container_live,
                ConstraintSet.TOP,
                R.id.app_bar,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.container_live,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                R.id.container_live,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )

            // In portrait the views stack top to bottom: app bar, live container, tab container,
            // page container.
            constraintSet.constrainWidth(R.id.container_tab, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.constrainHeight(R.id.container_tab, ConstraintSet.WRAP_CONTENT)
            constraintSet.connect(
                R.id.container_tab,
                ConstraintSet.TOP,
                R.id.container_live,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.container_tab,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                R.id.container_tab,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )

            // With MATCH_CONSTRAINT and both its top and bottom connected, the page container
            // takes all the height left below the tabs.
            constraintSet.constrainWidth(R.id.container_page, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.constrainHeight(R.id.container_page, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.connect(
                R.id.container_page,
                ConstraintSet.TOP,
                R.id.container_tab,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.container_page,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                R.id.container_page,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.container_page,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
        }

        // Applies only the constraints for the views set above, on the root layout.
        constraintSet.applyTo(binding.rootLayout)
    }

    override fun onBackPressed() {
        // In fullscreen, back shows a confirm dialog and returns without leaving. The positive
        // button is handled by ClickDispatcher(3, this). The !! throws if playerState holds no
        // value.
        val state1 = viewModel.playerState.value!!
        if (state1.fullscreen.value == true) {

            val builder = AlertDialogBuilder(this@IpcActivity)
            builder.create()
            builder.setMessage(R.string.custom_record_dialog_detail)
            builder.setNegativeButton(R.string.dialog_cancel_text, DialogCancelListener(2))
            builder.setPositiveButton(R.string.dialog_confirm_text, ClickDispatcher(3, this))
            builder.create()
            builder.show()

            return
        }
        // Must run before super.onBackPressed so that onPause, triggered by finishing, already
        // sees isExiting as true.
        markBackPressed()
        super.onBackPressed()
    }

    // 切换到对应 tab 的直播或回放片段
    fun showTabFragment(index: Int) {
        // The branch is chosen by the type of fragments[index], not by the number. An index
        // outside fragments throws.
        currentTab = index
        val fm = supportFragmentManager
        val curFrag = fm.findFragmentById(R.id.container_live)
        when {
            // If the live player is already shown, only currentTab changes.
            fragments[index] is IpcCtrlFragment -> {
                if (curFrag !is IpcPreviewFragment) {
                    // Registers the local player key from the device alias and the current channel
                    // before the preview fragment is created.
                    PlayerRegistry.localPlayer = PlayerRegistry.PlayerKey(
                        viewModel.state.deviceAlias,
                        viewModel.activityModel.channel
                    )
                    viewModel.dateSelected = false
                    // commitNow swaps the fragment synchronously, so it exists when this method
                    // returns. It throws IllegalStateException if called after the state has been
                    // saved.
                    fm
                        .beginTransaction()
                        .replace(R.id.container_live, IpcPreviewFragment())
                        .commitNow()
                    // The seek bar is hidden for live. The playback fragment reads the seek bar
                    // view and controls it.
                    binding.seekBar.visibility = View.GONE
                }
            }

            fragments[index] is IpcVideoLineFragment -> {
                // Runs even when the playback fragment is already present, so the seek bar follows
                // the current orientation.
                adjustSeekBarConstraints()
                if (curFrag !is IpcPlaybackFragment) {
                    // Playback clears the local player key that the live branch sets.
                    PlayerRegistry.localPlayer = null
                    fm
                        .beginTransaction()
                        .replace(
                            R.id.container_live,
                            IpcPlaybackFragment()
                        )
                        .commitNow()
                }
            }
        }
    }

    /**
     * size and position return the view model's arrays themselves.
     */
    override val size: IntArray
        get() = viewModel.viewSize

    override val position: IntArray
        get() = viewModel.viewLocation

    /**
     * Called by the base class to supply the content view, and the only place binding is assigned.
     */
    override fun createContentView(): View {
        binding = ActivityIpcBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    /**
     * Uses the same message as the fullscreen back dialog, but runs the given action when
     * confirmed.
     */
    fun showConfirmDialog(itemClick: () -> Unit) {
        val builder = AlertDialogBuilder(this@IpcActivity)
        builder.create()
        builder.setMessage(R.string.custom_record_dialog_detail)
        builder.setNegativeButton(R.string.dialog_cancel_text, DialogCancelListener(0))
        builder.setPositiveButton(R.string.dialog_confirm_text) { itemClick() }
        builder.create()
        builder.show()
    }

    // 打开相册详情
    override fun onSnapshotSaved(filePath: String) {
        // Opens the albums screen directly on the detail of the saved file.
        val postcard: Postcard = ARouter.getInstance()
            .build("/albums/albums")
            .withBoolean("enterAlbumsDetail", true)
            .withString("enterAlbumsPath", filePath)
        ArouterNavigator.navigate(this, postcard)
    }

    // The playback start time, on its own date.
    fun getPlaybackStartMillis(): Long {
        // Parses with an explicit pattern, so playbackStartTime must be in exactly that form to
        // give a usable value.
        return TimeUtils.string2Millis(playbackStartTime, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * 按当前选中的 tab 恢复直播或回放状态
     */
    fun restoreTabState() {
        val vm = viewModel

        // With no saved page, shows the live player directly instead of going through pageIndex.
        if (vm.pageIndex.value == null) {
            showTabFragment(DEFAULT_PAGE)
        } else {
            val index = vm.pageIndex.value!!
            // Writing a new ValueHolder with the same index makes observers see the change again.
            // Index values other than 0 and 1 change nothing.
            when (index.value) {
                0 -> {
                    vm.pageIndex.value = ValueHolder(0)
                }

                1 -> {
                    vm.pageIndex.value = ValueHolder(1)
                    val value = vm.playerState.value!!
                    // A null player position leaves the elapsed text null. Otherwise the position
                    // is shown as HH:mm:ss.
                    val timeMillis = value.position.value
                    var timeStr: String? = null
                    if (timeMillis != null) {
                        timeStr =
                            TimeUtils.millis2String(timeMillis, "HH:mm:ss")
                    }
                    vm.playerState.value!!.elapsedText.value = timeStr
                    vm.dateSelected = true
                    vm.startMillis = getPlaybackStartMillis()
                    // Also called from onCreate and onConfigurationChanged, so in portrait it sets
                    // portraitMode again.
                    updateLayoutConstraints()
                }
            }
        }
    }

    fun markBackPressed() {
        Log.i(TAG, "onBack")
        // Read by onPause to decide whether to stop or reconfigure the player.
        viewModel.isExiting = true
    }

    fun adjustSeekBarConstraints() {
        val constraintSet = ConstraintSet()
        // A fresh set that holds only the seek bar, so applyTo leaves the other views' constraints
        // alone.
        constraintSet.clear(R.id.video_seek_bar)
        constraintSet.constrainWidth(
            R.id.video_seek_bar,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        constraintSet.constrainHeight(
            R.id.video_seek_bar,
            AppUtils.dipToPx(12)
        )

        // In landscape the seek bar sits 39 dp above the parent bottom. In portrait it sits 39 dp
        // above the page container's top.
        if (ScreenUtils.isLandscape()) {
            constraintSet.connect(
                R.id.video_seek_bar,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                AppUtils.dipToPx(39)
            )
        } else {
            constraintSet.connect(
                R.id.video_seek_bar,
                ConstraintSet.BOTTOM,
                R.id.container_page,
                ConstraintSet.TOP,
                AppUtils.dipToPx(39)
            )
        }
        constraintSet.applyTo(binding.rootLayout)
    }
}

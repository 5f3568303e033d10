/*
 * Shows the signed-in user's devices in a RecyclerView whose rows come from DeviceListViewModel,
 * and keeps their live playback, cover images and layout in step with the screen's lifecycle.
 * onViewCreated wires everything up: the adapter and its footer, the ViewModel LiveData observers,
 * the EventBus channels, and two FileObserver watchers that push rewritten cover paths into the
 * items' LiveData. onPause, onHiddenChanged and onResume save, restore or stop the ViewModel's
 * selected item and its streams. showGridLayout rebuilds the list as one or two columns, flags
 * playing items to restart, and saves the choice in ConfigStore. showGuide highlights a row's
 * settings button, and the companion opens an NVR's remote settings through ARouter.
 */
package com.module.device.devicelist

import account.UserSession
import channel.ChannelUtils
import dialog.AlertDialogBuilder
import android.content.Intent
import android.os.Bundle
import android.os.FileObserver
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.message.callbacks.RouterCallback
import app.ui.clicks.ClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.module.base.BaseFragment
import com.module.base.EventObserver
import com.module.device.R
import com.module.device.databinding.FragmentDevListBinding
import com.module.device.devicelist.adapter.DeviceNodeAdapter
import com.module.guide.core.GuidePageManager
import android.view.Gravity
import app.devicelist.FragmentBarColorizer
import app.ui.listener.MultiClickListener
import guide.GuideConfig
import guide.GuideShowTask
import hb.GuidePage
import hb.HighlightItem
import hb.HighlightOptions
import hb.TipOptions
import com.tencent.mars.xlog.Log
import app.config.ConfigStore
import app.stream.DeviceSourceCache
import ext.dpToPx
import sellevia.EventBus
import app.clicks.ViewClickDispatcher
import app.doorbell.playback.PlaybackClickHandler
import app.devicelist.ChannelStatusObserver
import app.devicelist.DeviceActionRunnable
import app.devicelist.DeviceChildClickListener
import app.devicelist.DeviceListUpdater
import app.devicelist.DeviceRefreshRunnable
import app.devicelist.DeviceRunnable
import app.devicelist.ExpandListObserverBinder
import app.devicelist.ModelRefreshHandler
import app.devicelist.NodeCollapseObserverBinder
import app.devicelist.NodeExpandObserverBinder
import app.devicelist.StickyObserverInit
import navigation.ArouterNavigator
import app.alert.state.BasePlayViewModel
import app.alert.state.LocalPreviewItem
import app.alert.state.NvrItem
import app.livepreview.NvrProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.common.AppUtils
import app.playback.callbacks.ViewTouchListener
import kotlin.math.min

/**
 * The route path lets other modules get this fragment from ARouter by path instead of by class.
 */
@Route(path = "/DeviceManager/device_list")
class DeviceListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any method that touches the binding must run after that, or
     * lateinit throws.
     */
    lateinit var mBinding: FragmentDevListBinding

    /**
     * Assigned in onViewCreated; onPause and onHiddenChanged read its data, so they rely on the
     * view having been created.
     */
    lateinit var mDevNodeAdapter: DeviceNodeAdapter

    /**
     * Built lazily on first access, which happens in onCreateView through setViewModel;
     * requireContext throws if the fragment is not attached by then.
     */
    val viewModel: DeviceListViewModel by viewModels {
        DeviceListViewModelFactory(requireContext(), this)
    }

    /**
     * Manager of the guide most recently started by showGuide.
     */
    var guideController: GuidePageManager? = null

    /**
     * Dismissed and set to null in onPause.
     */
    var refreshSubscription: AlertDialogBuilder? = null

    var nvrLocalItem: BasePlayViewModel? = null

    /**
     * Created in onViewCreated and stopped in onDestroy; a FileObserver keeps delivering events
     * until stopWatching is called.
     */
    private var coverObserver: CoverFileObserver? = null

    private var doorbellCoverObserver: DoorbellCoverFileObserver? = null

    /**
     * Constructed on first access only.
     */
    val deviceSource by lazy { DeviceSourceCache() }

    /**
     * Registered in onViewCreated with RouterCallback(3, this) as the result handler, and
     * unregistered in onDestroy.
     */
    var remoteSettingLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * showGuide sets this back to false when it finds no row to anchor to.
     */
    var isGridLayout = false

    var cloudSubscription: AlertDialogBuilder? = null

    /** A dialog the list shows over itself; its close handler dismisses and clears it. */
    var alertDialog: AlertDialogBuilder? = null

    private var gridModeChanging: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dev_list, container, false)
        mBinding.setViewModel(viewModel)
        // Tying binding expressions to the view lifecycle stops their LiveData updates when the
        // view is destroyed, even while the fragment instance lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    /**
     * Stops the result launcher and both directory watchers, so no result or file event reaches a
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        remoteSettingLauncher?.unregister()
        coverObserver?.stopWatching()
        doorbellCoverObserver?.stopWatching()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged: $hidden")
        // Hiding saves the adapter's current rows as the selection; showing again stops every
        // stream instead of restoring them.
        if (hidden) {
            viewModel.updateSelectedItems(mDevNodeAdapter.data)
        } else {
            viewModel.stopAllStreams()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        // The selected item, and for an NVR each of its children, must not start by itself while
        // the screen is paused.
        viewModel.selectedItem?.apply {
            startOnVisible = false
            if (this is NvrItem) {
                setChildrenAutoPlay(false)
            }
        }

        // Cleared so the dialog does not stay open over a paused screen.
        refreshSubscription?.dismiss()
        refreshSubscription = null

        viewModel.updateSelectedItems(mDevNodeAdapter.data)
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // Restores the playback of the item selected before the pause, then clears selectedItem
        // and stops all streams, so a later resume with no new selection skips this block.
        viewModel.selectedItem?.apply {
            // Auto-mute is set to the opposite of soundLive.
            if (soundLive.value == true) {
                autoMute = false
            } else {
                autoMute = true
            }
            startOnVisible = true
            if (this is NvrItem) {
                // An NVR with a playing child whose player is not ready is restarted. The runnable
                // is posted on the list view, so it runs at least 100 ms later on the main thread,
                // after the current frame.
                if (hasPlayingChild() && !isReady) {
                    stopPlay()
                    startPlay()
                    mBinding.deviceList.postDelayed(DeviceRunnable(this, 0), 100L)
                    playingLive.value = true
                }
                setChildrenAutoPlay(true)
            } else if (player.statusHolder.active) {
                if (this is LocalPreviewItem) {
                    val muted = muteLive.value == true
                    if (muted == player.statusHolder.soundOn) {
                        // the item's own sound control: nothing to switch while the player holds no session
                        controlSound(muted)
                    }
                }
                stopPlay()
                // Playback restarts only while playingFlag reads false.
                if (playingFlag.value == false) {
                    startPlay()
                }
                // The action runnable fires after 100 ms. For a LocalPreviewItem, the refresh
                // runnable posted below fires after 50 ms, so it runs first.
                mBinding.deviceList.postDelayed(DeviceActionRunnable(this, 0), 100L)
                playingLive.value = true
                if (this is LocalPreviewItem) {
                    mBinding.deviceList.postDelayed(DeviceRefreshRunnable(this, 0), 50L)
                }
            } else {
                // An inactive player is not restarted; its resources are released and it is
                // stopped.
                releaseResources()
                player.stop()
            }
        }
        viewModel.selectedItem = null
        viewModel.stopAllStreams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "onViewCreated")
        // The launcher is registered here, before the fragment reaches STARTED, because the
        // Activity Result API rejects registration after that.
        remoteSettingLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), RouterCallback(3, this)
        )
        // Pull-to-refresh is turned off, and if a refresh starts anyway the listener only hides
        // the spinner and reloads nothing; the layout below is set up the same way.
        mBinding.refreshLayout.also {
            it.isEnabled = false
            it.setColorSchemeColors(it.context.getColor(R.color.theme_color))
            it.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                it.isRefreshing = false
            })
        }

        mBinding.swipeRefreshLayout.also {
            it.isEnabled = false
            it.setColorSchemeColors(it.context.getColor(R.color.theme_color))
            it.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                it.isRefreshing = false
            })
        }
        mBinding.scanImage.setOnClickListener {
        }
        mBinding.button.setOnClickListener(ViewClickDispatcher(this, 15))
        mBinding.helpImage.setOnClickListener(PlaybackClickHandler(16, this))

        // The touch listener is installed on the list itself, not on its rows.
        mBinding.deviceList.setOnTouchListener(ViewTouchListener(1))
        // Given the view lifecycle, the user id and the list; the adapter receives it as its
        // callback.
        val callback = NvrProvider(viewLifecycleOwner, viewModel.userId, mBinding.deviceList)
        mDevNodeAdapter = DeviceNodeAdapter(viewLifecycleOwner, viewModel.userId, callback, null, null, null)
        val footerView = layoutInflater.inflate(R.layout.dev_rv_footer_view, null, false)

        // The lookup fails at once, naming the missing resource, if the footer layout lacks the
        // add-device button.
        val addDevice = ViewBindings.findChildViewById<MaterialButton>(footerView, R.id.footer_btn_add_device)
            ?: throw NullPointerException(
                "Missing required view with ID: " + footerView.resources.getResourceName(R.id.footer_btn_add_device)
            )
        // The cast needs the footer layout's root to be a ConstraintLayout, or a
        // ClassCastException is thrown.
        val footerRoot = footerView as ConstraintLayout
        mDevNodeAdapter.addFooterView(footerRoot)
        addDevice.setOnClickListener(ClickDispatcher(19, this))

        // Only clicks on these child ids reach DeviceChildClickListener, so a new clickable view
        // in a row must be added to this list.
        mDevNodeAdapter.addChildClickViewIds(
            R.id.item_iv_live, R.id.item_iv_live_grid, R.id.item_iv_live_enter, R.id.item_tv_offline,
            R.id.item_dev_status_cl, R.id.layout_time_zone, R.id.layout_time_zone_grid, R.id.iv_sound,
            R.id.nvr_item_expand_tv, R.id.iv_full_screen, R.id.item_iv_setting, R.id.item_iv_setting_grid
        )
        mDevNodeAdapter.setOnItemChildClickListener(DeviceChildClickListener(this))

        // streamEnabled must already hold a value, or the !! throws. showGridLayout also attaches
        // the adapter, so it runs before the observers that deliver rows.
        showGridLayout(viewModel.streamEnabled.value!!)

        viewModel.deviceListData.observe(viewLifecycleOwner, Observer(DeviceListUpdater(this)))
        // The toast and event channels each get their own ChannelStatusObserver, wrapped in
        // EventObserver.
        viewModel.toastLiveData.observe(viewLifecycleOwner, EventObserver(ChannelStatusObserver(this)))

        viewModel.eventLiveData.observe(viewLifecycleOwner, EventObserver(ChannelStatusObserver(this)))

        viewModel.streamEnabled.observe(viewLifecycleOwner, Observer(ModelRefreshHandler(this)))

        // onViewCreated can run again for a new view while the fragment lives, and onDestroy alone
        // stops the old watchers, so they are stopped here before being replaced.
        coverObserver?.stopWatching()
        doorbellCoverObserver?.stopWatching()
        val coverPath = AppUtils.getDeviceCoversPath(UserSession.userId)
        // With an empty path no watcher is created and cover changes in that directory go
        // unnoticed; only an error is logged.
        if (!TextUtils.isEmpty(coverPath)) {
            coverObserver = CoverFileObserver(coverPath)
            coverObserver?.startWatching()
        } else {
            Log.e(TAG, "Cover path is null!!!")
        }

        val doorbellCoverPath = AppUtils.getDoorbellCoverPath(UserSession.userId)
        if (!TextUtils.isEmpty(doorbellCoverPath)) {
            doorbellCoverObserver = DoorbellCoverFileObserver(doorbellCoverPath)
            doorbellCoverObserver?.startWatching()
        } else {
            Log.e(TAG, "Doorbell cover path is null!!!")
        }
        // observeSticky also delivers the last posted do-not-disturb value to this new observer.
        // It is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
        EventBus.get(
            Boolean::class.javaPrimitiveType!!,
            "not_disturb_status"
        ).observeSticky(viewLifecycleOwner, StickyObserverInit(this))


        // These three channels are bound to the view lifecycle too, and each update goes to its
        // own binder object holding this fragment.
        EventBus.get(Boolean::class.javaPrimitiveType!!, "refreshExpandList")
            .observe(viewLifecycleOwner, ExpandListObserverBinder(this))

        EventBus.get(NvrItem::class.java, "CollapseNvrItem")
            .observe(viewLifecycleOwner, NodeCollapseObserverBinder(this))

        EventBus.get(NvrItem::class.java, "ExpandNvrItem")
            .observe(viewLifecycleOwner, NodeExpandObserverBinder(this))
    }

    /**
     * 在宫格和列表布局间切换
     * */
    /**
     * A device settings screen started from a row has closed: the rows are redrawn, since the
     * device's name or channels may have changed there.
     */
    fun onSettingsResult(result: ActivityResult) {
        // The result code is only logged. Every code, a cancel included, leads to the full redraw.
        Log.d(TAG, "settings result: ${result.resultCode}")
        mDevNodeAdapter.notifyDataSetChanged()
    }

    fun showGridLayout(gridEnable: Boolean) {
        // All dividers are removed first, so repeated calls do not stack decorations.
        while (mBinding.deviceList.itemDecorationCount > 0) {
            mBinding.deviceList.removeItemDecorationAt(0)
        }

        // 计算切换布局后需要重新播放的条目数
        val count = mBinding.deviceList.childCount
        val numberFlag = viewModel.maxColumns
        val lastCount = viewModel.mode

        // mode becomes how many leading items restart. With 5 rows attached, maxColumns 4 and a
        // previous mode of 0, it is min(5, 4) = 4. With no rows attached it starts at maxColumns.
        if (count == 0) {
            viewModel.mode = numberFlag
        } else if (lastCount == 0) {
            viewModel.mode = min(count, numberFlag)
        } else {
            viewModel.mode = min(count, min(lastCount, numberFlag))
        }

        // Clamping to the item count keeps the loop below inside deviceItems. For example, 4 with
        // 3 items becomes 3.
        viewModel.mode = min(viewModel.mode, viewModel.deviceItems.size)

        Log.d(
            "DeviceListViewModel", "saveChangeGridMode count: ${viewModel.mode}"
        )

        for (a in 0 until viewModel.mode) {
            if (viewModel.deviceItems[a].player.playing) {
                viewModel.deviceItems[a].pendingStart = true //重新设置播放状态，让其重新播放
            }
        }

        // A fresh GridLayoutManager with span 2 or 1 makes every row lay out again in the new
        // form.
        mBinding.deviceList.layoutManager = GridLayoutManager(
            requireActivity(), if (gridEnable) 2 else 1
        )

        // Dividers are 12 dp. Items of view type 2 count as a first row, and a negative position
        // such as RecyclerView.NO_POSITION does not.
        val itemDecoration = object : DevListRvItemGridViewDivider(
            if (gridEnable) 2 else 1, dpToPx(12)
        ) {
            override fun isFirstRow(itemPosition: Int): Boolean {
                if (itemPosition < 0) return false

                return if (mDevNodeAdapter.getItemViewType(itemPosition) == 2) {
                    true
                } else {
                    false
                }
            }
        }
        mBinding.deviceList.addItemDecoration(itemDecoration)
        (mBinding.deviceList.itemAnimator as SimpleItemAnimator).apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
            supportsChangeAnimations = false
        }

        // The adapter is set again after the manager and dividers change.
        mBinding.deviceList.adapter = mDevNodeAdapter

        // The setting is written only when it differs from the stored value, and nothing is
        // written if no store instance exists.
        ConfigStore.getInstance()?.apply {
            if (gridEnable != getBoolean("device_grid_mode", false)) {
                putBoolean("device_grid_mode", gridEnable)
            }
        }
    }

    /**
     * Shows the first-run guide over the first device's settings button. Only its "got it" button
     * closes it, which also stores the guide version and lets the list lay out again.
     */
    fun showGuide() {
        // getChildAt(0) is the first attached view, which is the topmost row on screen, not
        // necessarily adapter position 0.
        val row = mBinding.deviceList.getChildAt(0)
        // A row in grid form (an NVR's) shows its grid settings button; its list button is hidden.
        val anchor = row?.findViewById<View>(R.id.item_iv_setting)?.takeIf { it.isShown }
            ?: row?.findViewById<View>(R.id.item_iv_setting_grid)
        if (anchor == null) {
            // No row is laid out yet: the next list update queues the guide again.
            isGridLayout = false
            // Layout is re-enabled here as well, so the list is not left suppressed when the guide
            // is skipped.
            mBinding.deviceList.suppressLayout(false)
            return
        }
        val config = GuideConfig(requireActivity())
        config.callback = FragmentBarColorizer(this)
        // The key names this guide inside GuideConfig.
        config.key = "device_list_guide"
        // The tip layout sits below the anchor, and its button passes the manager and this
        // fragment to MultiClickListener(4, …).
        val tip = object : TipOptions(R.layout.layout_device_right_guide, Gravity.BOTTOM, 0) {
            override fun onViewCreated(view: View, manager: GuidePageManager) {
                view.findViewById<View>(R.id.btn_guide_got_it)
                    .setOnClickListener(MultiClickListener(4, manager, this@DeviceListFragment))
            }
        }
        // The anchor is shown through a circular cutout.
        val page = GuidePage().addHighlight(
            HighlightItem(anchor, HighlightItem.Shape.CIRCLE, 0, 8)
                .setOptions(HighlightOptions().apply { this.tip = tip })
        )
        page.dismissOnClick = false
        config.pages.add(page)
        // The manager is kept in guideController before the task runs the guide at once on the
        // calling thread.
        val manager = GuidePageManager(config)
        guideController = manager
        GuideShowTask(manager, 0).run()
    }

    /**
     * FileObserver calls onEvent on its own background thread, which is why LiveData is updated
     * with postValue. Only CLOSE_WRITE is handled, so a cover is picked up once its writer has
     * closed the file.
     */
    inner class CoverFileObserver(path: String) : FileObserver(path) {
        override fun onEvent(event: Int, path: String?) {
            if (event == FileObserver.CLOSE_WRITE) {
                // The event path is the file name inside the watched directory, so the full path
                // is the directory path followed by that name.
                val newUrl: String =
                    AppUtils.getDeviceCoversPath(UserSession.userId) + path
                Log.d(TAG, "change path is = $newUrl")
                EventBus.get(String::class.java, "refresh_dev_cover_image")
                    .post(newUrl)
                // Items already showing this path get the same value posted again, so their
                // observers reload a cover whose contents changed behind an unchanged path.
                for (a in 0 until viewModel.deviceItems.size) {
                    val basePlayModel = viewModel.deviceItems[a]
                    if (basePlayModel.titleLive.value == newUrl) {
                        Log.d(TAG, "update cover image position = $a")
                        basePlayModel.titleLive.postValue(newUrl)
                    }
                }
                for (a in 0 until viewModel.channelItems.size) {
                    val basePlayModel = viewModel.channelItems[a]
                    if (basePlayModel.titleLive.value == newUrl) {
                        Log.d(TAG, "update channel cover image position = $a")
                        basePlayModel.titleLive.postValue(newUrl)
                    }
                }
            }
        }
    }

    /**
     * A doorbell writes top and bottom covers under the same file name in two directories, so both
     * candidate paths are built from the one event.
     */
    inner class DoorbellCoverFileObserver(path: String) : FileObserver(path) {
        override fun onEvent(event: Int, path: String?) {
            if (event == FileObserver.CLOSE_WRITE) {
                //修改上方封面图的path
                val newTopUrl: String =
                    AppUtils.getDoorbellTopCoverPath(UserSession.userId) + path
                //修改下方封面图的path
                val newBottomUrl: String =
                    AppUtils.getDoorbellBottomCoverPath(UserSession.userId) + path
                for (a in 0 until viewModel.deviceItems.size) {
                    val basePlayModel = viewModel.deviceItems[a]
                    // Only LocalPreviewItem rows are checked, matching on the top path in
                    // titleLive or the bottom path in subtitleLive.
                    if (basePlayModel is LocalPreviewItem && (basePlayModel.titleLive.value == newTopUrl || basePlayModel.subtitleLive.value == newBottomUrl)) {
                        Log.d(TAG, "update doorbell top cover image, position = $a")
                        // A muted player gets the bottom path in titleLive; otherwise the top path
                        // goes there.
                        if (basePlayModel.player.muted) {
                            basePlayModel.titleLive.postValue(newBottomUrl)
                            continue
                        }
                        basePlayModel.titleLive.postValue(newTopUrl)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "DeviceListFragment"

        /** Columns of the device list in grid layout. */
        const val DEFAULT_GRID_MODE = 2

        /**
         * JvmStatic lets Java callers use this as a plain static method.
         */
        @JvmStatic
        fun openNvrRemoteSetting(fragment: DeviceListFragment, nvr: NvrItem, checkChannel: Boolean) {
            val postcard = ARouter.getInstance().build("/nvr/remote_setting")
                .withString("did", nvr.did)
                .withString("cloudId", nvr.cloudId)
                .withString("KI", nvr.device.keyInfo)
            // With checkChannel, the selected child's channel key is sent, or "CH1" when no child
            // is selected.
            if (checkChannel) {
                val currentNvrItem = nvr.selectedItem
                postcard.withString(
                    "channel",
                    currentNvrItem?.let {
                        ChannelUtils.toChannelKey(
                            it.channelNo
                        )
                    } ?: "CH1"
                )
            }
            // Navigation uses the fragment's context, so the fragment must still be attached.
            ArouterNavigator.navigate(fragment.requireContext(), postcard)
        }
    }

    override fun onStop()
    {
        super.onStop()
        viewModel.javaClass
    }
}

/*
 * Rebuilds the live screen from doorbellViewModel each time the channel abilities update: the
 * bottom menu and its page count, the bottom sheet sizes and state callback, the live view model
 * flags, a channel lookup and the tab row. The instance keeps the last sheet callback between
 * calls, so each update replaces the previous listener. The channel lookup runs asynchronously.
 * Its result and its error reach ChannelLookupCallback and ChannelErrorHandler on the main thread,
 * and both share one stream label reference.
 */
package core.rx

import android.view.View
import android.view.ViewGroup
import app.device.DeviceRepository
import app.doorbell.handlers.ClickActionListener
import com.client.doorbell.R
import com.client.doorbell.databinding.DoorbellLiveFragBinding
import com.client.doorbell.live.DoorbellLiveFragment
import com.client.doorbell.live.DoorbellLiveViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.SizeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref

/** Observes channel ability changes to refresh menu items, UI, and bottom sheet layout */
internal class AbilityUpdateObserver(private val fragment: DoorbellLiveFragment) : Function1<Unit, Unit> {
    /**
     * Callback registered by the previous invocation; null before the first update.
     */
    private var lastSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun invoke(p1: Unit) {
        Log.e("DoorbellLiveFragment", "observe ability update")
        with(fragment) {
            // Items come five to a page, so the page count is size divided by five, rounded up: 12
            // items give 3 pages, 10 give 2. More than five items sets recordingState true.
            menuItems = doorbellViewModel.buildMenuItems(
                doorbellViewModel.config,
                doorbellViewModel.menuOptions.enabled,
                true
            )
            // Five menu items per page
            val pageNum = if ((menuItems?.size!!) % 5 == 0) menuItems?.size!! / 5 else menuItems?.size!! / 5 + 1
            (viewModel as DoorbellLiveViewModel).zoomLive.value = pageNum
            (viewModel as DoorbellLiveViewModel).recordingState.value = menuItems!!.size > 5
            bottomMenuAdapter.setList(menuItems)
            // Reads back the flag set above from the menu size.
            val recording = (viewModel as DoorbellLiveViewModel).recordingState.value == true
            val bottomSheetBehavior = BottomSheetBehavior.from((binding as DoorbellLiveFragBinding).ctrlLayout)
            val view: View =
                layoutInflater.inflate(R.layout.item_draggable_view, binding.root as ViewGroup, false)
            // Index 1 of measureView is the measured height. With a row of 100 and a bottom bar of
            // 60, the recording case gives a peek height of 160 and a coordinator height of 260;
            // otherwise both are 100.
            val viewHeight = SizeUtils.measureView(view)[1]
            val viewBottom = SizeUtils.measureView((binding as DoorbellLiveFragBinding).bottomBar)[1]
            bottomSheetBehavior.peekHeight = if (recording) viewHeight + viewBottom else viewHeight
            bottomSheetBehavior.isDraggable = true
            bottomSheetBehavior.isHideable = false
            val params = (binding as DoorbellLiveFragBinding).coordinator.layoutParams
            params.height = if (recording) viewHeight * 2 + viewBottom else viewHeight
            (binding as DoorbellLiveFragBinding).coordinator.layoutParams = params
            // Removing the old callback first keeps one listener on the sheet; otherwise every
            // update would add another.
            this@AbilityUpdateObserver.lastSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
            val sheetCallback = BottomSheetStateListener(bottomSheetBehavior, this)
            this@AbilityUpdateObserver.lastSheetCallback = sheetCallback
            bottomSheetBehavior.addBottomSheetCallback(sheetCallback)
            (binding as DoorbellLiveFragBinding).ivPlaceholder
                .setOnClickListener(ClickActionListener(1, bottomSheetBehavior))
            // Copies the device name, channel and feature flags from the config into the live view
            // model; firstLoad needs both sub and main streams enabled.
            with(viewModel as DoorbellLiveViewModel) {
                devName = doorbellViewModel.deviceState.deviceName
                channelIndex = doorbellViewModel.config.channel
                light.value = doorbellViewModel.config.spotlightEnabled
                reboot.value = doorbellViewModel.config.speakEnabled
                loadingLive.value = doorbellViewModel.config.speakEnabled
                online = doorbellViewModel.onlineLive.value == true
                firstLoad = (doorbellViewModel.config.subStreamEnabled &&
                        doorbellViewModel.config.mainStreamEnabled)
                playbackEnabled.value = firstLoad
            }
            // The label starts as main stream when mainStreamEnabled is set, else sub stream, and
            // both callbacks hold this same reference.
            val streamLabel = Ref.ObjectRef<String>()
            val ethernet = doorbellViewModel.config.subStreamEnabled
            val dual = doorbellViewModel.config.mainStreamEnabled
            val mobile = doorbellViewModel.config.mobileStreamEnabled
            streamLabel.element = if (dual) "main stream" else "sub stream"
            val onLoaded = ChannelLookupCallback(this, streamLabel)
            val onFailed = ChannelErrorHandler(this, streamLabel)
            DeviceRepository.getChannel(
                doorbellViewModel.deviceState.cloudId,
                doorbellViewModel.deviceState.defaultChannelName
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { onLoaded(it) },
                { onFailed(it) })
            val tabs = tabTitles
            // Tabs are rebuilt from scratch on each update; the playback tab is added only when
            // the config grants permission.
            tabs.clear()
            val liveTab = getString(R.string.ipc_module_live)
            tabs.add(liveTab)
            if (doorbellViewModel.config.hasPermission()) {
                val playbackTab = getString(R.string.ipc_module_playback)
                tabs.add(playbackTab)
            }
            val tabLayout = (binding as DoorbellLiveFragBinding).tabLayout
            if (tabLayout.getTabCount() > 0) tabLayout.removeAllTabs()
            for (label in tabs) {
                tabLayout.addTab(tabLayout.newTab().setText(label))
            }
            // The first tab is always the live tab.
            val first = tabLayout.getTabAt(0)
            tabLayout.selectTab(first)
        }
    }
}

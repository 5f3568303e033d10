/*
 * Turns taps on the child views of a device-list row into actions: opening live view or a
 * subscription dialog, toggling sound, going full screen, expanding or collapsing an NVR row,
 * opening time-zone settings, or showing a settings drop-down menu. Each tap finds its row in the
 * fragment's node adapter by position and ignores rows with an empty did, then branches on the
 * tapped view's id. Selection and sound state are shared through the fragment's viewModel in
 * selectedItem, lastItem and secondaryItem. The drop-down menu and its adapter are cached on
 * fragment.deviceSource, so the first tap builds them and later taps only refresh and reshow them.
 */
package app.devicelist

import android.view.ViewGroup
import android.view.Gravity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.alert.state.BasePlayViewModel
import app.alert.state.LocalDeviceItem
import app.alert.state.NvrItem
import app.device.DeviceRepository
import app.device.util.DeviceForbiddenDialog
import app.device.util.DeviceTypeUtils
import app.devicesettings.ui.PopupMenuItem
import app.playback4.PlayerRegistry
import navigation.ArouterNavigator
import app.stream.AddFavoriteMenuClick
import app.stream.EditMenuClick
import app.stream.IconDescriptionsMenuClick
import app.stream.ItemMenuClickListener
import app.stream.PopupDismissCallback
import app.stream.PopupShowCallback
import app.stream.SortMenuClick
import app.ui.popup.BasePopupBuilder
import app.ui.window.PopupMenuWindow
import util.ResourceUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.module.basicfunction.adapter.PopupMenuAdapter
import com.module.basicfunction.databinding.RvListBinding
import com.module.dbroom.DbHelper
import com.module.device.R
import com.module.device.devicelist.DeviceListFragment
import com.module.device.devicelist.FullScreenLiveActivity
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Handles clicks on the child views of the device-list items, dispatching on `view.id`.
 */
class DeviceChildClickListener(
    val fragment: DeviceListFragment,
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The row comes from the fragment's node adapter at this position, not from the adapter
        // argument, and the cast on the next line needs every node there to be a
        // BasePlayViewModel.
        val devNode = fragment.mDevNodeAdapter.data[position]
        val data = devNode as BasePlayViewModel
        val did = data.did
        // Every branch below relies on a non-empty did; a null or empty one only logs and returns,
        // so the tap does nothing.
        if (TextUtils.isEmpty(did)) {
            Log.e("DeviceListFragment", "OnItemChildClickListener did is null or empty!!!")
            return
        }
        when (view.id) {
            R.id.item_iv_live_grid, R.id.item_iv_live_enter, R.id.item_iv_live -> {
                // While the alarm text is "PastDue", live view is replaced by the subscription
                // dialog. The dialog is cached on the fragment while it shows; a tap once it is
                // closed builds a new one with the tapped item's cloudId.
                if (data.operatingText.value == "PastDue") {
                    val cloudId = data.cloudId
                    if (fragment.cloudSubscription?.isShowing() != true) {
                        fragment.cloudSubscription = DeviceForbiddenDialog.show(
                            cloudId,
                            true,
                        )
                    }
                    // The dialog just built is shown here; if the cached one is still on screen,
                    // neither step changes anything.
                    val dialog = fragment.cloudSubscription
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show()
                    }
                } else {
                    val from = data.streamKey
                    val dId1 = data.did
                    val cloudId1 = data.cloudId
                    val player = data.player
                    // A playing player gets a stop condition before the list is left; a stopped
                    // one is left as it is.
                    if (player.playing) {
                        player.setStopCondition(
                            DefaultFalseProvider,
                        )
                    }
                    // Any other player registered as the preview player is reset to its default
                    // conditions and the registry is cleared; if this row's player is the preview
                    // player, it stays registered.
                    if (player != PlayerRegistry.previewPlayer) {
                        val previewPlayer = PlayerRegistry.previewPlayer
                        if (previewPlayer != null) {
                            previewPlayer.setDefaultConditions()
                        }
                        PlayerRegistry.previewPlayer = null
                    }
                    // The row being opened is stored on the shared viewModel before navigating;
                    // the full-screen branch sets it in the same way.
                    fragment.viewModel.selectedItem = data
                    // The when yields one postcard per device type, and the did, KI and cloudId
                    // extras and the slide transition below are added to whichever one is chosen;
                    // the doorbell check runs first, so a streamKey that matches both doorbell and
                    // NVR goes to the doorbell route.
                    when {
                        DeviceTypeUtils.isDoorBell(from) -> {
                            ARouter.getInstance().build("/doorbell/doorbell")
                                .withString("doorbellOpType", "live")
                        }

                        DeviceTypeUtils.isNvr(from) -> {
                            // An NvrItem takes its channel from its selected child and falls back
                            // to 0 when nothing is selected; other rows keep their own channelNo.
                            var channelNo = data.channelNo
                            if (data is NvrItem) {
                                val item = data.selectedItem
                                channelNo = item?.channelNo ?: 0
                            }
                            ARouter.getInstance().build("/nvr/nvr")
                                .withString("playMode", "live")
                                .withInt("channelNo", channelNo).apply {
                                    // A single channel is asked for when the row has item type 2,
                                    // is expanded, or has isShowing set; otherwise splitMode
                                    // carries lastState unless muteLive is true. For example, a
                                    // collapsed row with muteLive false and lastState 4 sends
                                    // splitMode 4.
                                    if (data.itemType == 2 || data.isExpanded || data.isShowing) {
                                        this.withBoolean("oneChannel", true)
                                    } else {
                                        if (data.muteLive.value != true) {
                                            this.withInt("splitMode", data.lastState)
                                        }
                                    }
                                }
                        }

                        else -> {
                            // Any streamKey that is neither doorbell nor NVR opens the camera
                            // preview route.
                            ARouter.getInstance().build("/ipc/preview")
                        }
                    }
                        .withString("did", dId1)
                        .withString("KI", "")
                        .withString("cloudId", cloudId1)
                        .withTransition(
                            R.anim.slide_in_from_right,
                            R.anim.fade_out,
                        )
                        .let { postcard ->
                            ArouterNavigator.navigate(fragment.requireActivity(), postcard)
                        }
                }
            }

            R.id.iv_sound -> {
                val viewModel = fragment.viewModel
                // A tap on the row whose soundLive is true calls controlSound(true) on that row
                // and forgets both remembered items.
                if (data.soundLive.value == true) {
                    data.controlSound(true)
                    viewModel.lastItem = null
                    viewModel.secondaryItem = null
                } else {
                    // Otherwise the remembered items get controlSound(true) before the tapped row
                    // gets controlSound(false); soundLive is then read again, and the row is
                    // remembered only if it has become true.
                    viewModel.lastItem?.controlSound(true)
                    viewModel.secondaryItem?.controlSound(true)
                    data.controlSound(false)
                    if (data.soundLive.value == true) {
                        // For an NVR row, lastItem is its selected child, which may be null, and
                        // the row itself becomes secondaryItem only while it is collapsed; an
                        // expanded NVR row leaves secondaryItem as it was.
                        if (data is NvrItem) {
                            viewModel.lastItem = data.selectedItem
                            if (!data.isExpanded) {
                                viewModel.secondaryItem = data
                            }
                        } else {
                            viewModel.lastItem = data
                        }
                    }
                }
            }

            R.id.iv_full_screen -> {
                // channelNo follows the same rule as live view, but it is changed only when
                // streamKey is an NVR type: an NvrItem uses its selected child's channel, or 0
                // when none is selected.
                var channelNo = data.channelNo
                if (DeviceTypeUtils.isNvr(data.streamKey)) {
                    if (data is NvrItem) {
                        val item = data.selectedItem
                        channelNo = item?.channelNo ?: 0

                        // Children whose index lies in the inclusive range lastChannel..lastPage
                        // get DisabledFlagProvider; with lastChannel 0 and lastPage 3, children 0
                        // to 3 are changed and child 4 is not.
                        data.channelItems.forEachIndexed { index, bean ->
                            val channel = bean as BasePlayViewModel
                            if (index in data.lastChannel..data.lastPage) {
                                channel.player.setStopCondition(DisabledFlagProvider)
                            }
                        }
                    } else if (data is LocalDeviceItem) {
                        // A LocalDeviceItem with an NVR streamKey gets HiddenFlagProvider on its
                        // own player instead.
                        data.player.setStopCondition(HiddenFlagProvider)
                    }
                }
                // The tapped row's player gets FalseFlagProvider in every case, after any
                // per-channel conditions set above.
                data.player.setStopCondition(
                    FalseFlagProvider,
                )
                fragment.viewModel.selectedItem = data

                // The intent goes through the fragment's remoteSettingLauncher; when that launcher
                // is null nothing is launched, yet the stop conditions and selectedItem have
                // already been changed.
                Intent(fragment.requireContext(), FullScreenLiveActivity::class.java).apply {
                    putExtra("did", data.did)
                    putExtra("channelNo", channelNo)
                    // oneChannel is added only for NVR stream keys, under the same item-type,
                    // showing or expanded conditions that live view uses.
                    if (DeviceTypeUtils.isNvr(data.streamKey) && (data.itemType == 2 || data.isShowing || data.isExpanded)) {
                        putExtra("oneChannel", true)
                    }
                }.also { intent ->
                    fragment.remoteSettingLauncher?.launch(intent)
                }
            }

            // Taps on the offline label and on the status area are consumed and do nothing.
            R.id.item_tv_offline,
            R.id.item_dev_status_cl,
            -> {
            }

            R.id.nvr_item_expand_tv -> {
                // isExpanded is read again after the expand or collapse, so isLoading and
                // isFullScreen take whatever state the adapter leaves behind.
                if (!data.isExpanded) {
                    fragment.mDevNodeAdapter.expand(position)
                } else {
                    fragment.mDevNodeAdapter.collapse(position)
                }
                data.isLoading = data.isExpanded
                data.isFullScreen = data.isLoading
                // The new state is stored as expandMode on the repository device found by cloudId
                // and written to the database on the io scheduler without waiting for the result;
                // when no device matches, only the in-memory row changes.
                val device = DeviceRepository.getDeviceByCloudId(data.cloudId)
                if (device != null) {
                    device.expandMode = data.isFullScreen
                    DbHelper.getDatabase()
                        .getDao()
                        .updateDeviceCompletable(device)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
                // The whole list is rebound, so every row shows the changed expansion and flags.
                fragment.mDevNodeAdapter.notifyDataSetChanged()
            }

            R.id.layout_time_zone, R.id.layout_time_zone_grid -> {
                // Uses the did that was checked for emptiness above, and navigates with the tapped
                // view's context.
                val postcard = ARouter.getInstance().build("/remote/timezone").withString("did", did)
                ArouterNavigator.navigate(view.context, postcard)
            }

            R.id.item_iv_setting_grid, R.id.item_iv_setting -> {
                // The tapped row is stored on the fragment before the menu is built, which is why
                // the non-null assertion below holds.
                fragment.nvrLocalItem = data
                val sourceCache = fragment.deviceSource
                val context = fragment.requireContext()
                val layoutInflater = fragment.layoutInflater
                val currentDeviceSourceItem = fragment.nvrLocalItem!!
                // The menu entries are rebuilt on every tap from the row's current state.
                val arrayList = ArrayList<BaseNode>()

                // Camera settings, share and pairing appear only when streamType is null, and
                // pairing also needs stoppedFlag true. NVR settings is listed for every NVR row. Entries are
                // added in the order 7, 5, 3, 8.
                if (currentDeviceSourceItem.streamType == null) {
                    // Camera Settings
                    val item = PopupMenuItem()
                    item.text.value = ResourceUtils.getString(R.string.home_popover_camera_settings)
                    item.setIcon(R.drawable.ic_camera_settings)
                    item.id = 7
                    arrayList.add(item)
                }

                // NVR 设置 (an NVR row's; camera and doorbell rows have only their own settings)
                val settingsItem = PopupMenuItem()
                settingsItem.text.value = ResourceUtils.getString(R.string.home_popover_nvr_settings)
                settingsItem.setIcon(R.drawable.ic_device)
                settingsItem.id = 5
                if (currentDeviceSourceItem is NvrItem || DeviceTypeUtils.isNvr(currentDeviceSourceItem.streamKey)) arrayList.add(settingsItem)

                if (currentDeviceSourceItem.streamType == null) {
                    val item = PopupMenuItem()
                    item.text.value = ResourceUtils.getString(R.string.home_popover_share)
                    item.setIcon(R.drawable.ic_share)
                    item.id = 3
                    arrayList.add(item)
                }

                if (currentDeviceSourceItem.streamType == null && currentDeviceSourceItem.stoppedFlag.value == true) {
                    val item = PopupMenuItem()
                    item.text.value = ResourceUtils.getString(R.string.home_popover_pairing)
                    item.setIcon(R.drawable.ic_pair)
                    item.id = 8
                    arrayList.add(item)
                }

                // These actions are wired into the click listener only when the menu is first
                // created; on later taps they are created but never attached, and the first
                // listener stays in place.
                val shareAction = ShareDeviceAction(fragment)
                val refreshAction = RefreshDeviceAction(fragment)
                val forceRefreshAction = ForceRefreshDeviceAction(fragment)
                val addDeviceAction = AddDeviceAction(fragment)

                // The adapter is stored before the popup on first creation, so a non-null popup
                // means menuAdapter is set as well.
                if (sourceCache.popup != null) {
                    // The menu already exists: refresh its items and show it again
                    val menuAdapter = sourceCache.menuAdapter!!
                    menuAdapter.setNewInstance(arrayList)
                    val popupWindow = sourceCache.popup
                    if (popupWindow != null && !popupWindow.isShowing) {
                        // A menu already on screen is left where it is, with its new items; a
                        // hidden one reopens below the tapped view, offset 16 pixels down, as on
                        // its first showing.
                        popupWindow.showAsDropDown(view, 0, 16)
                    }
                } else {
                    // On the first tap the menu is a RecyclerView with vertical dividers drawn
                    // from item_divider, backed by a new PopupMenuAdapter that is kept on
                    // deviceSource.
                    sourceCache.menuAdapter = PopupMenuAdapter()
                    val rvBinding = RvListBinding.inflate(layoutInflater)
                    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    val divider = AppCompatResources.getDrawable(
                        context,
                        com.module.basicfunction.R.drawable.item_divider,
                    )!!
                    decoration.setDrawable(divider)
                    val recyclerView = rvBinding.recyclerView
                    recyclerView.addItemDecoration(decoration)
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = sourceCache.menuAdapter
                    val menuAdapter = sourceCache.menuAdapter
                    if (menuAdapter != null) {
                        menuAdapter.setNewInstance(arrayList)
                        // One ItemMenuClickListener handles every item click, with the per-entry
                        // handlers and deviceSource passed to it.
                        menuAdapter.setOnItemClickListener(
                            ItemMenuClickListener(
                                EditMenuClick,
                                SortMenuClick,
                                shareAction,
                                AddFavoriteMenuClick,
                                refreshAction,
                                IconDescriptionsMenuClick,
                                forceRefreshAction,
                                addDeviceAction,
                                sourceCache,
                            ),
                        )
                    }

                    // Each setting below follows one pattern: it is stored on the builder and, if
                    // a window already exists, copied onto that window too.
                    val builder = PopupMenuWindow.PopupMenuBuilder<Any>(context)
                    val root = rvBinding.root
                    builder.contentView = root
                    if (builder.isCreated()) {
                        builder.popupWindow!!.contentView = root
                    } else {
                        val layoutParams = builder.contentView!!.layoutParams
                        // Take the size from the content view when both sides are still WRAP_CONTENT
                        if (layoutParams != null && builder.width == ViewGroup.LayoutParams.WRAP_CONTENT && builder.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            // For example, content layout params of 300 by WRAP_CONTENT give the
                            // builder a width of 300 and a height of WRAP_CONTENT.
                            val width = layoutParams.width
                            builder.width = width
                            if (builder.isCreated()) {
                                builder.popupWindow!!.width = width
                            } else {
                                val params = builder.contentView?.layoutParams
                                if (params != null) {
                                    params.width = width
                                    builder.contentView?.layoutParams = params
                                }
                            }
                            val height = layoutParams.height
                            builder.height = height
                            if (builder.isCreated()) {
                                builder.popupWindow!!.height = height
                            } else {
                                val params = builder.contentView?.layoutParams
                                if (params != null) {
                                    params.height = height
                                    builder.contentView?.layoutParams = params
                                }
                            }
                        }
                        // 8388659 = Gravity.TOP | Gravity.START, 17 = Gravity.CENTER
                        if (builder.gravity == (Gravity.TOP or Gravity.START)) {
                            // Gravity from the content's layout params replaces the default only
                            // when it is not -1 for FrameLayout params, or not 0 for LinearLayout
                            // params.
                            if (layoutParams is FrameLayout.LayoutParams) {
                                val gravity = layoutParams.gravity
                                if (gravity != -1) {
                                    builder.applyGravity(gravity)
                                }
                            } else if (layoutParams is LinearLayout.LayoutParams) {
                                val gravity = layoutParams.gravity
                                if (gravity != 0) {
                                    builder.applyGravity(gravity)
                                }
                            }
                            if (builder.gravity == 0) {
                                builder.applyGravity(17)
                            }
                        }
                    }
                    builder.focusable = true
                    if (builder.isCreated()) {
                        builder.popupWindow!!.isFocusable = true
                    }
                    builder.touchable = true
                    if (builder.isCreated()) {
                        builder.popupWindow!!.isTouchable = true
                    }
                    builder.elevation = 8.0f
                    if (builder.isCreated()) {
                        builder.popupWindow!!.elevation = 8.0f
                    }
                    // This check guards the window construction below, which copies contentView
                    // onto the new window.
                    if (builder.contentView == null) {
                        throw IllegalArgumentException("contentView can't be null")
                    }
                    val showing = if (builder.isCreated()) {
                        builder.popupWindow!!.isShowing
                    } else {
                        false
                    }
                    // A window from this builder that is already showing is dismissed before the
                    // new one replaces it, but only while its activity is neither finishing nor
                    // destroyed.
                    if (showing) {
                        val activity = BasePopupBuilder.ActivityResolver.findActivity(builder)
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            builder.popupWindow?.dismiss()
                        }
                    }
                    if (builder.gravity == (Gravity.TOP or Gravity.START)) {
                        builder.gravity = Gravity.CENTER
                    }
                    // The new window takes every setting from the builder, has a transparent
                    // background and does not respond to touches outside it.
                    val menuWindow = PopupMenuWindow(context)
                    builder.popupWindow = menuWindow
                    menuWindow.contentView = builder.contentView
                    menuWindow.width = builder.width
                    menuWindow.height = builder.height
                    menuWindow.isFocusable = builder.focusable
                    menuWindow.isTouchable = builder.touchable
                    menuWindow.isOutsideTouchable = false
                    menuWindow.setBackgroundDrawable(ColorDrawable(0))
                    menuWindow.showListeners = builder.showListeners
                    menuWindow.dismissListeners = builder.dismissListeners
                    // alpha works out to 1.0, so the background alpha stays unchanged and no
                    // AlphaHelper is attached here.
                    val alpha = 1 - 0.0f
                    if (menuWindow.isShowing) {
                        menuWindow.updateBackgroundAlpha(alpha)
                    }
                    if (menuWindow.alphaHelper == null && alpha != 1.0f) {
                        val alphaHelper = PopupMenuWindow.AlphaHelper()
                        menuWindow.alphaHelper = alphaHelper
                        menuWindow.addDismissListener(alphaHelper)
                        menuWindow.addShowListener(alphaHelper)
                    }
                    menuWindow.alphaHelper?.alpha = alpha
                    menuWindow.elevation = builder.elevation
                    menuWindow.setOnDismissListener(menuWindow)
                    val ownerActivity = BasePopupBuilder.ActivityResolver.findActivity(builder)
                    if (ownerActivity != null) {
                        // When the builder resolves to an activity, a DismissHelper is created for
                        // that activity and the window.
                        PopupMenuWindow.DismissHelper(ownerActivity, builder.popupWindow)
                    }
                    val shownWindow = builder.popupWindow!!
                    // The show callback is added before showAsDropDown, so it is in place for this
                    // first showing; the dismiss callback is added straight afterwards.
                    shownWindow.addShowListener(PopupShowCallback())
                    shownWindow.showAsDropDown(view, 0, 16)
                    shownWindow.addDismissListener(PopupDismissCallback())
                    // Caching the window sends later taps to the reuse branch above.
                    sourceCache.popup = shownWindow
                }
            }

            else -> {}
        }
    }
}

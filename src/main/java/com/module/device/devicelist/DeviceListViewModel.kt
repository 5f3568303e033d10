/*
 * Turns device-with-channel snapshots into play items for a device list, keeps them in display
 * order, and publishes them through deviceListLiveData. The constructor subscribes to the channel
 * table and to device snapshots on the main thread. It also registers with the owner's lifecycle,
 * so a list that setDeviceList cached while the screen was not resumed is applied in onResume.
 * updateDeviceStatus writes battery, signal, privacy and timezone state into the items and keeps
 * the last status array, so rows built later get it too. updateSelectedItems pauses the playing
 * items and remembers them, and stopAllStreams starts them again.
 */
package com.module.device.devicelist

import app.devicelist.GridModeLiveDataProvider
import app.connection.DataApiManager

import android.Manifest
import channel.ChannelUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.chad.library.adapter.base.entity.node.BaseNode
import sellevia.ChannelRepository
import sellevia.EventBus
import com.permissionx.guolindev.PermissionX
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.push.PushNoDisturbRequestBody
import com.module.dbroom.DbHelper
import com.tencent.mars.xlog.Log
import app.util.AppUtils
import app.device.db.Channel
import app.device.db.DeviceWithChannels
import app.device.util.BatteryStyleUtil
import app.device.util.DeviceTypeUtils
import deviceutil.SignalUtils
import app.event.ValueHolder
import app.json.JsonUtils
import app.devicelist.DeviceListViewModelObserver
import devicelist.ChannelComparator
import listhelper.NoDisturbResultAction
import app.devicelist.createSubStream
import app.devicelist.isChannelEnabled
import app.devicelist.updateNvrItem
import app.playback4.PlayerRegistry
import app.playback4.PreviewPlayer
import app.alert.state.BasePlayViewModel
import app.alert.state.CloudDeviceItem
import app.alert.state.LocalDeviceItem
import app.alert.state.LocalPreviewItem
import app.alert.state.NvrItem
import app.device.DeviceRepository
import org.reactivestreams.Subscription
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * The view model keeps a Context for its whole life, which this annotation allows.
 */
@SuppressLint("StaticFieldLeak")
class DeviceListViewModel(context: Context, owner: SavedStateRegistryOwner) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Used to open the notification settings screen and to load the battery drawables.
     */
    val context: Context = context
    /**
     * Its lifecycle state decides whether setDeviceList builds items now or caches the list. Its
     * type, Fragment or FragmentActivity, gives the activity for the notification permission
     * request.
     */
    val owner: LifecycleOwner = owner
    /**
     * Its value is read with !! whenever an item is built, so it must hold a value before the
     * first list arrives.
     */
    val streamEnabled: MutableLiveData<Boolean> by lazy(GridModeLiveDataProvider)
    /**
     * Starts at false; toggleNotifications reads it and requests the opposite setting.
     */
    val notifyEnabled = MutableLiveData(false)

    /**
     * Refers to the same object as notifyEnabled, not a copy; deviceListData and toastLiveData
     * also refer to their own source objects.
     */
    val notifyEnabledLive = notifyEnabled
    /**
     * Top-level rows in display order. This same list instance is posted to deviceListLiveData, so
     * later changes to it also change what observers already hold.
     */
    val deviceItems = ArrayList<BasePlayViewModel>()
    /**
     * Flat list of the channel children of all NVR rows; refreshChannelList rebuilds one device's
     * share of it.
     */
    val channelItems = ArrayList<BasePlayViewModel>()
    val deviceListLiveData = MutableLiveData<List<BasePlayViewModel>>()
    val deviceListData = deviceListLiveData
    val eventLiveData = MutableLiveData<ValueHolder<Any?>>()
    /**
     * One entry per top-level row, keyed by PlayerKey(devId, 0); setDeviceList keeps it in step
     * with deviceItems.
     */
    val itemsByKey = HashMap<PlayerRegistry.PlayerKey, BasePlayViewModel>()
    val toastEvent = MutableLiveData<ValueHolder<Boolean>>()
    /**
     * The first list applied is posted without any change checks; later lists are posted only when
     * something changed.
     */
    var initialized = false
    var pendingUpdate = false
    var selectedItem: BasePlayViewModel? = null
    var focusedItem: BasePlayViewModel? = null
    val toastLiveData = toastEvent
    var statusSubscription: Subscription? = null
    /**
     * The last list actually applied; an equal incoming list is ignored.
     */
    var deviceInfoList: List<DeviceWithChannels>? = null
    /**
     * Holds only the newest list received while the screen was not resumed; onResume applies it
     * and then clears it.
     */
    var cachedDeviceList: List<DeviceWithChannels>? = null
    /**
     * The last status array, applied again when rows are added or rebuilt.
     */
    var deviceStatuses: Array<DeviceStatusInfo>? = null
    var mode = 0
    /**
     * updateSelectedItems never pauses this item.
     */
    var lastItem: BasePlayViewModel? = null
    var secondaryItem: BasePlayViewModel? = null
    /**
     * Items that updateSelectedItems paused or found active; stopAllStreams starts them again.
     */
    val selectedItems = ArrayList<BasePlayViewModel>()
    val userId: String = AppUtils.userId
    /**
     * The user id is read when a player is first created, not when the view model is built.
     */
    val uidProvider: Lazy<String> = lazy { AppUtils.userId }
    /**
     * Sorts each device's channel list in place before items are built from it.
     */
    val channelComparator = ChannelComparator()
    val maxColumns = 3

    init {
        val mCallRepository = DeviceRepository
        val subscription = mCallRepository.subscription
        // Cancels whatever subscription DeviceRepository holds before the new subscriptions below
        // start.
        subscription?.cancel()
        // Reads all channels from the database on an io thread and hands them to a
        // ChannelRepository on the main thread.
        DbHelper.getDatabase()
            .getDao()
            .observeAllChannels()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ChannelRepository())
        Log.d("DeviceListViewModel", "getDevList")
        statusSubscription?.cancel()
        // Device snapshots are delivered on the main thread, where the LiveData values in this
        // class are set.
        mCallRepository.getDeviceSnapshots().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(DeviceListViewModelObserver(this))
        // Registered last, so onResume can only call into a fully initialised view model.
        this.owner.lifecycle.addObserver(this)
    }

    private fun clear() {
        // Channel items are only dropped here. Each row's resources are released before the
        // references are removed.
        channelItems.clear()
        for (datum in deviceItems) {
            datum.releaseResources()
        }
        deviceItems.clear()
        itemsByKey.clear()
    }

    /**
     * Example: the value is true and system notifications are off. Below Android 13, the settings
     * screen opens and no request is sent. On 13 and above, POST_NOTIFICATIONS is requested, and
     * setNoDisturb(false) runs only if it is granted. In every other case, setNoDisturb is called
     * at once with the negated value.
     */
    fun toggleNotifications() {
        val isInitiallyEnabled = notifyEnabled.value ?: return

        if (isInitiallyEnabled && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            Log.e("DeviceListViewModel", "checkNotificationPermission")
            // Below Android 13 there is no runtime notification permission, so only the settings
            // screen can turn notifications back on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val intent = Intent()
                // Needed because the context need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    context.startActivity(intent)
                } else {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    // Same settings action, but the package and uid are passed under these extra
                    // keys instead of EXTRA_APP_PACKAGE.
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                    context.startActivity(intent)
                }
            } else {
                var owner: FragmentActivity? = null
                // PermissionX needs a FragmentActivity. Any other kind of owner leaves this null,
                // and the method returns without doing anything.
                when (val lifecycleOwner = this.owner) {
                    is Fragment -> {
                        owner = lifecycleOwner.requireActivity()
                    }
                    is FragmentActivity -> {
                        owner = lifecycleOwner
                    }
                }
                if (owner == null) return
                // Once granted, the switch is applied as on releases without the runtime permission.
                PermissionX.init(owner).permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .explainReasonBeforeRequest()
                    .request { allGranted, _, _ -> if (allGranted) setNoDisturb(!isInitiallyEnabled) }
            }
        } else {
            setNoDisturb(!isInitiallyEnabled)
        }
    }

    /**
     * Starts again what updateSelectedItems paused. An NVR row restarts only if it was playing and
     * is not streaming now; any other row restarts if its player's status is still active. Then
     * auto-play is turned back on for every row, undoing the second loop of updateSelectedItems.
     */
    fun stopAllStreams() {
        for (datum in selectedItems) {
            if (datum is NvrItem) {
                if (datum.wasPlaying() && !datum.isStreaming()) {
                    datum.startPlay()
                }
            } else {
                val previewPlayer = datum.player
                if (previewPlayer.statusHolder.active) {
                    datum.startPlay()
                }
            }
        }
        for (datum in deviceItems) {
            if (datum is NvrItem) {
                datum.setChildrenAutoPlay(true)
            } else {
                val basePlayViewModel = datum as BasePlayViewModel
                basePlayViewModel.startOnVisible = true
            }
        }
    }

    fun setDeviceList(deviceList: List<DeviceWithChannels>) {
        val infoList = deviceInfoList
        if (infoList != null) {
            // List equality compares elements in order. If it fails and the sizes match, the loop
            // finds the first differing index and logs it, so the list is rebuilt.
            var isSame = deviceList == infoList
            if (!isSame) {
                if (deviceList.size == infoList.size) {
                    isSame = true
                    for (i in deviceList.indices) {
                        if (deviceList[i] != infoList[i]) {
                            Log.i("DeviceListViewModel", "l1[$i]: ${deviceList[i]}, l2[$i]: ${infoList[i]}")
                            isSame = false
                            break
                        }
                    }
                } else {
                    Log.i("DeviceListViewModel", "l1.size: ${deviceList.size}, l2.size: ${infoList.size}")
                }
            }
            // An identical list changes nothing, so no items are touched and nothing is posted.
            if (isSame) {
                Log.d("DeviceListViewModel", "setDeviceInfo : Data is the same, no action required!!!")
                return
            }
        }
        val lifecycleOwner: LifecycleOwner = owner
        // Below RESUMED, the list is only cached and deviceInfoList stays unchanged. Because of
        // that, the replay in onResume is not mistaken for a duplicate.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Log.w("DeviceListViewModel", "setDeviceInfo, currentState: " + lifecycleOwner.lifecycle.currentState + ", save list to cache and return.")
            cachedDeviceList = deviceList
            return
        }
        // Recorded before building, so the next identical list returns early.
        deviceInfoList = deviceList
        Log.d("DeviceListViewModel", "get database devices !!! setDeviceInfo!!!")
        var hasNewOrRemoved = false
        var hasChannelChange = false
        val devices = itemsByKey
        val deviceItems = deviceItems
        for (deviceWithChannels in deviceList) {
            val device = deviceWithChannels.device
            var channels = deviceWithChannels.channels
            (channels as MutableList<Channel>).sortWith(channelComparator)
            Log.d("DeviceListViewModel", "channels: $channels")
            val devId = device.devId
            val devName = device.devName
            val encryptCode = device.keyInfo
            val cloudId = device.cloudId
            val devTypeStr = device.devType ?: "N"
            // A wireless NVR (the base station of wireless cameras) is a row with its channels.
            val isBaseStation = DeviceTypeUtils.isBaseStation(devTypeStr) || DeviceTypeUtils.isWireless(devTypeStr)
            // Wireless devices always start expanded; other devices follow expandMode, which
            // defaults to false.
            val isBattery = DeviceTypeUtils.isWireless(devTypeStr)
            val expandable = if (isBattery) {
                true
            } else {
                device.expandMode ?: false
            }
            // A top-level row is always keyed with channel 0, matching its player's key in
            // PlayerRegistry.
            val key = PlayerRegistry.PlayerKey(devId, 0)
            val logStr = "setDeviceInfo did: $devId  channels.size: ${channels.size} right: ${device.right}"
            Log.d("DeviceListViewModel", logStr)
            val existingItem = devices[key]
            val channelItems = channelItems
            val uid = uidProvider
            // A new device. Its player is reused if one is registered, and its row type is picked
            // and added to both itemsByKey and deviceItems.
            if (existingItem == null) {
                // Doorbell players are created muted and get this deviceType value as their
                // quality.
                val isDoorBell = DeviceTypeUtils.isDoorBell(devTypeStr)
                var deviceType = 0
                if (isDoorBell) {
                    deviceType = 62
                }
                var player = PlayerRegistry.findPlayer(0, devId)
                // A new player is registered under (devId, 0) so later lookups and rebuilds reuse
                // it.
                if (player == null) {
                    player = PreviewPlayer(uid.value, devId, encryptCode, "", 0, "sub stream", muted = isDoorBell, quality = deviceType)
                    val map = PlayerRegistry.players
                    val playerKey = PlayerRegistry.PlayerKey(devId, 0)
                    map[playerKey] = player
                }
                // The doorbell check comes first, then base station or wireless (NvrItem); every
                // other device becomes a CloudDeviceItem.
                val item: BasePlayViewModel = if (isDoorBell) {
                    LocalPreviewItem(devId, cloudId, devName, player, streamEnabled.value!!, devTypeStr)
                } else if (isBaseStation) {
                    val gridValue = streamEnabled.value!!
                    // Used when the device has no channels.
                    val channelName = channels.getOrNull(0)?.chnName ?: "Channel Name"
                    val nvrItem = NvrItem(
                        devId,
                        cloudId,
                        gridValue,
                        player,
                        devName ?: "",
                        channelName,
                        devTypeStr,
                        isBattery
                    )
                    // last channel that is enabled, -1 if there is none
                    var selectedIndex = -1
                    for (i in channels.indices.reversed()) {
                        if (isChannelEnabled(channels[i])) {
                            selectedIndex = i
                            break
                        }
                    }
                    // Index of the first enabled channel; its child drives the NVR row's own
                    // stream.
                    var firstEnabledIndex = -1
                    var selectedInLast = false
                    val expandedList = ArrayList<BasePlayViewModel>()
                    val modifiedChildList = ArrayList<BasePlayViewModel>()
                    for ((listIndex, channel) in channels.withIndex()) {
                        // Each channel reuses its registered player or gets a new sub-stream
                        // player.
                        val channelId = ChannelUtils.parseChannel(channel.chnId)
                        var channelPlayer = PlayerRegistry.findPlayer(channelId, devId)
                        if (channelPlayer == null) {
                            channelPlayer = createSubStream(channelId, uid.value, devId)
                        }
                        val localDevice: BasePlayViewModel = LocalDeviceItem(
                            devId,
                            cloudId,
                            gridValue,
                            channelPlayer,
                            channel.chnName,
                            channelId,
                            devTypeStr
                        )
                        // Marks the child of the last enabled channel. With 4 channels enabled at
                        // 0 and 2, selectedIndex is 2 and listIndex 2 is marked. With none enabled,
                        // selectedIndex is -1, so nothing is marked.
                        if (listIndex == selectedIndex) {
                            localDevice.dataLive.value = true
                        }
                        val cType = channel.devType
                        // A channel with no type of its own gets busyFlag on battery devices and
                        // operatingFlag on others.
                        if (cType.isNullOrEmpty()) {
                            if (isBattery) {
                                localDevice.busyFlag.value = true
                            } else {
                                localDevice.operatingFlag.value = true
                            }
                        }
                        localDevice.streamType = channel.right
                        // Only enabled channels become children. Example: channels 1 and 3 enabled
                        // gives two children. Channel 1 also becomes the row's own stream, so only
                        // channel 3 goes into expandedList.
                        if (isChannelEnabled(channel)) {
                            if (!selectedInLast) {
                                selectedInLast = true
                                firstEnabledIndex = listIndex
                            }
                            modifiedChildList.add(localDevice)
                            if (listIndex != firstEnabledIndex) {
                                expandedList.add(localDevice)
                            } else {
                                // Moves the row's callbacks from the device player to the first
                                // enabled channel's player, so the row shows that channel.
                                player.removeCallback(nvrItem)
                                player.surfaceHolderCallback = null
                                nvrItem.channelId = channelId
                                nvrItem.device = channelPlayer
                                channelPlayer.addCallback(nvrItem)
                                channelPlayer.surfaceHolderCallback = nvrItem
                            }
                        }
                    }
                    // channelItems and allItems get every enabled child, while childEntries gets
                    // only those after the first.
                    nvrItem.channelItems.addAll(modifiedChildList)
                    val allChildList = nvrItem.allItems
                    allChildList.addAll(modifiedChildList)
                    nvrItem.childEntries.addAll(expandedList)
                    nvrItem.isExpanded = expandable
                    nvrItem.setSoundState(gridValue, expandable)
                    // refreshList() runs while this message is built, so the call happens only
                    // because the log line is here.
                    Log.e("TAG", "createNvrItem hasChanged: ${nvrItem.refreshList()}  size: ${allChildList.size}  expanded: $expandable did: $devId")
                    channelItems.addAll(allChildList)
                    nvrItem
                } else {
                    CloudDeviceItem(devId, cloudId, devName, player, streamEnabled.value!!, devTypeStr)
                }
                // The row's streamType comes from the device's right value.
                item.streamType = device.right
                devices[key] = item
                deviceItems.add(item)
                hasNewOrRemoved = true
            } else {
                // A known device. The name is always refreshed, and an NVR's children are rebuilt
                // only when its channels no longer line up.
                val existing = devices[key]
                existing?.hintLive?.value = devName
                if (existing is NvrItem) {
                    // Example: the children have channel numbers [1, 2] and the new channels parse
                    // to [1, 3]. The sizes match, but index 1 differs, so the children are
                    // rebuilt.
                    var hasUpdate = channels.size != existing.allItems.size
                    val childList = existing.allItems
                    for ((index, child) in childList.withIndex()) {
                        val channel = channels.getOrNull(index)
                        if (channel != null && ChannelUtils.parseChannel(channel.chnId) != child.channelNo) {
                            hasUpdate = true
                            break
                        }
                    }
                    if (hasUpdate) {
                        updateNvrItem(
                            existing,
                            uid.value,
                            devId,
                            cloudId,
                            streamEnabled.value!!,
                            devTypeStr,
                            channels,
                            expandable,
                            isBattery
                        )
                        // Replaces this device's old children in the flat channel list with the
                        // rebuilt ones.
                        refreshChannelList(existing)
                        Log.d(
                            "DeviceListViewModel",
                            "hasUpdateChannels   entity.channelItems.size: ${childList.size}  mChannelList.size: ${channelItems.size}"
                        )
                        hasChannelChange = true
                    }
                }
            }
        }

        // A row survives only if some new entry has both the same cloudId and the same devId.
        val toDelete = ArrayList<BasePlayViewModel>()
        for (deviceItem in deviceItems) {
            var exists = false
            for (wrapper in deviceList) {
                if (wrapper.device.cloudId == deviceItem.cloudId) {
                    if (wrapper.device.devId == deviceItem.did) {
                        exists = true
                        break
                    }
                }
            }
            if (!exists) {
                toDelete.add(deviceItem)
            }
        }
        for (entity in toDelete) {
            val did = entity.did
            val key = PlayerRegistry.PlayerKey(did, 0)
            // Playback stops before removal: an NVR row through stopPlay, and any other row only
            // if its player is playing.
            if (entity is NvrItem) {
                if (entity.isPlaying()) {
                    entity.stopPlay()
                }
            } else {
                val previewPlayer = entity.player
                if (previewPlayer.playing) {
                    val previewPlayer2 = entity.player
                    previewPlayer2.stop()
                }
            }
            // The row leaves the list and the map first, then it and any NVR children are
            // destroyed and released.
            deviceItems.remove(entity)
            itemsByKey.remove(key)
            destroyWithChannels(entity)
            entity.releaseResources()
            Log.d("DeviceListViewModel", "del init Device list")
        }

        // Realigns rows to the new order wherever the cloudId at an index differs. Example: rows
        // [A, B] and new list [B, A] with different cloudIds. Index 0 takes B from itemsByKey and
        // index 1 takes A.
        val synced = HashMap<Int, BasePlayViewModel>()
        for ((index, wrapper) in deviceList.withIndex()) {
            val prev = deviceItems.getOrNull(index)
            if (prev != null && wrapper.device.cloudId != deviceItems[index].cloudId) {
                val key = PlayerRegistry.PlayerKey(wrapper.device.devId, 0)
                val found = devices[key]
                if (found != null) {
                    synced[index] = found
                    deviceItems[index] = found
                }
            }
        }
        // The first build is posted as it is, and cached statuses are not applied again here.
        if (!initialized) {
            initialized = true
            deviceListLiveData.value = deviceItems
            return
        }

        // With nothing added, removed or rebuilt, the list is posted only if the realignment moved
        // a row.
        if (!hasNewOrRemoved && toDelete.size <= 0 && !hasChannelChange) {
            if (synced.size <= 0 && !hasChannelChange) return
            deviceListLiveData.value = deviceItems
            return
        }

        if (hasNewOrRemoved || hasChannelChange) {
            // Rows that are new or rebuilt get the last known statuses before the list is posted.
            deviceStatuses?.let { updateDeviceStatus(it) }
        }
        deviceListLiveData.value = deviceItems
    }

    /**
     * Removes every flat-list entry with this row's did and appends model.allItems at the end.
     * Example: [A1, B1, A2] refreshed for A becomes [B1, A1', A2'].
     */
    fun refreshChannelList(model: NvrItem) {
        val filteredList = ArrayList<BasePlayViewModel>()
        val source = channelItems
        for (element in source) {
            if (element.did == model.did) {
                filteredList.add(element)
            }
        }
        for (element in filteredList) {
            source.remove(element)
        }
        source.addAll(model.allItems)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateDeviceStatus(array: Array<DeviceStatusInfo>) {
        // Stored so that rows built by a later setDeviceList call or an onResume replay get the
        // same status.
        deviceStatuses = array
        Log.d("DeviceListViewModel", "updateDeviceStatus")
        val batteryCharge = LinkedHashSet<Any>()
        val statusItem = LinkedHashSet<Any>()
        val deviceList = deviceItems
        val size = deviceList.size
        // Every row is checked against every status, and every status whose did matches the row is
        // applied to it.
        for (i in 0 until size) {
            for (status in array) {
                val entity = deviceList[i]
                if (entity.did == status.did) {

                    when (entity) {
                        is NvrItem -> {
                            entity.applyDeviceStatus(status)
                            // The NVR's children may change with its status, so the flat channel
                            // list is rebuilt too.
                            refreshChannelList(entity)
                            Log.d(
                                "DeviceListViewModel",
                                "updateDeviceStatus   entity.channelItems.size: ${entity.allItems.size}  mChannelList.size: ${channelItems.size}"
                            )
                        }
                        is LocalPreviewItem -> {
                            entity.applyDeviceStatus(status)
                            val statusObj = status.status
                            val channelStatus =
                                if (statusObj != null)
                                    statusObj.channelStatus?.getOrNull(0)
                                else null
                            // For a doorbell, a first channel status of 0 forces the row offline;
                            // other values leave the state set by applyDeviceStatus.
                            if (channelStatus != null && channelStatus == 0) {
                                entity.onlineLive.value = false
                            }
                        }
                        else -> {
                            entity.applyDeviceStatus(status)
                        }
                    }
                    val statusObj = status.status
                    if (statusObj != null) {
                        val privacy = statusObj.privacy
                        entity.updateRecordingUIState(privacy)
                        // A missing flag counts as initialised. The LiveData is set only when the
                        // value changes, so unchanged statuses don't notify observers.
                        val newTimeZone = statusObj.timezoneInitialized ?: true
                        if (entity.isTimezoneInitialized != newTimeZone) {
                            entity.isTimezoneInitialized = newTimeZone
                            entity.timezoneInitialized.value = newTimeZone
                        }
                        val context = context
                        val statusObjB = status.status
                        if (statusObjB != null) {
                            val batteryLevelStatuses = statusObjB.batteryLevel
                            val batteryVisible = entity.batteryVisible.value
                            // With no battery list the indicator is hidden. Otherwise each entry
                            // for this row's channelNo sets the text, the icon and the colour, and
                            // shows the indicator only while the device is online. Example: level
                            // 15 gives "15%".
                            if (batteryLevelStatuses == null) {
                                batteryVisible.value = false
                            } else {
                                for (batteryLevelStatus in statusObjB.batteryLevel!!) {
                                    if (batteryLevelStatus.channel == entity.channelNo) {
                                        val batteryIconId = BatteryStyleUtil.getBatteryLevelType(
                                            batteryLevelStatus.level,
                                            batteryLevelStatus.charge
                                        )
                                        entity.batteryText.value.value = batteryLevelStatus.level.toString() + "%"
                                        batteryVisible.value = status.online
                                        entity.batteryIcon.value.value = AppCompatResources.getDrawable(context, BatteryStyleUtil.getBatteryIconRes(batteryIconId, true))
                                        entity.batteryColor.value.value = BatteryStyleUtil.getBatteryColor(batteryIconId, context)
                                        if (batteryIconId == 0 && !batteryLevelStatus.charge) {
                                            val did = entity.did
                                            batteryCharge.add(did)
                                            val level = batteryLevelStatus.level
                                            statusItem.add(level)
                                        }
                                    }
                                }
                            }
                        }
                        val statusObjC = status.status
                        if (statusObjC != null) {
                            val wifiStatus = statusObjC.wifiSignalLevel
                            val wifiVisible = entity.signalVisible.value
                            // Same scheme as the battery: hidden with no list, otherwise the entry
                            // for this row's channelNo sets the icon, and visibility follows
                            // online.
                            if (wifiStatus == null) {
                                wifiVisible.value = false
                            } else {
                                for (wifiLevelStatus in statusObjC.wifiSignalLevel!!) {
                                    if (wifiLevelStatus.channel == entity.channelNo) {
                                        entity.signalIcon.value.value = SignalUtils.getSignalIcon(wifiLevelStatus.level, true)
                                        wifiVisible.value = status.online
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropped first, so no status is applied again during teardown.
        deviceStatuses = null
        statusSubscription?.cancel()
        // Rows and NVR children are destroyed here, then clear() releases the rows and empties the
        // lists and the map.
        for (datum in deviceItems) {
            destroyWithChannels(datum)
        }
        clear()
        Log.d("DeviceListViewModel", "onCleared")
    }

    /** Destroys an item and, for an NVR, its channel items. */
    private fun destroyWithChannels(datum: BasePlayViewModel) {
        datum.destroy()
        if (datum is NvrItem) {
            for (item in datum.channelItems) {
                item.destroy()
            }
        }
    }

    /**
     * Rebuilds selectedItems from the given nodes, skipping lastItem. A playing NVR row is stopped
     * and remembered. Any other row is stopped and remembered if its player is playing, or only
     * remembered if its player's status is active. Example: rows X playing and Y idle but active,
     * neither being lastItem, both end up in selectedItems and only X is stopped.
     */
    fun updateSelectedItems(list: List<BaseNode>) {
        val mutableList = selectedItems
        mutableList.clear()
        for (item in list) {
            if (item is BasePlayViewModel) {
                if (item != lastItem) {
                    if (item is NvrItem) {
                        if (item.isPlaying()) {
                            item.stopPlay()
                            mutableList.add(item)
                        }
                    } else {
                        val previewPlayer = item.player
                        if (previewPlayer.playing) {
                            mutableList.add(item)
                            item.player.stop()
                            item.stopPlay()
                        } else {
                            val previewPlayer2 = item.player
                            if (previewPlayer2.statusHolder.active) {
                                mutableList.add(item)
                            }
                        }
                    }
                }
            }
        }
        // Auto-play is turned off for every play item in the list, including lastItem;
        // stopAllStreams turns it back on for every row.
        for (item in list) {
            if (item is BasePlayViewModel) {
                if (item is NvrItem) {
                    item.setChildrenAutoPlay(false)
                } else {
                    item.startOnVisible = false
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun setNoDisturb(enabled: Boolean) {
        val requestBody = PushNoDisturbRequestBody(enabled)
        val request = DataApiManager.apiManager.eventService.setPushNoDisturb(JsonUtils.toJson(requestBody)).observeOn(AndroidSchedulers.mainThread())
        val onSubscribe: (Any?) -> Unit = {
            EventBus.get("LoadingEvents", "loadingEvent", Boolean::class.java).post(true)
        }
        val onNext: (Any?) -> Unit = {
        }
        val onError: (Throwable) -> Unit = {
            EventBus.get("LoadingEvents", "loadingEvent", Boolean::class.java).post(false)
        }
        request.doOnSubscribe { onSubscribe(it) }
            .subscribe(LambdaObserver<String>({ onNext(it) }, { onError(it) }, NoDisturbResultAction(this, enabled), Functions.emptyConsumer()))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * At this point the state is already RESUMED, so setDeviceList builds the cached list instead
     * of caching it again.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val pendingDevices = cachedDeviceList
        if (pendingDevices != null) {
            Log.i("DeviceListViewModel", "onResume, send mCachedDevList to View")
            setDeviceList(pendingDevices)
            // Cleared after the build so the same list is not replayed on the next resume.
            cachedDeviceList = null
            // New rows get the last known statuses.
            deviceStatuses?.let { updateDeviceStatus(it) }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    companion object {
        @JvmStatic
        fun setStream(item: BasePlayViewModel?, highStream: Boolean, mainStream: Boolean, subStream: Boolean) {
            if (item != null) {
                val streamInfo = item.streamFlags
                streamInfo.subStream = highStream
                streamInfo.mainStream = mainStream
                streamInfo.mobileStream = subStream
                var streamType = "sub stream"
                if (!highStream) {
                    if (subStream) {
                        streamType = "mobile stream"
                    } else if (mainStream) {
                        streamType = "main stream"
                    }
                }

                val log = "did: ${item.did} channelNo: ${item.channelNo} set stream: $streamType"
                Log.d("DeviceListViewModel", log)
                // switchStream runs only on a change, and it runs before the player and its status
                // holder get the new type name.
                if (item.player.streamType != streamType) {
                    item.switchStream()
                }
                val preview = item.player
                preview.streamType = streamType
                val defaultStream = item.player.statusHolder
                defaultStream.streamType = streamType
            }
        }
    }
}

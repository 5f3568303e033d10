/*
 * Turns device status updates into a floating list of active siren alarms and routes incoming
 * doorbell calls to the doorbell screen. onCreate subscribes to three event channels: device info
 * arrives through dispatchDevChInfo into mDevMap, and status arrays arrive through dispatchAlarm.
 * dispatchAlarm adds, refreshes or drops AlarmTypeSelector rows in the shared adapter, with
 * mAlarmItemMap kept in step with the adapter data. Taps on a row go through an 800 ms debounce
 * and then open the live view, the alarm setting page, or send a siren-off request. Device info
 * should arrive before status, because cloud ids, icon choice and navigation all read mDevMap.
 */
package com.module.basicfunction

import app.result2.Resource
import app.devicesettings.ui.AlarmTypeIcons
import app.devicesettings.ui.AlarmTypeSelector
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.SystemClock
import android.view.View
import applifecycle.AppLifecycleModule
import app.util.AppState
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.module.base.BaseLoginActivity
import com.module.base.app.BaseApplication
import com.module.basicfunction.adapter.AlarmAdapter
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.SirenAlarm
import com.module.core.bean.UserInfoResponseBody
import com.module.core.bean.param.preview.SirenAlarmChannel
import com.module.core.bean.param.preview.SirenAlarmData
import com.module.home.MainActivity
import com.tencent.mars.xlog.Log
import com.obrora.uikit.floating.FloatingListView
import app.connection.CoreManager
import app.device.DeviceRepository
import app.device.util.DeviceTypeUtils
import floatingwindow.FloatingCallback
import floating.FloatingViewHolder
import navigation.ArouterNavigator
import app.playback4.PlayerRegistry
import com.alibaba.android.arouter.launcher.ARouter
import sellevia.ChannelRepository
import sellevia.EventBus
import app.device.preview.NoOpErrorHandler
import app.device.preview.SirenAlarmCloseHandler
import app.device.preview.SirenAlarmFunction
import java.util.concurrent.ConcurrentHashMap

class FunctionApplicationHelper : AppLifecycleModule {
    val TAG = "FunctionApplicationHelper"
    /**
     * One SirenAlarmFunction per device id, created on the first siren report; the close button
     * only works for devices listed here.
     */
    private val mSirenMap = HashMap<String, SirenAlarmFunction>()
    /**
     * Keyed by "did_CHn" (see getDidChannel) and holds the same objects as mAdapter.data, so every
     * add or remove must touch both. It is a concurrent map because removeItem deletes entries
     * while iterating over it.
     */
    private val mAlarmItemMap = ConcurrentHashMap<String, AlarmTypeSelector>()
    /**
     * Replaced as a whole by dispatchDevChInfo; a device missing here gets no doorbell routing, no
     * live or setting navigation, and counts as shared in notSharedDev.
     */
    private val mDevMap = HashMap<String, UserInfoResponseBody.Dev>()
    private val mAdapter by lazy { AlarmAdapter(R.layout.floating_alarm_layout, ArrayList()) }
    private var mMainActivityClass: Class<Activity>? = null
    private var mIpcPreviewActivityClass: Class<Activity>? = null
    /**
     * Set when a doorbell call arrives while AppState.hasResumed is true and no navigation
     * happens; cleared when a call is routed directly.
     */
    private var hasDoorbellInBackground = false
    /**
     * Time of the last accepted tap on the elapsedRealtime clock, used by isValid.
     */
    private var lastTime = 0L

    /** Clicks on an alarm type icon of the floating alarm list. */
    interface AlarmTypeListener {
        fun onAlarmTypeClick(item: AlarmTypeSelector)
    }

    /**
     * Receives icon taps from inside a row; it uses the same debounce as the row's child views and
     * always opens the live view.
     */
    private val alarmTypeListener = object : AlarmTypeListener {
        override fun onAlarmTypeClick(item: AlarmTypeSelector) {
            if (!isValid())
                return
            navigateLive(item.deviceId, item.channel)
        }
    }

    /**
     * Only creates an entry when none exists, so a pending setDisposable on an existing entry is
     * kept across updates.
     */
    private fun cacheSirenAlarm(did: String) {
        if (!mSirenMap.containsKey(did)) {
            mSirenMap[did] = SirenAlarmFunction()
        }
    }

    /**
     * Nothing happens unless AppState.hasChanged is set and the top activity is a
     * BaseLoginActivity. For each device, a doorbell call while online stores the cloud id in the
     * app cache and routes the call; offline devices and devices with no call have their cache
     * entry removed. Siren alarms are shown only for online devices. Every reported did/channel
     * key is collected, and after the loop any row whose key was not reported, including rows of
     * devices absent from this array, is dropped.
     */
    internal fun dispatchAlarm(infoList: Array<DeviceStatusInfo>?) {
        if (infoList.isNullOrEmpty()) return
        if (AppState.hasChanged) {
            FloatingViewHolder.prepare()
            FloatingViewHolder.floatingView?.setOnFloatingListener(onFloatingListener)

            val cur = ActivityUtils.getTopActivity()
            if (cur is BaseLoginActivity) {
                FloatingViewHolder.prepare()
                val listView = (FloatingViewHolder.floatingView as FloatingListView)
                listView.setAdapter(mAdapter)

                val aliveDidList = ArrayList<String>()
                for (info in infoList) {
                    val did = info.did
                    val status = info.status
                    // A device without a status object is skipped completely, so its cache entry
                    // and rows are left as they were.
                    if (status == null) continue
                    val doorbellCall = status.doorbellCall
                    if (doorbellCall != null) {
                        if (info.online) {
                            mDevMap[did]?.let { dev ->
                                BaseApplication.instance.cache.put(did, dev.cloudId)
                            }
                            dispatchDoorbell(did, doorbellCall)
                        } else {
                            BaseApplication.instance.cache.remove(did)
                        }
                    } else {
                        BaseApplication.instance.cache.remove(did)
                    }
                    val siren = status.siren
                    if (siren.isNullOrEmpty() || !info.online) {
                        // An offline device or an empty siren list removes the rows of all that
                        // device's channels.
                        removeItem(did)
                    } else {
                        cacheSirenAlarm(did)
                        for (alarm in siren) {
                            if (alarm == null) continue
                            dispatchSirenAlarm(did, alarm)
                            val item = getDidChannel(did, alarm.channel)
                            aliveDidList.add(item)
                        }
                    }
                }
                // drop the items whose siren alarm was not reported in this update
                removeNoExistAlarm(aliveDidList)
            }
        }
    }

    /**
     * Clears the map before filling it, so a device left out of the new array is forgotten; if a
     * did appears twice, the later entry wins.
     */
    internal fun dispatchDevChInfo(data: Array<UserInfoResponseBody.Dev>) {
        mDevMap.clear()
        for (dev in data) {
            val did = dev.did
            mDevMap[did] = dev
        }
    }

    /**
     * Does nothing for a device unknown to mDevMap. Outside the doorbell screen, a call that
     * arrives while AppState.hasResumed is set only raises hasDoorbellInBackground and leaves the
     * cache entry in place; otherwise the cache entry is removed and the doorbell screen opens.
     * Inside the doorbell screen, sequences 2 and 3 only log, and any other sequence opens the
     * route again.
     */
    private fun dispatchDoorbell(did: String, status: List<Int>) {
        val dev = mDevMap[did]
        if (dev != null) {
            val doorbellStatus = status.getOrElse(0) { 0 }
            val uid = dev.cloudId
            val doorbellRoute = ARouter.getInstance().build("/doorbell/doorbell")
                .withString("did", did)
                .withString("cloudId", uid)
                .withString("doorbellOpType", "call")
            val curAct = ActivityUtils.getTopActivity().javaClass.simpleName
            Log.i(TAG, "has receive a doorbell call, current: [$curAct]")
            if (!curAct.contains("DoorbellActivity")) {
                if (AppState.hasResumed) {
                    if (!hasDoorbellInBackground) {
                        hasDoorbellInBackground = true
                    } else {
                        Log.i(TAG, "hasDoorbellInBackground")
                    }
                } else {
                    hasDoorbellInBackground = false
                    // opened here: the call no longer waits for the home screen's resume
                    BaseApplication.instance.cache.remove(did)
                    ArouterNavigator.navigate(Utils.getApp(), doorbellRoute)
                }
            } else {
                BaseApplication.instance.cache.remove(did)
                val sequence = ChannelRepository.sequence
                if (sequence == 2 || sequence == 3) {
                    Log.i(TAG, "already in doorbell: ${android.support.v4.media.LogTexts.doorbellSequenceName(sequence)}")
                } else {
                    ArouterNavigator.navigate(Utils.getApp(), doorbellRoute)
                }
            }
        }
    }

    /**
     * A report with a null type list is ignored. Example: an own device (no fromUid) reporting
     * types with no "Manual" and at least one entry in AlarmTypeIcons.ALARM_TYPES gets
     * ic_manual_alarm_setting; a shared device, or any report that contains "Manual", keeps
     * ic_alarm_status.
     */
    private fun dispatchSirenAlarm(did: String, alarm: SirenAlarm) {
        val alarmTypes = alarm.type ?: return
        val name = DeviceRepository.getDeviceName(did, true)
        val channel = alarm.channel

        var resIds = R.drawable.ic_alarm_status

        if (notSharedDev(did)) {
            val selectableTypes = AlarmTypeIcons.ALARM_TYPES
            if (!alarmTypes.contains("Manual")) {
                // Intersects a copy of the reported types with the selectable types, leaving the
                // reported list itself unchanged.
                val disjoin = alarmTypes.toMutableList()
                disjoin.retainAll(selectableTypes)
                if (disjoin.isNotEmpty()) {
                    resIds = R.drawable.ic_manual_alarm_setting
                }
            }
        }

        val key = getDidChannel(did, alarm.channel)
        // Existing row: its icon, types and icon list are updated in place, and the inner adapter
        // and the row are both refreshed. A new key creates a row at the end of the list.
        if (mAlarmItemMap.containsKey(key)) {
            val item = mAlarmItemMap[key]!!
            item.iconRes = resIds
            item.alarmTypes = alarmTypes
            val selectedIcons = item.selectedIcons
            selectedIcons.clear()
            // The selected icons are rebuilt from scratch on each report, and "Manual" never gets
            // an icon.
            for (t in alarmTypes) {
                if (t == "Manual") continue
                val iconId = AlarmTypeIcons.iconForAlarmType(t)
                selectedIcons.add(iconId)
            }
            val adapter = item.adapter
            adapter.notifyDataSetChanged()
            val index = mAdapter.data.indexOf(item)
            mAdapter.notifyItemChanged(index)
        } else {
            val newItem = AlarmTypeSelector(did, channel, name, alarmTypes, resIds, alarmTypeListener)
            mAlarmItemMap[key] = newItem
            mAdapter.addData(newItem)
        }
    }


    /**
     * Loads the class by name once and keeps it; if the lookup fails, the failure is logged and
     * null is returned, and the next call tries again.
     */
    private fun getIpcPreviewActivityClass(): Class<Activity>? {
        if (mIpcPreviewActivityClass == null) {
            try {
                @Suppress("UNCHECKED_CAST")
                mIpcPreviewActivityClass =
                    Class.forName("com.client.ipc.IpcPreviewActivity") as Class<Activity>?
            } catch (e: ClassNotFoundException) {
                Log.e(TAG, "getIpcPreviewActivityClass err: " + e.message)
            }
        }

        return mIpcPreviewActivityClass
    }

    private fun getMainActivityClass(): Class<Activity>? {
        if (mMainActivityClass == null) {
            try {
                @Suppress("UNCHECKED_CAST")
                mMainActivityClass = MainActivity::class.java as Class<Activity>
            } catch (e: ClassNotFoundException) {
                Log.e(TAG, "getMainActivityClass err: " + e.message)
            }
        }
        return mMainActivityClass
    }

    /**
     * Debounce with a default window of 800 ms. Example: lastTime 0, a tap at 5000 passes and sets
     * lastTime to 5000; a tap at 5500 fails because 5500 < 5800; a tap at 5900 passes.
     */
    private fun isValid(latency: Long = 800): Boolean {
        val curTime = SystemClock.elapsedRealtime()

        return if (curTime >= lastTime + latency) {
            lastTime = curTime
            true
        } else
            false
    }

    /**
     * Picks the doorbell, NVR or IPC preview route from the product code; NVR routes also carry
     * oneChannel and the channel number. What happens next depends on the current top activity, so
     * a live view already showing the same player is not reopened.
     */
    private fun navigateLive(did: String, channelNo: Int) {
        Log.d(TAG, "navigateLive did: $did  channelNo: $channelNo")
        val dev = mDevMap[did] ?: return // 检测设备是否存在
        val ki = dev.KI
        val devName = dev.name
        Log.d(TAG, "did: $did  channelNo: $channelNo")
        val curPlayerKey = PlayerRegistry.PlayerKey(did, channelNo)
        // navigation
        val isDoorBell = DeviceTypeUtils.isDoorBell(dev.devInfo.deviceInfo.productCode)
        val isNvr = DeviceTypeUtils.isNvr(dev.devInfo.deviceInfo.productCode)
        val route =
            if (isDoorBell)
                ARouter.getInstance().build("/doorbell/doorbell")
                    .withString("doorbellOpType", "live")
            else if (isNvr)
                ARouter.getInstance().build("/nvr/nvr")
                    .withString("playMode", "live")
            else ARouter.getInstance().build("/ipc/preview")
        route.withString("did", did)
            .withString("KI", ki)
            .withString("cloudId", dev.cloudId)
            .withString("devName", devName)
        if (isNvr) {
            route.withBoolean("oneChannel", true)
                .withInt("channelNo", channelNo)
        }
        val curAct = ActivityUtils.getTopActivity().javaClass.simpleName
        if (isDoorBell) {
            // In the doorbell screen, the route is reopened unless the sequence is 4 and
            // lastMessage and count already match this did and channel.
            if (curAct.contains("DoorbellActivity")) {

                val sequence = ChannelRepository.sequence
                if (sequence != 4) {
                    ActivityUtils.getTopActivity().finish()
                    ArouterNavigator.navigate(Utils.getApp(), route)
                } else if (did != ChannelRepository.lastMessage || channelNo != ChannelRepository.count) {
                    ActivityUtils.getTopActivity().finish()
                    ArouterNavigator.navigate(Utils.getApp(), route)
                } else {
                    Log.d(TAG, "navigateLive doorbell already in Live...")
                }
            } else {
                // From any other screen, every activity above the main activity is finished first,
                // but only if the main activity is in the stack.
                getMainActivityClass()?.let {
                    if (ActivityUtils.isActivityExistsInStack(it)) {
                        ActivityUtils.finishOtherActivities(it)
                    }
                }
                ArouterNavigator.navigate(Utils.getApp(), route)
            }
        } else if (curAct.contains("IpcActivity") || curAct.contains("NvrActivity")) {
            // The IPC or NVR screen is replaced only when its player key differs from the
            // requested device and channel.
            if (curPlayerKey != PlayerRegistry.localPlayer) {
                ActivityUtils.finishActivity(ActivityUtils.getTopActivity())
                ArouterNavigator.navigate(Utils.getApp(), route)
            }
        } else if (curAct.contains("FullScreenLiveActivity")) {
            // Before the full-screen view closes, the matching player gets a stop condition that
            // always returns true; a failed lookup is logged and the screen is still replaced.
            try {
                val player = PlayerRegistry.findPlayer(channelNo, did)
                player?.setStopCondition { true }
            }catch(e:Exception) {
                Log.e(TAG, "get player err: " + e.message)
            }
            ActivityUtils.finishActivity(ActivityUtils.getTopActivity())
            ArouterNavigator.navigate(Utils.getApp(), route)
        } else {
            getMainActivityClass()?.let {
                if (ActivityUtils.isActivityExistsInStack(it)) {
                    ActivityUtils.finishOtherActivities(it)
                }
            }
            ArouterNavigator.navigate(Utils.getApp(), route)
        }
    }

    /**
     * Only runs for an own device known to mDevMap whose types do not include "Manual". Doorbells
     * open the audio setting page and other devices open the deterrence page; NVRs also get the
     * channel name, for example channelNo 2 gives "CH3".
     */
    private fun navigateSetting(did: String, alarmTypes: List<String>, channelNo: Int) {
        Log.i(TAG, "navigateSetting did: $did, type: $alarmTypes")
        val dev = mDevMap[did]

        if (notSharedDev(did) && !alarmTypes.contains("Manual") && dev != null) {
            val route = ARouter.getInstance()
            val isDoorbell = DeviceTypeUtils
                .isDoorBell(dev.devInfo.deviceInfo.productCode)
            val settingRoute =
                if (isDoorbell) {
                    Log.i(TAG, "isDoorBell, should goto ACTIVITY_AUDIO_SETTING")
                    route.build("/remote/doorbell/audio_setting")
                } else {
                    Log.i(TAG, "not DoorBell, goto ACTIVITY_DETERRENCE")
                    route.build("/remote/deterrence")
                }

            settingRoute.withString("did", did).withString("cloudId", dev.cloudId)
            val isNvr = DeviceTypeUtils.isNvr(dev.devInfo.deviceInfo.productCode)
            if (isNvr) {
                settingRoute.withString("channel", getChannel(channelNo))
            }
            ArouterNavigator.navigate(ActivityUtils.getTopActivity(), settingRoute)
        }
    }

    private fun getChannelNo(channel: String): Int {
        val substring = channel.substring(1, channel.length)

        return substring.toInt()
    }

    /**
     * Example: did "abc" with channelNo 0 gives "abc_CH1". The channel part has no underscore, so
     * substringBeforeLast("_") gives back the did even when the did contains underscores.
     */
    private fun getDidChannel(did: String, channelNo: Int) = "${did}_${getChannel(channelNo)}"

    /**
     * Channel numbers are zero-based and labels one-based: 0 becomes "CH1".
     */
    private fun getChannel(channelNo: Int) = "CH${channelNo + 1}"

    @SuppressLint("NotifyDataSetChanged")
    internal fun removeAll() {
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mAlarmItemMap.clear()
        mDevMap.clear()
        mSirenMap.clear()
    }

    /**
     * Removes the rows of every channel of one device, from both the adapter and the key map.
     */
    private fun removeItem(did: String) {
        for ((key, item) in mAlarmItemMap) {
            if (key.substringBeforeLast("_") == did) { // 移除所有此设备的所有出入报警选择器
                val index = mAdapter.data.indexOf(item)
                if (index != -1) {
                    mAdapter.removeAt(index)
                }
                mAlarmItemMap.remove(key)
            }
        }
    }

    /**
     * Removes only the row of one device and channel; the key is compared in full.
     */
    private fun removeItem(did: String, channelNo: Int) {
        for ((key, item) in mAlarmItemMap) {
            val didChannel = getDidChannel(did, channelNo)
            if (key == didChannel) {
                val index = mAdapter.data.indexOf(item)
                if (index != -1) {
                    mAdapter.removeAt(index)
                }
                mAlarmItemMap.remove(key)
            }
        }
    }

    /**
     * Collects the rows first and removes them from the adapter afterwards, so the adapter list is
     * not changed while it is being iterated. The key map entries are removed during the first
     * pass.
     */
    private fun removeNoExistAlarm(existAlarms: List<String>) {
        val needRemoveItem = ArrayList<AlarmTypeSelector>()
        for (item in mAdapter.data) {
            val key = getDidChannel(item.deviceId, item.channel)
            if (!existAlarms.contains(key)) {
                needRemoveItem.add(item)
                mAlarmItemMap.remove(key)
            }
        }
        for (item in needRemoveItem) {
            val index = mAdapter.data.indexOf(item)
            if (index != -1) {
                mAdapter.removeAt(index)
            }
        }
    }

    /**
     * True only for a device in mDevMap that has no fromUid; unknown devices count as shared.
     */
    private fun notSharedDev(did: String): Boolean {
        val dev = mDevMap[did]

        return dev != null && dev.fromUid == null
    }

    private var onFloatingListener: FloatingCallback = object : FloatingCallback {}

    /**
     * Subscribes to device info, device status and logout events; each consumer is given this
     * helper so it can call its internal methods.
     */
    override fun onCreate(application: Application) {
        Log.i(TAG, "Compose version: 1.3.33, BuildTime: 2024-08-15")

        setListener()
        EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability")
            .observeForever { onChanged = DevChInfoConsumer(this@FunctionApplicationHelper) }
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status")
            .observeForever { onChanged = AlarmInfoConsumer(this@FunctionApplicationHelper) }
        EventBus.get("LoginEvents", "LogoutEvent", String::class.java)
            .observeForever { onChanged = LogoutHandler(this@FunctionApplicationHelper) }
    }

    private fun setListener() {
        // Registers the four child views whose taps reach itemChildClickListener.
        mAdapter.addChildClickViewIds(R.id.alarm_src, R.id.tv_name, R.id.tv_type, R.id.iv_alarm_close)
        mAdapter.setOnItemChildClickListener(itemChildClickListener)
    }

    private val itemChildClickListener = object : OnItemChildClickListener {
        // The debounce also applies here, so a tap within 800 ms of an icon tap or another row tap
        // is ignored.
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (!isValid()) {
                return
            }
            val item = mAdapter.data[position]
            val alarmTypes = item.alarmTypes
            val did = item.deviceId
            val channelNo = item.channel
            when (view.id) {
                R.id.alarm_src -> {
                    navigateSetting(did, alarmTypes, channelNo)
                }
                R.id.rv_type, R.id.tv_name, R.id.tv_type -> {
                    navigateLive(did, channelNo)
                }
                // Sends one channel, keyed "CHn", with a SirenAlarmChannel(false, 0) value, and
                // keeps the subscription on the device's SirenAlarmFunction. The row is removed
                // straight away and does not wait for the request's result.
                R.id.iv_alarm_close -> {
                    val siren = mSirenMap[did]
                    if (siren != null) {
                        siren.channel = getChannel(channelNo)
                        val alarmChannel = SirenAlarmChannel(false, 0)
                        val ch = HashMap<String, SirenAlarmChannel>()
                        ch[siren.channel] = alarmChannel
                        val param = SirenAlarmData(ch, null)
                        val ds = CoreManager.instance!!.alarmSirenRepository
                        val disposable = ds.setAlarmSiren(did, param).subscribe(
                            { SirenAlarmCloseHandler(siren)(it as Resource<String?>) },
                            NoOpErrorHandler
                        )
                        siren.setDisposable = disposable
                        removeItem(did, channelNo)
                    }
                }
            }
        }
    }

    override fun onTerminate() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) { }

    override fun getPriority(): Int {
        return 3
    }
}

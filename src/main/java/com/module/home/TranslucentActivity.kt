/*
 * Receives an array of Intents under "intent_list" and rewrites each one whose action is
 * "/push/Preview" into an explicit intent for a device page. It then launches the whole array with
 * startActivities and finishes itself. The page is chosen by looking up the device type for the
 * cloudId extra and resolving a doorbell, NVR or IPC route through ARouter's route table. When a
 * playbackStartTime extra is present, it becomes epoch millis, shifted by time_diff seconds, and
 * is compared with the clock to add a playMode extra of "preview" or "playback". NvrActivity's
 * injector reads these extras (cloudId, playMode, playbackStartTime, oneChannel) back into its
 * fields.
 */
package com.module.home

import android.content.Intent
import android.os.Bundle
import app.device.DeviceRepository
import app.device.util.DeviceTypeUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.module.base.BaseLoginActivity
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.TimeUtils
import util.TimeFormatUtils
import java.text.ParseException
import java.util.Date
import java.util.TimeZone

/**
 * 透明跳转中转页
 */
@Route(path = "/app/Translucent", extras = 401)
class TranslucentActivity : BaseLoginActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过中转获取到的intent list，需要跳转至对应页面
        val parcelableArray = intent.extras?.getParcelableArray("intent_list")
        // Without the array nothing is started, but finish() below still runs, so this page never
        // stays on screen.
        if (parcelableArray != null) {
            for (parcelable in parcelableArray) {
                // Entries are changed in place, so these same Intent objects are the ones launched
                // below.
                val intent = parcelable as Intent
                if (intent.action == "/push/Preview") {
                    // Intent.getExtras hands back a copy of the intent's Bundle, so the put calls
                    // inside apply reach the intent only through replaceExtras further down.
                    val intentExtras = intent.extras
                    intentExtras?.apply {
                        var timeDiff = "0"
                        // Routing happens only when cloudId is present; without it the intent
                        // keeps its "/push/Preview" action and its target.
                        getString("cloudId")?.let { cloudId ->
                            // 通过cloudId获取设备信息
                            val device = DeviceRepository.getDeviceByCloudId(cloudId)

                            // A cloudId with no known device yields an empty type string, which is
                            // passed to the type checks like any other value.
                            val devType = device?.devType ?: ""
                            Log.i("TranslucentActivity", "devType: ${device?.devType}")
                            if (DeviceTypeUtils.isDoorBell(devType)) {
                                var postcard: Postcard? = ARouter.getInstance().build("/doorbell/doorbell")
                                try {
                                    // completion fills in the Postcard's destination class from
                                    // the route table and throws NoRouteFoundException when the
                                    // path is not registered.
                                    LogisticsCenter.completion(postcard)
                                } catch (e: NoRouteFoundException) {
                                    Log.w("ARouterUtils", e.message.toString())
                                    // With no route, the intent is left with the action and target
                                    // it arrived with.
                                    postcard = null
                                }
                                postcard?.let {
                                    // Targeting the resolved class and clearing the action makes
                                    // this an explicit launch of that page rather than an action
                                    // match.
                                    intent.setClass(this@TranslucentActivity, it.destination)
                                    intent.action = null
                                }
                            } else if (DeviceTypeUtils.isNvr(devType)) {
                                var postcard: Postcard? = ARouter.getInstance().build("/nvr/nvr")
                                try {
                                    LogisticsCenter.completion(postcard)
                                } catch (e: NoRouteFoundException) {
                                    Log.w("ARouterUtils", e.message.toString())
                                    postcard = null
                                }
                                postcard?.let {
                                    intent.setClass(this@TranslucentActivity, it.destination)
                                    intent.action = null
                                    // Written to the copied Bundle; NvrActivity's injector reads
                                    // it into its oneChannel field.
                                    putBoolean("oneChannel", true)
                                }
                            } else {
                                var postcard: Postcard? = ARouter.getInstance().build("/ipc/preview")
                                try {
                                    LogisticsCenter.completion(postcard)
                                } catch (e: NoRouteFoundException) {
                                    Log.w("ARouterUtils", e.message.toString())
                                    postcard = null
                                }
                                postcard?.let {
                                    intent.setClass(this@TranslucentActivity, it.destination)
                                    intent.action = null
                                }
                            }
                        }
                        // 处理服务器时间与本地时间的时差

                        getString("playbackStartTime")?.let { playbackStartTime ->
                            timeDiff = getString("time_diff", "0")

                            // An empty time_diff parses the string with TimeUtils' default pattern
                            // in the device zone. Otherwise the string is read as UTC and moved
                            // back by time_diff seconds. A missing time_diff gives "0", which
                            // means no shift.
                            val alarmTime = if (timeDiff.isEmpty()) TimeUtils.string2Millis(playbackStartTime) else {
                                var parsedDate: Date? = null
                                val sdf = TimeFormatUtils.DEFAULT_FORMAT
                                try {
                                    // setTimeZone changes the shared
                                    // TimeFormatUtils.DEFAULT_FORMAT instance; it is set back to
                                    // the device zone below only when parsing succeeds.
                                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"))
                                    parsedDate = sdf.parse(playbackStartTime)
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }

                                // A failed parse on either side gives 0, which the age check below
                                // always treats as playback.
                                if (parsedDate != null) {
                                    sdf.setTimeZone(TimeZone.getDefault())
                                    // time_diff is in seconds: "30" moves the instant 30 * 1000 =
                                    // 30 000 ms earlier. Formatting and re-parsing in the device
                                    // zone with the same pattern drops any precision the pattern
                                    // does not hold.
                                    val startTime = sdf.format(Date(parsedDate.time - (timeDiff.toInt() * 1000)))
                                    val formatDate = sdf.parse(startTime)
                                    formatDate?.time ?: 0L
                                } else 0L
                            }

                            val curTime = System.currentTimeMillis()
                            // Alarms less than 10 s old open live preview: 4 000 ms since the
                            // alarm gives "preview", and 30 000 ms gives "playback". A time in the
                            // future gives a negative difference and so also "preview".
                            val playMode = if (curTime - alarmTime < 10 * 1000) {
                                "preview"
                            } else {
                                "playback"
                            }
                            Log.i("TranslucentActivity",
                                "curTime: ${
                                    TimeUtils.millis2String(
                                        curTime,
                                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                                    )
                                }, " +
                                        "alarmTime: ${
                                            TimeUtils.millis2String(
                                                alarmTime,
                                                TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                                            )
                                        }, " +
                                        "playMode: $playMode"
                            )
                            // NvrActivity maps "preview" to its "live" mode and keeps "playback"
                            // as is.
                            putString("playMode", playMode)
                        }
                    }

                    // Puts the edited copy back; without this, the added playMode and oneChannel
                    // extras would be lost.
                    intent.replaceExtras(intentExtras)
                }
            }

            // 转换成Array<Intent>
            val result = parcelableArray.mapTo(ArrayList<Intent>(parcelableArray.size)) { it as Intent }
                .toTypedArray()

            Log.d("TranslucentActivity", "intent result size: " + result.size)

            // Intents start in array order, so the last one ends up on top of the back stack.
            startActivities(result)
        }

        // Runs with or without an intent list, so this relay page closes right after dispatching.
        finish()
    }
}

/*
 * Opens the smart-zone editing screen. onCreate unpacks a PreviewParams and a zone-type string
 * from the intent bundle into the activity-scoped SmartZoneActViewModel. It copies the matching
 * detection-data parcel into the view model's repository with a numeric zone code, then builds a
 * ruleProvider from whichever data object is set. Last, it attaches SmartZoneFragment into
 * R.id.smart_act_zone_fl. Missing bundle parts are logged or skipped, never thrown, so the screen
 * always opens, possibly with empty state.
 */
package com.module.fenvatec.event.activityzone

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import app.selrovia.IntrusionZoneRepository
import app.selrovia.LineCrossingZoneRepository
import app.selrovia.MotionZoneSource
import app.selrovia.PedestrianZoneSource
import app.selrovia.RegionExitingZoneData
import app.selrovia.RegionZoneSource
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.module.fenvatec.bean.IntrusionData
import com.module.fenvatec.bean.LineCrossingData
import com.module.fenvatec.bean.MotionDetectionData
import com.module.fenvatec.bean.PedVehicleData
import com.module.fenvatec.bean.RegionEntranceData
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.bean.SmartZoneRangeData
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.FragmentUtils
import quavolix.PreviewParams

class EvriVoActivity : BaseSettingActivity() {

    /**
     * Scoped to the activity by viewModels(), so its repository survives configuration changes,
     * while onCreate writes into it again on every creation.
     */
    val viewModel: SmartZoneActViewModel by viewModels()

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_smart_zone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取智能侦测页面所需数据，并初始化
        val bundle = intent.getBundleExtra("EVENT_SMART_ZONE_BUNDLE")
        // Without this bundle nothing is filled and nothing is logged; the fragment is still
        // attached below.
        bundle?.let {
            val preview = bundle.getParcelable<PreviewParams>("PREVIEW_DATA")
            // Everything below, including the ruleProvider setup, needs a PreviewParams; when it
            // is missing only the log at the end of this block runs.
            preview?.let {
                with(viewModel) {
                    previewData = preview
                    currentCloudId = preview.cloudId
                    // Read with the untyped get, so any value that is not one of the strings below
                    // falls into the else branch.
                    val zType = bundle.get("EVENT_SMART_ZONE_TYPE")
                    zType?.let {
                        // Each branch stores one data parcel plus label (the preview's did) and
                        // channel, and sets the zone code: 1 intrusion, 2 region entrance, 3
                        // region exiting, 4 line crossing, 5 pedestrian/vehicle, 6 motion.
                        when (it) {
                            "EVENT_SMART_TYPE_PD_VD" -> {
                                val bundleInfo = bundle.getParcelable<PedVehicleData>(
                                    "EVENT_SMART_PD_VD_PAGE_DATA"
                                )
                                // Unlike the other branches, a missing pedestrian/vehicle parcel
                                // is skipped without any log.
                                bundleInfo?.let { pdvd ->
                                    repository.apply {
                                        label = preview.did
                                        channel = preview.channel
                                        pedVehicleData = pdvd
                                        zoneType = 5
                                    }
                                }
                            }
                            "EVENT_SMART_TYPE_INTRUSION" -> {
                                val bundleInfo = bundle.getParcelable<IntrusionData>(
                                    "EVENT_SMART_INTRUSION_PAGE_DATA"
                                )
                                bundleInfo?.let { synced ->
                                    repository.apply {
                                        label = preview.did
                                        channel = preview.channel
                                        intrusionData = synced
                                        zoneType = 1
                                    }
                                } ?: Log.d("SmartActZoneActivity", "Intrusion info is null")
                            }
                            "EVENT_SMART_TYPE_REGION_ENTRANCE" -> {
                                val bundleInfo = bundle.getParcelable<RegionEntranceData>(
                                    "EVENT_SMART_REGION_ENTRANCE_PAGE_DATA"
                                )
                                bundleInfo?.let { synced ->
                                    repository.apply {
                                        label = preview.did
                                        channel = preview.channel
                                        regionEntranceData = synced
                                        zoneType = 2
                                    }
                                } ?: Log.d("SmartActZoneActivity", "Region Entrance info is null")
                            }
                            "EVENT_SMART_TYPE_REGION_EXITING" -> {
                                val bundleInfo = bundle.getParcelable<RegionExitingData>(
                                    "EVENT_SMART_REGION_EXITING_PAGE_DATA"
                                )
                                bundleInfo?.let { synced ->
                                    repository.apply {
                                        label = preview.did
                                        channel = preview.channel
                                        regionExitingData = synced
                                        zoneType = 3
                                    }
                                } ?: Log.d("SmartActZoneActivity", "Region Exiting info is null")
                            }
                            "EVENT_SMART_TYPE_LCD" -> {
                                val bundleInfo = bundle.getParcelable<LineCrossingData>(
                                    "EVENT_SMART_LCD_PAGE_DATA"
                                )
                                bundleInfo?.let { synced ->
                                    repository.apply {
                                        label = preview.did
                                        channel = preview.channel
                                        lineCrossingData = synced
                                        zoneType = 4
                                        // Only the line-crossing branch turns lcdEnabled on; no
                                        // branch here turns it off.
                                        lcdEnabled = true
                                    }
                                } ?: Log.d("SmartActZoneActivity", "LCD info is null")
                            }
                            "EVENT_SMART_TYPE_MOTION" -> {
                                val bundleInfo = bundle.getParcelable<MotionDetectionData>(
                                    "EVENT_SMART_MOTION_PAGE_DATA"
                                )
                                bundleInfo?.let { synced ->
                                    repository.apply {
                                        label = preview.did
                                        channel = preview.channel
                                        motionDetectionData = synced
                                        zoneType = 6
                                    }
                                } ?: Log.d("SmartActZoneActivity", "Motion info is null")
                            }
                            else -> {
                                // An unknown type only logs; the bounds read and the ruleProvider
                                // step below still run.
                                Log.e(
                                    "SmartActZoneActivity", "Please check smart zone type!!!"
                                )
                            }
                        }
                        // Read whenever the type key exists, whichever branch ran. A missing
                        // parcel leaves the previous smartZoneRangeData in place.
                        val boundsInfo = bundle.getParcelable<SmartZoneRangeData>(
                            "EVENT_SMART_ZONE_RANGE_DATA"
                        )
                        boundsInfo?.let {
                            repository.smartZoneRangeData = it
                        }
                    }
                    // Runs whenever a preview was found, even when the zone type key is absent.
                    // The checks run in a fixed order and each non-null data object overwrites
                    // ruleProvider. If several are set, the later check wins: motion over line
                    // crossing, line crossing over region exiting, and so on up to
                    // pedestrian/vehicle.
                    repository.apply {
                        pedVehicleData?.let {
                            ruleProvider = PedestrianZoneSource(label, channel, it)
                        }
                        intrusionData?.let {
                            ruleProvider = IntrusionZoneRepository(label, channel, it)
                        }
                        regionEntranceData?.let {
                            ruleProvider = RegionZoneSource(label, channel, it)
                        }
                        regionExitingData?.let {
                            ruleProvider = RegionExitingZoneData(label, channel, it)
                        }
                        lineCrossingData?.let {
                            ruleProvider = LineCrossingZoneRepository(label, channel, it)
                        }
                        motionDetectionData?.let {
                            ruleProvider = MotionZoneSource(label, channel, it)
                        }
                    }
                }
            } ?: Log.d("SmartActZoneActivity", "Preview info is null")
        }
        // Placed after the view model is filled so the fragment starts with populated state; it is
        // added only when the container is empty, so a restored one is kept.
        if (supportFragmentManager.findFragmentById(R.id.smart_act_zone_fl) == null) {
            FragmentUtils.replace(
                supportFragmentManager, SmartZoneFragment(), R.id.smart_act_zone_fl, null as String?
            )
        }
    }
}

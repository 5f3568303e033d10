/*
 * Sets up the doorbell-zone screen from an intent bundle and then shows DoorbellZoneFragment. From
 * the bundle it builds a motion-detection or package-detection repository, each with its full data
 * and optional channel data. It then sets the grid size and device id on that repository and
 * copies the preview stream parameters into the activity's view model. Each part of the bundle is
 * optional and is skipped when absent.
 */
package com.module.fenvatec.alertdetection.motiondetection.doorbellzone

import android.os.Bundle
import androidx.activity.viewModels
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.module.fenvatec.bean.MotionDetectionData
import com.module.fenvatec.bean.PackageDetectionData
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.FragmentUtils
import quavolix.PreviewParams
import app.device.util.setStatusBarContrastColor
import doorbell.zone.listeners.MotionDetectionRepository
import doorbell.zone.listeners.PackageDetectionRepository

class DoorbellZoneActivity : BaseSettingActivity() {
    /**
     * Scoped to the activity, so the data set in onCreate outlives configuration changes.
     */
    private val viewModel by viewModels<DoorbellZoneActViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doorbell_zone)
        setStatusBarContrastColor(this)
        // With no bundle the view model keeps its defaults, and the fragment is still shown.
        val previewBundle = intent.getBundleExtra("PREVIEW_BUNDLE")
        if (previewBundle != null) {
            var zoneData = previewBundle.getParcelable<MotionDetectionData>(
                "MOTION_DETECTION_ALL_DATA"
            )
            if (zoneData != null) {
                val motionRepository = MotionDetectionRepository()
                motionRepository.allData = zoneData
                val motionChannel = previewBundle.getParcelable<MotionDetectionData.ChannelBean>(
                    "MOTION_DETECTION_CHANNEL_DATA"
                )
                if (motionChannel != null) {
                    motionRepository.channelData = motionChannel
                }
                viewModel.zoneData = motionRepository
            }
            val packageDetectData = previewBundle.getParcelable<PackageDetectionData>(
                "PACKAGE_DETECT_ALL_DATA"
            )
            if (packageDetectData!=null) {
                val packageRepository = PackageDetectionRepository()
                packageRepository.allData = packageDetectData
                val packageChannel = previewBundle.getParcelable<PackageDetectionData.ChannelBean>(
                    "PACKAGE_DETECT_CH_DATA"
                )
                if (packageChannel != null) {
                    packageRepository.channelData = packageChannel
                }
                // When both motion and package data are present, the package repository replaces
                // the motion one because it is assigned last.
                viewModel.zoneData = packageRepository
            }

            // Bundle.getInt returns 0 for a missing key, so absent sizes become 0 columns and 0
            // rows. When neither repository was built, these assignments do nothing.
            viewModel.zoneData?.columns =  previewBundle.getInt("COL")
            viewModel.zoneData?.rows = previewBundle.getInt("ROW")

            val previewInfo = previewBundle.getParcelable<PreviewParams>("PREVIEW_DATA")
            if (previewInfo != null) {
                Log.d("DoorbellZoneActivity", "previewInfo = ${viewModel.previewData}")
                // currentCloudId takes the cloud id rather than the did.
                currentCloudId = previewInfo.cloudId
                // The fields are copied one by one into the view model's own PreviewParams instead
                // of replacing that object.
                viewModel.previewData.did = previewInfo.did
                viewModel.previewData.cloudId = previewInfo.cloudId
                viewModel.previewData.KI = previewInfo.KI
                viewModel.previewData.streamType = previewInfo.streamType
                viewModel.previewData.previewStream = previewInfo.previewStream
                //set param for repository
                viewModel.zoneData ?.deviceId = previewInfo.did
            }
        }

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation. The bundle is still read again on each onCreate and builds
        // fresh repositories.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(
                supportFragmentManager, DoorbellZoneFragment(),
                R.id.frame_layout, null as String?
            )
        }
    }
}

/*
 * Opens the auto-calibration screen by copying preview parameters from the launching intent into
 * the shared activity view model. It then hosts a single AutoCalibrationFragment, which reads
 * those values from the same view model.
 */
package com.module.fenvatec.functionsettings.autocalibration

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.FragmentUtils
import quavolix.PreviewParams

class AutoCalibrationActivity : BaseSettingActivity() {
    private val actViewModel: AutoCalibrationActViewModel by viewModels()

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_auto_calibration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val previewBundle = intent.getBundleExtra("PREVIEW_BUNDLE")
        if (previewBundle != null) {
            val previewData = previewBundle.getParcelable<PreviewParams>("PREVIEW_DATA")
            if (previewData != null) {
                // The repository's did is set from the bundle first; a DID extra read further down
                // replaces it when present.
                actViewModel.repository.did = previewData.did
                // previewData is a val, so the bundle's values are copied field by field onto the
                // instance the fragment later reads through activityViewModels.
                actViewModel.previewData.did = previewData.did
                actViewModel.previewData.cloudId = previewData.cloudId
                actViewModel.previewData.ki = previewData.ki
                actViewModel.previewData.channelNo = previewData.channelNo
                actViewModel.previewData.previewStream = previewData.previewStream

                Log.d(
                    "AutoCalibrationActivity",
                    "did = ${actViewModel.previewData.did},cloudId = ${actViewModel.previewData.cloudId},ki = ${actViewModel.previewData.ki},channelNo = ${actViewModel.previewData.channelNo}"
                )
            }
        }

        val did = intent.getStringExtra("DID")
        if (did != null) {
            actViewModel.repository.did = did
        }
        // currentCloudId becomes null when the intent has no CLOUD_ID extra.
        currentCloudId = intent.getStringExtra("CLOUD_ID")

        // The fragment is added only when the container is empty, so after recreation the fragment
        // restored by the fragment manager is kept and no second copy is stacked.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(
                supportFragmentManager,
                AutoCalibrationFragment(),
                R.id.frame_layout,
                null as String?
            )
        }
    }
}

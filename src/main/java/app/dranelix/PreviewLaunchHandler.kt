/*
 * Opens the zone editing screen for the current device, passing the preview and detection data in
 * a bundle under the "PREVIEW_BUNDLE" extra. The result returns through the fragment's
 * resultLauncher.
 */
package app.dranelix

import android.content.Intent
import android.os.Bundle
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneActivity
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneActivity
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
import com.tencent.mars.xlog.Log
import app.device.DeviceRepository
import app.device.util.DeviceTypeUtils

class PreviewLaunchHandler(private val fragment: PackageDetectionFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val intent: Intent
        // Doorbell devices open DoorbellZoneActivity. Every other type, including a device that is
        // not found, opens ActivityZoneActivity.
        if (DeviceTypeUtils.isDoorBell(DeviceRepository.getDeviceByDid(fragment.actViewModel.state.message)?.devType.orEmpty())) {
            intent = Intent(fragment.requireContext(), DoorbellZoneActivity::class.java)
        } else {
            intent = Intent(fragment.requireContext(), ActivityZoneActivity::class.java)
        }
        val bundle = Bundle()
        // Missing preview data is only logged. The screen still opens without PREVIEW_DATA.
        fragment.actViewModel.previewData?.let {
            bundle.putParcelable("PREVIEW_DATA", it)
        } ?: Log.e("TAG", "previewInfo is null!!!")

        // The full backup data and the channel data are added only when present. Their absence is
        // not logged.
        fragment.actViewModel.state.backupPackageData?.let {
            bundle.putParcelable("PACKAGE_DETECT_ALL_DATA", it)
        }

        fragment.viewModel.repository.channelBean?.let {
            bundle.putParcelable("PACKAGE_DETECT_CH_DATA", it)
        }

        // COL takes selectedIndex and ROW takes count. RangeDataHandler fills both from CH1's
        // mbcol and mbrow.
        bundle.putInt("COL", fragment.viewModel.repository.selectedIndex)
        bundle.putInt("ROW", fragment.viewModel.repository.count)
        intent.putExtra("PREVIEW_BUNDLE", bundle)
        fragment.resultLauncher.launch(intent)
    }
}

/*
 * Doorbell variant of the download-file screen. initView hands the base screen the activity-scoped
 * DoorbellViewModel and its device info, then sets the empty flag from the wireless check before
 * the base setup runs. setupTouchListener adds a click listener on the empty icon.
 */
package com.client.doorbell.playback

import androidx.fragment.app.activityViewModels
import com.client.doorbell.DoorbellViewModel
import com.module.basicfunction.databinding.FragmentDownloadFileBinding
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel
import app.device.util.DeviceTypeUtils
import app.doorbell.handlers.ClickActionListener

class DoorbellDownLoadFileFragment : BaseDownloadFileFragment() {
    /**
     * activityViewModels shares this instance with the host activity and its other fragments.
     */
    private val doorbellViewModel: DoorbellViewModel by activityViewModels()

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun setupTouchListener() {
        super.setupTouchListener()
        (binding as FragmentDownloadFileBinding).emptyIcon.setOnClickListener(
            ClickActionListener(2, this)
        )
    }

    override fun initView() {
        // These assignments come before super.initView() so the base setup runs with them already
        // set.
        actViewModel = doorbellViewModel
        devInfo = doorbellViewModel.deviceInfo
        (downloadViewModel() as BaseDownloadFileViewModel)
            .emptyFlag
            .setValue(DeviceTypeUtils.isWireless(doorbellViewModel.deviceInfo.productCode))
        super.initView()
    }
}

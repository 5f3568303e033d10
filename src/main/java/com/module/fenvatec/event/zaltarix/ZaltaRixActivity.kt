/*
 * Hosts a PedVehicleFragment and copies the channel list, channel name and preview parameters into
 * the activity's PedVehicleActViewModel.
 */
package com.module.fenvatec.event.zaltarix

import android.text.TextUtils
import androidx.activity.viewModels
import com.module.fenvatec.R
import com.module.fenvatec.event.BaseRemoteEventActivity
import com.blankj.utilcode.util.FragmentUtils

class ZaltaRixActivity : BaseRemoteEventActivity() {
    private val viewModel by viewModels<PedVehicleActViewModel>()

    override fun initView() {
        viewModel.apply {
            // The first channel becomes the selected key. An empty list leaves both keys as they
            // were.
            if (channels.isNotEmpty()) {
                setting.channelKeys = channels
                setting.channelKey = channels[0]
            }
            // A null or empty name leaves channelName unchanged.
            if (!TextUtils.isEmpty(channel))
                setting.channelName = channel
            previewData?.let {
                config = it
            }
        }
    }

    override fun initData() {
        // Adding only when the container is empty stops a fragment restored after recreation from
        // being replaced by a second copy.
        if (supportFragmentManager.findFragmentById(R.id.pedestrian_vehicle_fl) == null) {
            FragmentUtils.replace(
                supportFragmentManager,
                PedVehicleFragment(),
                R.id.pedestrian_vehicle_fl,
                null as String?
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_pedestrian_vehicle
    }
}

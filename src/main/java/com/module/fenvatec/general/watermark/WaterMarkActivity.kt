/*
 * Hosts the watermark settings layout and sets up the activity-scoped repository from the
 * launching intent. It stores the "DID" extra as the device id and the "CLOUD_ID" extra as
 * currentCloudId. It adds RemoteSettingConfig's channel tag only when the flag is set.
 */
package com.module.fenvatec.general.watermark

import android.os.Bundle

import androidx.activity.viewModels
import androidx.annotation.LayoutRes

import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R

import app.fenvatec.delete.RemoteSettingConfig

class WaterMarkActivity : BaseSettingActivity() {

    private val viewModel by viewModels<WaterMarkActViewModel>()

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_water_mark
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val did = intent.getStringExtra("DID")
        // getStringExtra returns null when the extra is absent, so currentCloudId may be null.
        currentCloudId = intent.getStringExtra("CLOUD_ID")
        // The !! throws NullPointerException if the intent carries no "DID" extra.
        viewModel.repository.did = did!!
        if (RemoteSettingConfig.flag) {
            viewModel.repository.channelTags.add(RemoteSettingConfig.channelTag)
        }
    }
}

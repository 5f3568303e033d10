/*
 * Hosts the WDR settings screen and seeds the activity-scoped repository with the device id and,
 * optionally, a channel tag that the fragment's requests read.
 */
package com.module.fenvatec.general.wdr

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import app.fenvatec.delete.RemoteSettingConfig
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R

class WdrActivity : BaseSettingActivity() {
    private val actViewModel by viewModels<WdrActViewModel>()

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_wdr
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val did = intent.getStringExtra("DID")
        currentCloudId = intent.getStringExtra("CLOUD_ID")
        // A missing DID extra throws NullPointerException here.
        actViewModel.repository.did = did!!
        // channelTags are passed by the fragment with both its range request and its data request.
        if (RemoteSettingConfig.flag) {
            actViewModel.repository.channelTags.add(RemoteSettingConfig.channelTag)
        }
    }
}

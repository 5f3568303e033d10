/*
 * Shows the device debug layout and passes the device id from the launching intent into the view
 * model's repository. It also stores the cloud id in the inherited currentCloudId field.
 */
package com.module.fenvatec.debugmode

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R

class DeviceDebugActivity : BaseSettingActivity() {
    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_device_debug
    }

    /**
     * Created lazily on first access, which here happens in onCreate after super.onCreate.
     */
    private val viewModel by viewModels<DeviceDebugActViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceId = intent.getStringExtra("DID")
        currentCloudId = intent.getStringExtra("CLOUD_ID")
        // The intent must carry a "DID" string extra; if it is missing, the !! throws a
        // NullPointerException during onCreate.
        viewModel.repository.deviceId = deviceId!!
    }
}

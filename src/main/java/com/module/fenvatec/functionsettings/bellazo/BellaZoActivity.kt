/*
 * Hosts the automatic maintenance fragment. Before the fragment is added, it copies the DID extra
 * into the shared repository and the CLOUD_ID extra into currentCloudId.
 */
package com.module.fenvatec.functionsettings.bellazo

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils

class BellaZoActivity : BaseSettingActivity() {

    private val viewModel by viewModels<AutomaticMaintenanceActViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val did = intent.getStringExtra("DID")
        if (did != null) {
            // A missing DID leaves errorMessage unchanged.
            viewModel.repository.errorMessage = did
        }
        currentCloudId = intent.getStringExtra("CLOUD_ID")
        // After recreation, the fragment manager restores the existing fragment, so this check
        // stops a second one from being added.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(supportFragmentManager, AutomaticMaintenanceFragment(), R.id.frame_layout)
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_automatic_maintenance
}

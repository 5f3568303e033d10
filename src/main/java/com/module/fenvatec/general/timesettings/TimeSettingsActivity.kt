/*
 * Hosts the time settings screens and owns the activity-scoped TimeSettingsActViewModel that
 * fragments reach through activityViewModels. onCreate copies the DID extra into the repository's
 * text and the CLOUD_ID extra into currentCloudId.
 */
package com.module.fenvatec.general.timesettings

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R

class TimeSettingsActivity : BaseSettingActivity() {
    private val viewModelLazy by viewModels<TimeSettingsActViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val did = intent.getStringExtra("DID")
        // The !! throws if the DID extra is missing.
        viewModelLazy.timeSettings.text = did!!
        currentCloudId = intent.getStringExtra("CLOUD_ID")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back on the main time settings screen closes the activity
                supportFragmentManager.fragments.forEach {
                    if (it is TimeSettingsFragment) finish()
                }
            }
            else -> {}
        }
        // Super runs in every case, so back still gets its default handling after any finish call.
        return super.onKeyDown(keyCode, event)
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_time_settings

}

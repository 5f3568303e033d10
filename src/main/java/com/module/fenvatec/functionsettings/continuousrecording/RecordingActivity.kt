/*
 * Hosts the continuous recording pages. It stores the device id and cloud id from the intent and
 * shows RecordingFragment at first creation. It also hands two event bus keys to handlers that
 * receive this activity.
 */
package com.module.fenvatec.functionsettings.continuousrecording

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import sellevia.EventBus
import com.blankj.utilcode.util.FragmentUtils

class RecordingActivity : BaseSettingActivity() {

    private val viewModel by viewModels<RecordingActViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val did = intent.getStringExtra("DID")
        // The "DID" extra is required, and a missing one throws here.
        viewModel.repository.did = did!!
        this.currentCloudId = intent.getStringExtra("CLOUD_ID")

        // The fragment is added only when none is on top, so a restored fragment is not replaced
        // after recreation.
        if (FragmentUtils.getTop(supportFragmentManager) == null) {
            FragmentUtils.replace(supportFragmentManager, RecordingFragment(), R.id.frame_layout)
        }

        // Events on this key go to ShowRecordingFragmentAction, which is built around this
        // activity.
        EventBus.get(Boolean::class.java, "SKIP_RECORDING_HOME_PAGE").observe(this) {
            onChanged = ShowRecordingFragmentAction(this@RecordingActivity)
        }

        EventBus.get(String::class.java, "SKIP_SCHEDULE_GUIDE_PAGE").observe(this) {
            onChanged = ScheduleTitleHandler(this@RecordingActivity)
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_recording
    }

}

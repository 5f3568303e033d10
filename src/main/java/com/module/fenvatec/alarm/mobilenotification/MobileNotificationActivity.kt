/*
 * Hosts the mobile notification fragment for one device. It reads the device and cloud ids from
 * the launching intent, tags the shared settings with the device id, adds the fragment once and
 * listens on two named event bus channels with itself as lifecycle owner.
 */
package com.module.fenvatec.alarm.mobilenotification

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import sellevia.EventBus
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import fragmentutil.addFragment
import fragmentutil.findFragment

class MobileNotificationActivity : BaseSettingActivity() {

    private val viewModel: MobileNotificationActViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val did = intent.getStringExtra("DID")
        currentCloudId = intent.getStringExtra("CLOUD_ID")
        // Throws a NullPointerException when the intent has no DID extra, before any fragment is
        // added.
        viewModel.settings.tag = did!!

        // Adds the fragment only when the lookup finds none, so a fragment restored after
        // recreation is not joined by a second copy.
        if (supportFragmentManager.findFragment(null, false) == null) {
            supportFragmentManager.addFragment(
                MobileNotificationFragment(),
                R.id.frame_layout,
                null
            )
        }

        EventBus
            .get(Boolean::class.java, "SKIP_MOBILE_NOTIFICATION_HOME_PAGE")
            .observe(this) {
                onChanged = ShowMobileNotificationFragmentAction(this@MobileNotificationActivity)
            }

        EventBus
            .get(String::class.java, "SKIP_SCHEDULE_GUIDE_PAGE")
            .observe(this) {
                onChanged = ShowScheduleFragmentAction(this@MobileNotificationActivity)
            }
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_mobile_notification
    }
}

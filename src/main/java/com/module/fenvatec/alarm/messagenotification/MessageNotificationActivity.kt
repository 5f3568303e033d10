/*
 * Routed screen that reads device, cloud and channel extras, copies them into the activity-scoped
 * view model's repository, and hosts the notification fragment. The extras must be injected before
 * they are used, since the fields start as empty strings.
 */
package com.module.fenvatec.alarm.messagenotification

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import app.bean.Event
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/remote/message_notification")
class MessageNotificationActivity : BaseSettingActivity() {

    @Autowired(name = "did")
    @JvmField
    var deviceId = ""

    @Autowired(name = "cloudId")
    @JvmField
    var cloudId = ""

    @Autowired(name = "channel")
    @JvmField
    var channel = ""

    private val viewModel by viewModels<MessageNotificationActViewModel>()

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_message_notification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance()
        // Fills the three fields from the intent extras. Anything that reads them before this line
        // sees empty strings.
        ARouter.getInstance().inject(this)

        currentCloudId = cloudId

        viewModel.apply {
            repository.apply {
                deviceId = this@MessageNotificationActivity.deviceId

                // A non-empty channel becomes a one-element list and the selected channel. An
                // empty channel leaves the repository's channel fields as they were.
                if (!TextUtils.isEmpty(channel)) {
                    val list = arrayListOf(channel)

                    channelIds = list
                    channelId = list[0]
                }
            }
            // Resets the state to false each time the activity is created.
            stateLiveData.value = Event(false)
        }
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation, which avoids duplicates.
        if (supportFragmentManager.findFragmentById(R.id.message_notification_fl) == null) {
            FragmentUtils.replace(supportFragmentManager, MessageNotificationFragment(), R.id.message_notification_fl)
        }
    }

}

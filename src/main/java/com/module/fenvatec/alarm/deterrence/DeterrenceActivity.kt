/*
 * Hosts the deterrence screen, which shows a single DeterrenceFragment in R.id.frame_layout. On
 * create, and on each new intent, it writes the device id into the view model's repository and the
 * cloud id into currentCloudId. It then sets resultLiveData so that observers reload for that
 * device.
 */
package com.module.fenvatec.alarm.deterrence

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import sellevia.EventBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.tencent.mars.xlog.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import app.bean.Event

/**
 *  主动防御
 */
@Route(path = "/remote/deterrence")
class DeterrenceActivity : BaseSettingActivity() {

    companion object {
        private const val TAG = "DeterrenceActivity"
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    @Autowired(name = "did")
    var deviceId = ""

    @JvmField
    @Autowired(name = "cloudId")
    var cloudIdentifier = ""

    @JvmField
    @Autowired(name = "channel")
    var channel = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance()
        // Fills deviceId, cloudIdentifier and channel from the intent extras, so it must run
        // before they are read below.
        ARouter.getInstance().inject(this)
        viewModel.deterrenceState.keyword = deviceId

        // An empty channel leaves the repository's channel selection unchanged; otherwise the
        // selection becomes a one-item list, and that item is also the selected channel.
        if (!TextUtils.isEmpty(channel)) {
            val channelList = ArrayList<String>().apply {
                add(channel)
            }
            viewModel.deterrenceState.apply {
                selectedChannelNames = channelList
                selectedChannel = channelList[0]
            }
        }
        currentCloudId = cloudIdentifier
        // This is set only after keyword and currentCloudId are assigned, so that observers of the
        // reload read the new values.
        viewModel.resultLiveData.setValue(Event(Unit))
        // A fragment already on top, such as one restored from saved state, is kept rather than
        // replaced.
        if (FragmentUtils.getTop(supportFragmentManager) == null) {
            FragmentUtils.replace(
                supportFragmentManager,
                DeterrenceFragment(),
                R.id.frame_layout,
                null as String?
            )
        }

        EventBus.get(Boolean::class.java, "SKIP_DETERRENCE_HOME_PAGE").observe(this) {
            onChanged = DeterrenceFragmentLauncher(this@DeterrenceActivity)
        }

        EventBus.get(String::class.java, "SKIP_SCHEDULE_GUIDE_PAGE").observe(this) {
            onChanged = DeterrenceTitleHandler(this@DeterrenceActivity)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent?.let {
            // Missing extras become empty strings, so the old ids are overwritten, not kept; the
            // channel selection is left unchanged.
            val didTmp = it.getStringExtra("did") ?: ""
            val cloudId = it.getStringExtra("cloudId") ?: ""
            Log.d(TAG, "onNewIntent " + " DeterrenceActivity did: " + deviceId + "  didTmp: " + didTmp)
            viewModel.deterrenceState.apply {
                keyword = didTmp
            }
            currentCloudId = cloudId
            viewModel.resultLiveData.setValue(Event(Unit))
            // An existing DeterrenceFragment on top is kept; any other top fragment is replaced by
            // a new one.
            if (FragmentUtils.getTop(supportFragmentManager) !is DeterrenceFragment){
                FragmentUtils.replace(
                    supportFragmentManager,
                    DeterrenceFragment(),
                    R.id.frame_layout
                )
            }
        }
    }

    val viewModel by viewModels<DeterrenceActViewModel>()

    @LayoutRes
    override fun getLayoutResId() = R.layout.activity_deterrence
}

/*
 * Opens the audio settings screen at its router path and fills its fields from the launch extras.
 * It then prepares the shared repository and the channel values and shows AudioSettingsFragment.
 * Injection in onCreate must happen before any field is read, since they start as empty defaults.
 */
package com.module.fenvatec.functionsettings.audiosettings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.fenvatec.delete.RemoteSettingConfig.channelTag
import app.fenvatec.delete.RemoteSettingConfig.flag
import com.blankj.utilcode.util.StringUtils

@Route(path = "/remote/audio_setting")
class AudioSettingsActivity : BaseSettingActivity() {

    @JvmField
    @Autowired(name = "did")
    var deviceId: String = ""

    @JvmField
    @Autowired(name = "cloudId")
    var cloudId: String = ""

    @JvmField
    @Autowired(name = "is_nvr_channel")
    var isNvrChannel: Boolean = false

    @JvmField
    @Autowired(name = "channel")
    var channel: String = ""

    private val viewModel: AudioSettingsActViewModel by viewModels()

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_audio_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance()
        ARouter.getInstance().inject(this)
        // The device id is the repository's query, so it has to be set before the fragment uses
        // the repository.
        viewModel.settings.query = deviceId
        if (isNvrChannel) {
            // flag and channelTag are imported top-level values shared with other code, and
            // nothing here sets flag back to false.
            flag = true
            if (!StringUtils.isEmpty(channel)) {
                channelTag = channel
            }
        }
        // flag may still be true from an earlier launch, so the channel tag can be recorded even
        // when isNvrChannel is false.
        if (flag){
            viewModel.settings.history.add(channelTag)
        }
        currentCloudId = cloudId
        val fragment = AudioSettingsFragment().apply {
            arguments = Bundle().apply {
                // device_key is read straight from the intent extras rather than injected, and it
                // is -1 when the extra is absent.
                putLong("device_key", intent.getLongExtra("device_key", -1))
            }
        }
        // On recreation the restored fragment already occupies frame_layout, so the newly built
        // one is dropped instead of being added twice.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(supportFragmentManager, fragment, R.id.frame_layout)
        }
    }
}

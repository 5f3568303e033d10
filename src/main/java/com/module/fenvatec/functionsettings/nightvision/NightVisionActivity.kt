/*
 * Hosts NightVisionFragment and seeds the activity's shared night vision repository from the
 * launching intent. It copies the DID extra into the repository, sets the CLOUD_ID extra as
 * currentCloudId, and may add a channel tag.
 */
package com.module.fenvatec.functionsettings.nightvision

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils
import app.fenvatec.delete.RemoteSettingConfig

class NightVisionActivity : BaseSettingActivity() {

    private val viewModelLazy = viewModels<NightVisionActViewModel>()

    @LayoutRes
    override fun getLayoutResId() = R.layout.activity_night_vision

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing DID extra leaves the repository's did unchanged.
        intent.getStringExtra("DID")?.also { viewModelLazy.value.nightVisionData.did = it }
        currentCloudId = intent.getStringExtra("CLOUD_ID")
        // When the activity is recreated, the fragment manager has already restored the fragment,
        // so this check prevents a second instance.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(supportFragmentManager, NightVisionFragment(), R.id.frame_layout)
        }
        // The channel tag is added only when RemoteSettingConfig.flag is set.
        if (RemoteSettingConfig.flag) viewModelLazy.value.nightVisionData.channelTags.add(RemoteSettingConfig.channelTag)
    }
}

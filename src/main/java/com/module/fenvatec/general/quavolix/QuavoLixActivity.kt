/*
 * Opens the privacy-zone screen. It copies the preview parameters from the launch intent into the
 * shared view model and repository, and adds a channel tag when the remote flag is set. It then
 * shows the guide fragment and subscribes to an event bus key for this page.
 */
package com.module.fenvatec.general.quavolix

import sellevia.EventBus
import android.os.Bundle
import androidx.activity.viewModels
import com.module.base.BaseLandScreenActivity
import com.module.fenvatec.R
import com.tencent.mars.xlog.Log
import app.fenvatec.delete.RemoteSettingConfig
import com.blankj.utilcode.util.FragmentUtils
import quavolix.PreviewParams
import app.device.util.setStatusBarContrastColor

class QuavoLixActivity : BaseLandScreenActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    val viewModel by viewModels<PrivacyZoneActViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_zone)

        setStatusBarContrastColor(this)

        //接受启动参数
        val bundle = intent.getBundleExtra("PREVIEW_BUNDLE")
        // With no bundle or no parcel, the view model keeps its default PreviewParams(0) and the
        // repository's did stays unset; the channel tag is added only when the bundle exists.
        bundle?.let {
            val previewData = it.getParcelable<PreviewParams>("PREVIEW_DATA")
            previewData?.let {
                viewModel.previewData = previewData
                Log.d("did", previewData.did)
                viewModel.repository.did = previewData.did
                deviceName = previewData.cloudId
            }
            if (RemoteSettingConfig.flag) {
                viewModel.repository.channelTags.add(RemoteSettingConfig.channelTag)
            }
        }
        // The guide fragment is shown first, unless a restored fragment is already there.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(supportFragmentManager, PrivacyZoneGuideFragment(), R.id.frame_layout)
        }

        // The observer is registered with this activity as its lifecycle owner.
        EventBus.get(Boolean::class.java, "enter_privacy_zone_page").observe(this) {
            onChanged = PrivacyZoneSetupAction(this@QuavoLixActivity)
        }
    }
}

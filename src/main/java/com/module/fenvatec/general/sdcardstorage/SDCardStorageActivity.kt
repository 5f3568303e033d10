/*
 * Sets up the SD card storage settings screen. It reads the "cloudId" extra and puts the channel
 * list and the matching device id into SDCardStorageViewModel, which its fragments share through
 * activityViewModels. It then sets the app bar title and makes the start icon act as back.
 */
package com.module.fenvatec.general.sdcardstorage

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fenvatec.BaseSettingViewBindingActivity
import com.module.fenvatec.R
import com.module.fenvatec.databinding.ActivitySdcardStorageBinding
import app.fenvatec.delete.RemoteSettingConfig
import app.device.DeviceRepository

@Route(path = "/remote/sdcardstorage", extras = 401)
class SDCardStorageActivity : BaseSettingViewBindingActivity<ViewBinding>() {
    private val viewModel by viewModels<SDCardStorageViewModel>()
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivitySdcardStorageBinding.inflate(inflater)
    }

    override fun initView() {
        currentCloudId = intent.getStringExtra("cloudId")

        // The view model gets a channel list with one entry, RemoteSettingConfig.channelTag.
        val channels: List<String> = mutableListOf<String>().apply {
            add(RemoteSettingConfig.channelTag)
        }

        viewModel.channels = channels

        // A missing cloudId is looked up as an empty string. If no device matches, did is set to
        // an empty string rather than left unset.
        val device = DeviceRepository.getDeviceByCloudId(currentCloudId ?: "")
        if (device != null) {
            viewModel.did = device.devId
        } else {
            viewModel.did = ""
        }
    }

    override fun initData() {
        val appbar = (binding as ActivitySdcardStorageBinding).appbar
        appbar.titleText.setText(R.string.remote_setting_storage)
        appbar.startIcon.setOnClickListener { onBackPressed() }
    }
}

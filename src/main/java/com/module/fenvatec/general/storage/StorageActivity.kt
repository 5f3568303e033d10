/*
 * Opens the storage settings screen: it reads the cloudId extra, finds the device in
 * DeviceRepository and fills did and storageType on the activity-scoped StorageViewModel, which
 * fragments using activityViewModels share. The toolbar back icon finishes the activity.
 */
package com.module.fenvatec.general.storage

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fenvatec.BaseSettingViewBindingActivity
import com.module.fenvatec.R
import com.module.fenvatec.databinding.ActivityDeviceStorageBinding
import app.device.DeviceRepository

@Route(path = "/remote/storage", extras = 401)
class StorageActivity : BaseSettingViewBindingActivity<ViewBinding>() {

    private val viewModel by viewModels<StorageViewModel>()

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityDeviceStorageBinding.inflate(inflater)
    }

    override fun initView() {
        val cloudId = intent.getStringExtra("cloudId")
        currentCloudId = cloudId
        // A missing cloudId is looked up as an empty string rather than passed on as null.
        val cloudDevice = DeviceRepository.getDeviceByCloudId(cloudId ?: "")
        if (cloudDevice != null) {
            viewModel.did = cloudDevice.devId
            // A null devType leaves storageType at whatever value the view model already holds.
            cloudDevice.devType?.let { viewModel.storageType = it }
        } else {
            // With no matching device, both fields become empty strings.
            viewModel.did = ""
            viewModel.storageType = ""
        }
        (binding as ActivityDeviceStorageBinding).appbar.titleText.setText(R.string.remote_setting_storage)
    }

    override fun initData() {
        (binding as ActivityDeviceStorageBinding).appbar.startIcon.setOnClickListener {
            finish()
        }
    }
}

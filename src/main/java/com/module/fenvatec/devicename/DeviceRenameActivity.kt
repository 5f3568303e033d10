/*
 * Hosts the device rename screen: it builds its view binding by hand, puts a DeviceRenameFragment
 * into the content container, and sets up the app bar title and back icon. The intent's DID and
 * CLOUD_ID extras are passed to the fragment as arguments, with empty strings for missing ones.
 * initData casts binding to ActivityDeviceRenameBinding, which matches the only object
 * inflateBinding returns.
 */
package com.module.fenvatec.devicename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.module.fenvatec.BaseSettingViewBindingActivity
import com.module.fenvatec.R
import com.module.fenvatec.databinding.ActivityDeviceRenameBinding
import com.module.fenvatec.databinding.FenvaTecAppbarBinding
import com.blankj.utilcode.util.FragmentUtils

class DeviceRenameActivity : BaseSettingViewBindingActivity<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_device_rename, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.app_bar
        val appBarView = ViewBindings.findChildViewById<View>(view, missingId)
        if (appBarView != null) {
            val appbar = FenvaTecAppbarBinding.bind(appBarView)
            missingId = R.id.content
            if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                // Reached only when both the app bar and the content container exist; the layout
                // root is cast to ConstraintLayout.
                return ActivityDeviceRenameBinding(view as ConstraintLayout, appbar)
            }
        }
        // missingId names the lookup that failed. For example, if app_bar is found but content is
        // not, the error names content.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // getStringExtra returns null when the extra is absent, so currentCloudId can be null
        // here.
        currentCloudId = intent.getStringExtra("CLOUD_ID")
        val fragment = DeviceRenameFragment().apply {
            arguments = Bundle().apply {
                // Missing extras become empty strings, so the fragment's arguments are always
                // present, and an empty DID makes it skip its setup.
                putString("DID", intent.getStringExtra("DID") ?: "")
                putString("CLOUD_ID", intent.getStringExtra("CLOUD_ID") ?: "")
            }
        }
        // The fragment is added only when the container is empty, so after recreation the fragment
        // restored by the fragment manager is kept rather than replaced.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            FragmentUtils.replace(
                supportFragmentManager,
                fragment,
                R.id.content,
                null as String?
            )
        }
    }

    override fun initData() {
        val appbar = (binding as ActivityDeviceRenameBinding).appbar
        appbar.titleText.setText(R.string.remote_setting_device_name)
        appbar.startIcon.setOnClickListener {
            // The app bar's start icon closes the screen without saving.
            finish()
        }
    }

}

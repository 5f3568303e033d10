/*
 * Hosts the channel rename screen. It reads the DID and CLOUD_ID extras from the launching intent
 * and passes them to a new ChannelRenameFragment as arguments, turning a missing extra into an
 * empty string. It places that fragment in the content container, sets the app bar title, and
 * makes the start icon close the screen.
 */
package com.module.nvr.setting.channelrename

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.module.nvr.databinding.ActivityChannelRenameBinding
import com.module.fenvatec.BaseSettingViewBindingActivity
import com.module.fenvatec.R
import navigation.replaceFragment

class ChannelRenameActivity : BaseSettingViewBindingActivity<ActivityChannelRenameBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityChannelRenameBinding = ActivityChannelRenameBinding.inflate(inflater)

    override fun initView() {
        // The cloud id is also kept on the base activity, separately from the fragment arguments.
        currentCloudId = intent.getStringExtra("CLOUD_ID")
        val fragment: Fragment = ChannelRenameFragment()
        fragment.arguments = Bundle()
        fragment.arguments =
            Bundle().apply {
                putString(ChannelRenameFragment.DEVICE_ID, intent.getStringExtra("DID") ?: "")
                putString(ChannelRenameFragment.CLOUD_ID, intent.getStringExtra("CLOUD_ID") ?: "")
            }
        // Replaces whatever is already in R.id.content, so a repeated initView leaves only one
        // rename fragment.
        supportFragmentManager.replaceFragment(fragment, R.id.content, null)
    }

    override fun initData() {
        val appBar = binding.appBar
        appBar.titleText.setText(R.string.remote_setting_modify_channel_name)
        appBar.startIcon.setOnClickListener { finish() }
    }
}

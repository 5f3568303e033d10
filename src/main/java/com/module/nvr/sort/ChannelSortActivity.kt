/*
 * Hosts the channel sort screen by placing a ChannelSortFragment in fl_content and passing the
 * cloudId and did extras from the launching Intent on to it as fragment arguments.
 */
package com.module.nvr.sort

import android.os.Bundle
import android.view.LayoutInflater
import com.module.base.BaseViewBindingActivity
import com.module.nvr.R
import com.module.nvr.databinding.ActivityChannelSortBinding

class ChannelSortActivity : BaseViewBindingActivity<ActivityChannelSortBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityChannelSortBinding {
        return ActivityChannelSortBinding.inflate(inflater)
    }

    override fun initView() {}

    override fun initData() {
        // Missing extras become empty strings, so the fragment always receives non-null arguments.
        val cloudId = intent.getStringExtra("cloudId").orEmpty()
        val did = intent.getStringExtra("did").orEmpty()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, ChannelSortFragment().apply {
                arguments = Bundle().apply {
                    putString("cloudId", cloudId)
                    putString("did", did)
                }
            })
            .commitNow()
    }
}

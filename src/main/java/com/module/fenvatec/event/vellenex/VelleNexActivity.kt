/*
 * Hosts the region entrance screen. initView copies the channel list, channel name and preview
 * data from the base activity into the activity-scoped ViewModel, and initData puts the region
 * entrance fragment into its container.
 */
package com.module.fenvatec.event.vellenex

import android.text.TextUtils

import androidx.lifecycle.ViewModelLazy

import com.blankj.utilcode.util.FragmentUtils

import com.module.fenvatec.R
import com.module.fenvatec.event.BaseRemoteEventActivity

class VelleNexActivity : BaseRemoteEventActivity() {

    private val viewModel by ViewModelLazy(RegionEntranceActViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    override fun initView() {
        val myViewModel = viewModel
        // An empty channel list leaves selectedItems and channelId untouched; otherwise the first
        // entry becomes the current channel id.
        if (channels.isNotEmpty()) {
            val regionEntranceState = myViewModel.regionEntranceParams

            regionEntranceState.selectedItems = channels
            regionEntranceState.channelId = channels[0]
        }
        // TextUtils.isEmpty is true for both null and "", so neither overwrites channelName.
        if (!TextUtils.isEmpty(channel)) {
            val regionEntranceState = myViewModel.regionEntranceParams

            regionEntranceState.channelName = channel
        }
        val previewData = previewData
        if (previewData != null) {
            myViewModel.channelSelection = previewData
        }
    }

    override fun initData() {
        // After recreation the fragment manager restores the existing fragment, so this check
        // keeps a second one from replacing it.
        if (supportFragmentManager.findFragmentById(R.id.region_entrance_fl) == null) {
            FragmentUtils.replace(supportFragmentManager, RegionEntranceFragment(), R.id.region_entrance_fl, null as String?)
        }
    }

    override fun getLayoutResId() = R.layout.activity_region_entrance

}

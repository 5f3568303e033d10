/*
 * Sets up the line-crossing screen: initView copies the inherited channel list, channel title and
 * preview parameters into an activity-scoped view model, and initData puts a LineCrossingFragment
 * into the frame container.
 */
package com.module.fenvatec.event.linecrossingdetection

import android.text.TextUtils
import androidx.activity.viewModels
import com.module.fenvatec.R
import com.module.fenvatec.event.BaseRemoteEventActivity
import com.blankj.utilcode.util.FragmentUtils

class ElbeRoActivity : BaseRemoteEventActivity() {
    private val viewModel by viewModels<LineCrossingActViewModel>()
    override fun getLayoutResId(): Int {
        return R.layout.activity_line_crossing
    }

    override fun initView() {
        val viewMode = viewModel
        val mutableList = channels
        // An empty channel list leaves the store untouched; otherwise the first channel becomes
        // the selected one.
        if (!mutableList.isEmpty()) {
            val store = viewMode.store
            store.channelNames = mutableList
            store.channelName = mutableList[0]
        }
        if (!TextUtils.isEmpty(channel)) {
            viewMode.store.title = channel
        }
        val detectionData = previewData
        if (detectionData != null) {
            viewMode.detectionConfig = detectionData
        }
    }

    override fun initData() {
        // Adding only when the container is empty keeps a second fragment from stacking when the
        // activity is recreated and the fragment manager restores the old one.
        if (supportFragmentManager.findFragmentById(R.id.line_cross_frame_layout) == null) {
            FragmentUtils.replace(
                supportFragmentManager,
                LineCrossingFragment(),
                R.id.line_cross_frame_layout,
                null as String?
            )
        }
    }
}

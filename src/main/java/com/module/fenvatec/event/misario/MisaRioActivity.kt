/*
 * Copies the inherited channel list, single channel and preview data into an activity-scoped view
 * model, then puts an IntrusionFragment in the frame layout once. Values that are empty or null
 * are not copied, so the view model keeps its defaults for them.
 */
package com.module.fenvatec.event.misario

import android.text.TextUtils
import androidx.activity.viewModels
import com.module.fenvatec.R
import com.module.fenvatec.event.BaseRemoteEventActivity
import com.blankj.utilcode.util.FragmentUtils

class MisaRioActivity : BaseRemoteEventActivity() {

    private val viewModel by viewModels<IntrusionActViewModel>()

    override fun getLayoutResId(): Int = R.layout.activity_intrusion

    override fun initView() {
        viewModel.let { model ->
            //通道信息
            if (channels.isNotEmpty()) {
                model.eventParams.channelIds = channels
                // The first channel becomes the default selection; the non-empty check keeps index
                // 0 in range.
                model.eventParams.selectedChannel = channels[0]
            }
            //单通道
            if (!TextUtils.isEmpty(channel)) {
                model.eventParams.query = channel!!
            }
            //预览数据
            if (previewData != null) {
                model.eventInfo = previewData!!
            }
        }
    }

    override fun initData() {
        // After the activity is recreated, the restored fragment is found here, so no second one
        // is added.
        if (supportFragmentManager.findFragmentById(R.id.intrusion_frame_layout) == null) {
            FragmentUtils.replace(
                supportFragmentManager,
                IntrusionFragment(),
                R.id.intrusion_frame_layout,
                null as String?
            )
        }
    }

}

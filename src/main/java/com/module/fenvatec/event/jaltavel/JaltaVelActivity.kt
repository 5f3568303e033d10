/*
 * Fills the activity's ViewModel from the values it inherits, then hosts RegionExitingFragment in
 * the region_exiting_fl container. initView copies the channel list, the query text and the
 * preview data into the ViewModel. initData attaches the fragment only when none is there yet.
 */
package com.module.fenvatec.event.jaltavel

import android.text.TextUtils
import androidx.activity.viewModels
import com.module.fenvatec.R
import com.module.fenvatec.event.BaseRemoteEventActivity
import com.blankj.utilcode.util.FragmentUtils

class JaltaVelActivity : BaseRemoteEventActivity() {

    private val viewModel: RegionExitingActViewModel by viewModels()

    override fun initView() {
        channels.run {
            // With an empty list, channelNames and channelId keep their defaults. Otherwise the
            // first entry becomes the selected channelId.
            if(isNotEmpty()){
                viewModel.regionParams.channelNames =this
                viewModel.regionParams.channelId = this[0]
            }
        }
        channel?.run {
            // A blank or empty channel never overwrites queryText.
            if(!TextUtils.isEmpty(this)){
                viewModel.regionParams.queryText = this
            }
        }
        previewData?.run { viewModel.eventInfo = this }
    }

    override fun initData() {
        // After recreation the fragment manager restores the old fragment, so this check stops a
        // duplicate from being added.
        if (supportFragmentManager.findFragmentById(R.id.region_exiting_fl) == null) {
            FragmentUtils.replace(supportFragmentManager, RegionExitingFragment(), R.id.region_exiting_fl, null as String?)
        }
    }

    override fun getLayoutResId() = R.layout.activity_region_exiting
}

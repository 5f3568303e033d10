/*
 * A download list screen that uses the activity-scoped NVR view model as its base model and device
 * info. It also sends taps on the empty-state icon to the playback click handler with code 21.
 */
package com.module.nvr.playback

import androidx.fragment.app.activityViewModels
import app.doorbell.playback.PlaybackClickHandler
import com.module.basicfunction.databinding.FragmentDownloadFileBinding
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import com.module.nvr.NvrViewModel

class NvrDownloadFragment : BaseDownloadFileFragment() {

    private val nvrViewModel by activityViewModels<NvrViewModel>()
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun initView() {
        // Assigned before super.initView() so that the base setup already sees the NVR model and
        // its device parameters.
        actViewModel = nvrViewModel
        devInfo = nvrViewModel.deviceParams
        super.initView()
    }

    override fun setupTouchListener() {
        super.setupTouchListener()
        (binding as FragmentDownloadFileBinding).apply {
            emptyIcon.setOnClickListener(PlaybackClickHandler(21,this@NvrDownloadFragment))
        }
    }
}

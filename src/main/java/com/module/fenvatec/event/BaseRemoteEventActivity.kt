/*
 * Reads a channel and a PreviewParams from the intent's preview bundle into channels, channel and
 * currentCloudId, then lets subclasses build their screen.
 */
package com.module.fenvatec.event

import android.os.Bundle
import com.module.fenvatec.BaseSettingActivity
import quavolix.PreviewParams

abstract class BaseRemoteEventActivity : BaseSettingActivity() {

    var previewData: PreviewParams? = null
    val channels = ArrayList<String>()
    var channel = ""

    /**
     * Final, so subclasses cannot skip the bundle parsing. initView and initData run only after
     * the fields are filled. channels is replaced only when CHANNEL is present.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.getBundleExtra("PREVIEW_BUNDLE")
        bundle?.let {
            val ch = bundle.getString("CHANNEL")
            ch?.let {
                channels.clear()
                channels.add(ch)
            }

            val preview = bundle.getParcelable<PreviewParams>("PREVIEW_DATA")
            preview?.let {
                previewData = preview
                channel = it.did
                currentCloudId = it.cloudId
            }
        }

        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}

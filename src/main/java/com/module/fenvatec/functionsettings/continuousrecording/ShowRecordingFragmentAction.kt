/*
 * When invoked with a flag, it replaces R.id.frame_layout with a new RecordingFragment if the flag
 * is true and does nothing if it is false.
 */
package com.module.fenvatec.functionsettings.continuousrecording

import com.module.fenvatec.R
import navigation.replaceFragment

/**
 * 该类对应RecordingActivity文件
 * 为true时显示RecordingFragment
 */
class ShowRecordingFragmentAction(
    private val activity: RecordingActivity
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            activity.supportFragmentManager.replaceFragment(
                RecordingFragment(),R.id.frame_layout
            )
        }
    }
}

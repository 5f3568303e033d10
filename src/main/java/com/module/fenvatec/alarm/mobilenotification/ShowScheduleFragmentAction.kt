/*
 * Callback on a title that picks the next fragment for the activity's frame_layout: an empty title
 * opens the schedule editor, and any other title opens ScheduleGuideFragment built from it.
 */
package com.module.fenvatec.alarm.mobilenotification

import android.text.TextUtils
import com.module.fenvatec.R
import com.module.fenvatec.guide.ScheduleGuideFragment
import com.blankj.utilcode.util.FragmentUtils

class ShowScheduleFragmentAction(val activity: MobileNotificationActivity) : (String) -> Unit {

    override fun invoke(title: String) {
        // For example, "" shows MobileNotificationScheduleFragment, but " " is not empty, so it
        // goes to the guide.
        if (TextUtils.isEmpty(title)) {
            FragmentUtils.replace(activity.supportFragmentManager, MobileNotificationScheduleFragment(), R.id.frame_layout)
        } else {
            FragmentUtils.replace(activity.supportFragmentManager, ScheduleGuideFragment.newInstance(title), R.id.frame_layout)
        }
    }
}

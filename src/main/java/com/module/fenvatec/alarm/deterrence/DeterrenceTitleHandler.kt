/*
 * Acts as a String callback that picks the fragment shown in the activity's frame layout. An empty
 * title opens a DeterrenceScheduleFragment, and any other title opens a ScheduleGuideFragment
 * built from that title.
 */
package com.module.fenvatec.alarm.deterrence

import android.text.TextUtils
import com.module.fenvatec.R
import com.module.fenvatec.guide.ScheduleGuideFragment
import com.blankj.utilcode.util.FragmentUtils

class DeterrenceTitleHandler(private val activity: DeterrenceActivity) : (String) -> Unit {
    override fun invoke(title: String) {
        if (TextUtils.isEmpty(title)) {
            FragmentUtils.replace(
                activity.supportFragmentManager,
                DeterrenceScheduleFragment(),
                R.id.frame_layout
            )
        } else {
            FragmentUtils.replace(
                activity.supportFragmentManager,
                ScheduleGuideFragment.newInstance(title),
                R.id.frame_layout
            )
        }
    }
}

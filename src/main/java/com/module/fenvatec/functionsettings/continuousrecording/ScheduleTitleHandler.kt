/*
 * When invoked with a title, it replaces the content of R.id.frame_layout through the activity's
 * fragment manager. An empty title shows RecordingScheduleFragment, and any other title shows a
 * ScheduleGuideFragment created with that title.
 */
package com.module.fenvatec.functionsettings.continuousrecording

import com.module.fenvatec.R
import com.module.fenvatec.guide.ScheduleGuideFragment
import navigation.replaceFragment

/**
 * 该类对应RecordingActivity文件
 * 进入录屏日程安排页面，加载对应的schedule页面
 */
class ScheduleTitleHandler(
    private val activity: RecordingActivity
) : (String) -> Unit {
    override fun invoke(title: String) {
        // 根据title的存在，显示日程安排或日程引导说明页面
        if (title.isEmpty()) {
            activity.supportFragmentManager.replaceFragment(
                RecordingScheduleFragment(), R.id.frame_layout
            )
        } else {
            activity.supportFragmentManager.replaceFragment(
                ScheduleGuideFragment.newInstance(title), R.id.frame_layout
            )
        }
    }
}

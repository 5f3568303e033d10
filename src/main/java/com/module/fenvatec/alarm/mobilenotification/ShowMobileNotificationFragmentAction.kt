/*
 * Callback on a Boolean: true replaces the activity's frame_layout content with a new
 * MobileNotificationFragment, and false leaves the fragments unchanged.
 */
package com.module.fenvatec.alarm.mobilenotification

import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils

class ShowMobileNotificationFragmentAction(val activity: MobileNotificationActivity) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            FragmentUtils.replace(activity.supportFragmentManager, MobileNotificationFragment(), R.id.frame_layout)
        }
    }
}

/*
 * Acts as a Boolean callback: on true it posts a load event to the activity's view model and swaps
 * a new DeterrenceFragment into the frame layout, while false does nothing.
 */
package com.module.fenvatec.alarm.deterrence

import app.bean.Event
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils

class DeterrenceFragmentLauncher(private val activity: DeterrenceActivity) : (Boolean) -> Unit {
    override fun invoke(invoke: Boolean) {
        if (invoke) {
            activity.viewModel.apply {
                loadEvent.value = Event(Unit)
                FragmentUtils.replace(
                    activity.supportFragmentManager,
                    DeterrenceFragment(),
                    R.id.frame_layout
                )
            }
        }
    }
}

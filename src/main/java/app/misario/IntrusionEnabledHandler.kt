/*
 * Sets the intrusion switch's checked state to the given value, then refreshes the fragment's
 * intrusion views to match.
 */
package app.misario

import com.module.fenvatec.event.misario.IntrusionFragment

/**
 * 入侵检测开关设置
 */
class IntrusionEnabledHandler(
    private val fragment: IntrusionFragment
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.binding.switchCompat.setChecked(p1)
        fragment.updateIntrusionViews(p1)
    }

}

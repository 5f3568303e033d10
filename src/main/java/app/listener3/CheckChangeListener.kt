/*
 * One check-change listener serves several screens, and kind decides how target is cast and what a
 * change does. A target of the wrong type throws ClassCastException on the first change. Kind 0
 * always copies the state into a permissions item, while the other kinds act only while the button
 * reports isPressed.
 */
package app.listener3

import android.widget.CompoundButton
import com.module.personcenter.ui.FeedbackFragment
import com.module.fenvatec.guide.ScheduleGuideFragment
import com.tencent.mars.xlog.Log
import app.ui.items.DevicesLogItem
import app.share.items.SelectPermissionsItem

class CheckChangeListener(
    private val kind: Int,
    private val target: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val item = target as SelectPermissionsItem
                item.isChecked = isChecked
            }
            1 -> {
                val fragment = target as FeedbackFragment
                val key = FeedbackFragment.DEFAULT_INDEX
                // buttonView is asserted non-null here and in kind 2, so a null view throws.
                if (buttonView!!.isPressed) {
                    // 全选开关只作用于状态为 0 的设备，其余一律取消选中
                    for (data in fragment.adapter.data) {
                        val item = data as DevicesLogItem
                        if (item.devStatus == 0) {
                            item.isChecked = isChecked
                        } else {
                            item.isChecked = false
                        }
                    }
                    fragment.adapter.notifyDataSetChanged()
                    return
                }
            }
            2 -> {
                val fragment = target as ScheduleGuideFragment
                val key = ScheduleGuideFragment.INITIAL_INDEX
                if (buttonView!!.isPressed) {
                    Log.d("ScheduleGuideFragment", "Never ask again is = $isChecked")
                    // Checking never ask again marks the guide done, and unchecking clears it.
                    fragment.isGuideDone = isChecked
                }
            }
            else -> {
                // Kinds outside 0 to 2 expect a (Boolean) -> Unit, which is given the new state.
                val listener = target as ((Boolean) -> Unit)
                if (buttonView != null && buttonView.isPressed) {
                    listener.invoke(isChecked)
                }
            }
        }
    }
}

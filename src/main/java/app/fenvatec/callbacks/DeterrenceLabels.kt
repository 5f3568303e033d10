/*
 * Turns a list of deterrence type keys into schedule tabs, one per key and in the same order. Each
 * tab takes its list index as id, and the three known keys get a localized label.
 */
package app.fenvatec.callbacks

import com.module.fenvatec.R
import util.ResourceUtils

object DeterrenceLabels {

    @JvmStatic
    fun buildLabels(data: ArrayList<String>): ArrayList<ScheduleTabItem> {
        val list = ArrayList<ScheduleTabItem>()

        // Unknown keys still get a tab, but with an empty label. For example, ["siren", "x"]
        // yields ids 0 and 1, and the second tab is unlabeled.
        data.forEachIndexed { index, s ->
            val label = when (s) {
                "enforcer_light" -> ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light, null)
                "white_light" -> ResourceUtils.getString(R.string.remote_setting_deterrence_white_light, null)
                "siren" -> ResourceUtils.getString(R.string.remote_setting_deterrence_siren, null)
                else -> ""
            }
            list.add(
                ScheduleTabItem(
                    id = index,
                    label = label,
                    type = s
                ).apply {
                    // The first tab starts selected
                    if (index == 0) selected.value = true
                }
            )
        }

        return list
    }
}

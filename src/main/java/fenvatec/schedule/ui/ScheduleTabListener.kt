/*
 * Keeps the schedule list of TimeScheduleHomeFragment in step with its tab bar. Selecting a tab
 * marks only the ScheduleTabItem at that position as selected and saves that tab's type as the
 * view model's selected type. It then loads that type's schedules into the adapter, or an empty
 * list with an empty view when there are none, and refreshes the add button. The tab position
 * indexes scheduleTypes directly, so that list must follow tab order and cover every tab, or the
 * lookup throws.
 */
package fenvatec.schedule.ui

import com.google.android.material.tabs.TabLayout
import com.module.fenvatec.schedule.TimeScheduleHomeFragment
import com.tencent.mars.xlog.Log
import com.module.fenvatec.bean.ScheduleResponse
import app.fenvatec.callbacks.ScheduleTabItem

class ScheduleTabListener(
    private val tabs: List<ScheduleTabItem>,
    private val fragment: TimeScheduleHomeFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        Log.d("TimeScheduleHomeFragment", "onTabSelected")
        val position = tab.position
        tabs.forEachIndexed { i, item ->
            item.selected.value = i == position
        }
        fragment.viewModel.selectedTypeName = fragment.viewModel.scheduleTypes[position].type
        if (fragment.viewModel.scheduleTypes[position].data.isEmpty()) {
            fragment.mAdapter.setNewInstance(mutableListOf())
            fragment.mAdapter.setEmptyView(fragment.createEmptyView())
        } else {
            fragment.mAdapter.setNewInstance(fragment.viewModel.scheduleTypes[position].data as MutableList<ScheduleResponse>)
        }
        fragment.updateAddButton()
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        Log.d("TimeScheduleHomeFragment", "onTabReselected")
        // Reselection repeats the selection steps, so tapping the current tab again reloads its
        // list; a null tab does nothing.
        tab?.let {
            val position = it.position
            tabs.forEachIndexed { i, item ->
                item.selected.value = i == position
            }
            fragment.viewModel.selectedTypeName = fragment.viewModel.scheduleTypes[position].type
            if (fragment.viewModel.scheduleTypes[position].data.isEmpty()) {
                fragment.mAdapter.setNewInstance(mutableListOf())
                fragment.mAdapter.setEmptyView(fragment.createEmptyView())
            } else {
                fragment.mAdapter.setNewInstance(fragment.viewModel.scheduleTypes[position].data as MutableList<ScheduleResponse>)
            }
            fragment.updateAddButton()
        }
    }

}

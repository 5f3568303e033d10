/*
 * Keeps the schedule tabs' selected flags, the view model's selected index and the 24-slot chart
 * in step with the TabLayout selection.
 */
package app.fenvatec.callbacks

import com.google.android.material.tabs.TabLayout
import com.module.fenvatec.alarm.deterrence.DeterrenceScheduleFragment

/**
 * Tab选择监听器
 * @property fragment Fragment实例
 */
internal class ScheduleTabListener(
    private val tabs: List<ScheduleTabItem>,
    private val fragment: DeterrenceScheduleFragment
) : TabLayout.OnTabSelectedListener {

    /**
     * Tab positions are matched to list indices, so tabs must follow TabLayout order; a null
     * scheduleValues leaves the chart showing the previous tab's data.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // 首先更新所有Tab的选中状态
        tab.position.let { selectedPosition ->
            tabs.forEachIndexed { index, tabItem ->
                tabItem.selected.value = index == selectedPosition
            }
        }

        // 更新ViewModel中的当前选中Tab
        fragment.scheduleViewModel.selectedIndex = tab.position

        // 获取当前排程数据
        val schedule24List = fragment.scheduleViewModel.scheduleValues

        // 更新24时段图表
        schedule24List?.let {
            fragment.binding.scheduleView.setData24(it)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

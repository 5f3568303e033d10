/*
 * Mirrors the red-blue light alarm switch into the control menu. It logs the value, sets checked
 * on the "RABLight" menu item and refreshes that row. If the map has no such item, only the log
 * happens.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment
import com.tencent.mars.xlog.Log

/**
 * 警戒及报警控制
 */
internal class RABlightAlarmObserver(private val fragment: IpcCtrlFragment) :
    (Boolean) -> Unit {
    override fun invoke(alarmSwitch: Boolean) {
        Log.i(
            "IpcCtrlFragment",
            " rablight alarm:  ${alarmSwitch}"
        )
        IpcCtrlFragment.getCtrlViewModel(fragment)
        // 红蓝灯
        fragment.activityViewModel.menuItemMap["RABLight"]?.let { menu ->
            menu.checked = alarmSwitch
            // The adapter position is the item's index in menuItems, so menuItemMap and menuItems
            // must hold the same item object.
            fragment.getAdapter().notifyItemChanged(
                fragment.activityViewModel.menuItems.indexOf(menu)
            )
        }
    }

}

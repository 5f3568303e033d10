/*
 * Mirrors the spotlight alarm switch into the control menu. It logs the value, sets checked on the
 * "Spotlight" menu item and refreshes its row, using the item's index in menuItems as the adapter
 * position.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment
import com.tencent.mars.xlog.Log

internal class SpotlightAlarmObserver(private val fragment: IpcCtrlFragment) :
    (Boolean) -> Unit {
    override fun invoke(spotlightAlarm: Boolean) {
        Log.i(
            "IpcCtrlFragment",
            " spotlight alarm:  ${spotlightAlarm}"
        )
        fragment.activityViewModel.menuItemMap["Spotlight"]?.let { menu ->
            menu.checked = spotlightAlarm
            fragment.getAdapter().notifyItemChanged(
                fragment.activityViewModel.menuItems.indexOf(menu)
            )
        }
    }

}

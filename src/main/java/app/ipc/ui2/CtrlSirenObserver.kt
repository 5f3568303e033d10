/*
 * Passes each siren switch value unchanged to IpcCtrlFragment.setAlarmItemEnabled for the control
 * fragment.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment

/**
 * 报警声设置
 */
internal class CtrlSirenObserver(private val fragment: IpcCtrlFragment) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        IpcCtrlFragment.setAlarmItemEnabled(fragment, enabled)
    }

}

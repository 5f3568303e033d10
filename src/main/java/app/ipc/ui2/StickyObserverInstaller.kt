/*
 * Configures a LiveData scope of record events so each change is handled by a CtrlRecordUpdater
 * bound to the control fragment.
 */
package app.ipc.ui2

import livedata.LiveDataScope
import com.client.ipc.fragment.IpcCtrlFragment
import app.record.RecordEventData

class StickyObserverInstaller(
    private val fragment: IpcCtrlFragment,
) : (LiveDataScope<RecordEventData>) -> Unit {

    override fun invoke(value: LiveDataScope<RecordEventData>) {
        value.onChanged = CtrlRecordUpdater(fragment)
    }
}

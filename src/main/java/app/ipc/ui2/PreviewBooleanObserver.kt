/*
 * Passes each Boolean to setRecordSound on the object that IpcPreviewFragment.DEFAULT_FLAG returns
 * for the fragment.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewBooleanObserver(private val fragment: IpcPreviewFragment) :
    (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        IpcPreviewFragment.DEFAULT_FLAG(fragment)
            .setRecordSound(state)
    }

}

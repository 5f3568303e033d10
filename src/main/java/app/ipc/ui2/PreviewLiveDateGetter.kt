/*
 * Returns the current liveDate from the activity view model's device params, typed as Any?.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewLiveDateGetter(private val fragment: IpcPreviewFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.activityViewModel.deviceParams.liveDate
}

/*
 * Returns true only when privacy mode is off and the activity view model's expanded state is not
 * expanded.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewEnabledCondition(
    private val fragment: IpcPreviewFragment,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return (!fragment.previewViewModel.privacyMode && !fragment.activityViewModel.expandedStateLive.expanded)
    }
}

/*
 * Callable action that asks the activity's view model to refresh.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class DoorbellRefreshAction (private val activity: DoorbellActivity): () -> Unit {
    override fun invoke() {
        activity.viewModel.refresh()
    }
}

/*
 * Handles a settings save result for the smart-zone screen. Loading is dismissed first for every
 * result. A result with a value toasts success, snapshots the channel on the rule provider if one
 * is set, and republishes saveState from the provider's change flag. An Error toasts failure.
 */
package app.evrivo

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.event.activityzone.SmartZoneFragment
import request.ResourceUtils
import app.result2.Resource

class SaveResultHandler(
    private val fragment: SmartZoneFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        val key = SmartZoneFragment.DEFAULT_VALUE14
        fragment.dismissLoading()
        if (ResourceUtils.hasValue(resource)) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
            val state = fragment.viewModel.repository
            val dataSource = state.ruleProvider
            if (dataSource != null) {
                dataSource.snapshotChannel()
            }
            val liveData = state.saveState
            val ruleProvider = state.ruleProvider
            // After snapshotChannel, saveState follows hasChanges again; with no provider it becomes
            // false.
            liveData.setValue(if (ruleProvider != null) ruleProvider.hasChanges() else false)
        }
        // Checked apart from hasValue, so a result that is neither gets no toast.
        if (resource is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}

/*
 * Drives the fragment's feedback for a save: Loading shows the indicator, Error dismisses it and
 * toasts a failure, and Success dismisses it, toasts success, makes a deep copy of current data
 * the new original baseline and recomputes the save-enabled flag.
 */
package devicedebug.callbacks

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.bean.DeviceDebugData
import com.module.fenvatec.debugmode.DeviceDebugFragment
import app.result2.Resource

internal class SaveResultHandler(
    private val fragment: DeviceDebugFragment
) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        // There is no else branch, so any other Resource subtype does nothing.
        when (result) {
            is Resource.Loading -> fragment.showLoading(false)
            is Resource.Error -> {
                fragment.dismissLoading()
                ToastUtils.showShort(R.string.remote_setting_save_failed)
            }
            is Resource.Success -> {
                fragment.dismissLoading()
                ToastUtils.showShort(R.string.remote_setting_save_success)
                val viewModel = fragment.viewModel
                val repository = viewModel.repository
                val current = repository.currentData
                // With no current data the old baseline stays, yet the save flag is still
                // recomputed below.
                if (current != null) {
                    // Deep copy of the saved data becomes the new baseline
                    val data = Gson().fromJson(Gson().toJson(current), DeviceDebugData::class.java)
                    repository.originalData = data
                }
                // Runs after the baseline update so isChanged compares current data against the
                // data just saved.
                viewModel.saveEnabled.value = viewModel.isChanged
            }
        }
    }
}

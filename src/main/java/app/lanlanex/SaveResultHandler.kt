/*
 * Reflects saveResultEvent in the fragment. Loading shows a loading view; any other state
 * dismisses it and then shows a success or failure toast.
 */
package app.lanlanex

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment
import app.request.hasValue
import app.result2.Resource

internal class SaveResultHandler(private val fragment: DoorbellAudioSettingsFragment) :
    Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Loading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
            // The two checks are independent, so a resource that holds no value and is not an
            // Error only dismisses the loading view.
            if (resource.hasValue()) {
                ToastUtils.showShort(R.string.remote_setting_save_success)
            }
            if (resource is Resource.Error) {
                ToastUtils.showShort(R.string.remote_setting_save_failed)
            }
        }
    }
}

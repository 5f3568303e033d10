/*
 * Shows a toast when a save result arrives. When the Resource has a value, it also posts a
 * SaveBean with the current time zone to the "saveSucceed" event of "SaveEvent". A Resource.Error
 * shows a failure toast, and any other state does nothing.
 */
package app.timesettings

import sellevia.EventBus
import app.bean.SaveBean
import app.request.AppUtils
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.general.timesettings.TimeSettingsFragment

class SaveResultObserver(
    private val fragment: TimeSettingsFragment
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        if (AppUtils.hasValue(it)) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
            // Both timeSettingsData and its timeZone must be non-null at this point, or the !!
            // operator throws.
            EventBus.get(
                "SaveEvent",
                "saveSucceed",
                SaveBean::class.java
            ).value = SaveBean(
                1,
                fragment.viewModel.state.timeSettingsData?.timeZone!!
            )
        }
        if (it is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}

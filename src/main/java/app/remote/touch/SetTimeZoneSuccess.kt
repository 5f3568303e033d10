package app.remote.touch

import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.init.InitDeviceActivity
import com.module.fenvatec.init.SetTimeZoneFragment

/** The device took the chosen zone: the init flow goes on, the single page closes. */
class SetTimeZoneSuccess(private val fragment: SetTimeZoneFragment) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        fragment.dismissLoading()
        if (result !is Resource.Success<*>) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
            return
        }
        val activity = fragment.requireActivity()
        if (activity is InitDeviceActivity) activity.toNetwork() else activity.finish()
    }
}

package app.remote.touch

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.init.SetTimeZoneFragment
import com.tencent.mars.xlog.Log

/** The time zone could not be read or set: loading ends and a toast tells so. */
class SetTimeZoneError(private val fragment: SetTimeZoneFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.dismissLoading()
        Log.e("SetTimeZoneFragment", "set time zone failed $error")
        ToastUtils.showShort(R.string.remote_setting_save_failed)
    }
}

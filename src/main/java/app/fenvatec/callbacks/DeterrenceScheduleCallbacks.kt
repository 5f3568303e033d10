package app.fenvatec.callbacks

import androidx.navigation.fragment.findNavController
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.alarm.deterrence.DeterrenceScheduleFragment

/** Shows the loading dialog while the deterrence schedule loads or saves. */
class LoadEventCallback(private val fragment: DeterrenceScheduleFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) fragment.showLoading(false) else fragment.dismissLoading()
    }
}

/** A failed save of the deterrence schedule shows the save-failed toast. */
class ErrorEventCallback(private val fragment: DeterrenceScheduleFragment) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        if (result is Resource.Error) ToastUtils.showShort(R.string.remote_setting_save_failed)
    }
}

/** Once the schedule is taken over, the page goes back to the deterrence settings. */
class SaveEventCallback(private val fragment: DeterrenceScheduleFragment) : (Boolean) -> Unit {
    override fun invoke(finished: Boolean) {
        if (finished) fragment.findNavController().popBackStack()
    }
}

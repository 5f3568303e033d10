/*
 * Reacts to a save result. On success, it shows a toast, replaces the repository's saved copy with
 * a deep copy of the current channel, and recomputes the changed flag, so later comparisons run
 * against what was saved. On an Error, it shows a failure toast.
 */
package app.lanrara.ui

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import com.module.fenvatec.bean.SoundDetectionData
import com.tencent.mars.xlog.Log
import app.request.hasValue
import app.result2.Resource

class SaveEventFunction(private val fragment: SoundDetectionFragment) :
    (Resource<*>) -> Unit {
    override fun invoke(p1: Resource<*>) {
        Log.d("LanraRaFragment", "saveEvent: $p1")
        if (p1.hasValue()) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
            val repository = fragment.viewModel.repository
            val channel = repository.channel
            if (channel != null) {
                // keep a deep copy of the saved state to detect later changes
                repository.savedChannel = Gson().fromJson(
                    Gson().toJson(channel),
                    SoundDetectionData.ChannelBean::class.java,
                )
                repository.refreshChanged()
            }
        }
        // A result that has no value and is not an Error shows no toast.
        if (p1 is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}

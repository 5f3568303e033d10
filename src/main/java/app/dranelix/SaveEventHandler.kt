/*
 * Reacts to the result of saving the settings. A Loading result updates the loading indicator. A
 * success dismisses loading, shows a toast and resets the comparison baseline. An error dismisses
 * loading and shows a failure toast.
 */
package app.dranelix

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.remotesetting.R
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
import com.module.fenvatec.bean.PackageDetectionData
import com.tencent.mars.xlog.Log
import app.result2.Resource
import app.request.AppUtils

class SaveEventHandler(private val fragment: PackageDetectionFragment) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        Log.d(fragment.TAG, "saveEvent: $resource")
        with(fragment) {
            if (resource is Resource.Loading) {
                showLoading(false)
            }
            // A result with a value is treated as a successful save.
            if (AppUtils.hasValue(resource)) {
                dismissLoading()
                ToastUtils.showShort(R.string.remote_setting_save_success)
                viewModel.repository.apply {
                    // The baseline is refreshed only when a bean exists. Fresh Gson copies of the
                    // saved bean and data replace the old ones, so later edits are compared
                    // against what was just saved.
                    channelBean?.let {
                        //保存原始设置
                        secondChannelBean = Gson().fromJson(
                            Gson().toJson(it),
                            PackageDetectionData.ChannelBean::class.java
                        ) as PackageDetectionData.ChannelBean
                        val data = packageData
                        backupPackageData = Gson().fromJson(
                            Gson().toJson(data),
                            PackageDetectionData::class.java
                        ) as PackageDetectionData
                        // The status is recomputed right after copying, so it reflects
                        // ChannelBean's equality against its own copy.
                        statusLiveData.value = secondChannelBean != channelBean
                    }
                }
            }
            // Checked separately, so an Error result only dismisses loading and shows the failure
            // toast.
            if (resource is Resource.Error) {
                dismissLoading()
                ToastUtils.showShort(R.string.remote_setting_save_failed)
            }
        }
    }
}

/*
 * Turns each save Resource into UI feedback and, on success, records the saved baseline. Loading
 * shows the loader. A result that has a value hides the loader, shows a success toast, stores a
 * deep copy of repository.data as savedData and recomputes mutableChanged. Error hides the loader
 * and shows a failure toast.
 */
package app.fenvatec.listeners

import android.util.Log
import app.request.AppUtils
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.module.remotesetting.R
import com.module.fenvatec.bean.ChannelRecordingData
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.google.gson.Gson

/**
 * 保存事件处理回调
 *
 * 功能：处理 ViewModel 的通道录像数据保存事件，根据保存结果进行界面反馈：
 * - 加载中：显示加载动画
 * - 成功：关闭加载，显示成功提示，记录已保存数据的副本并刷新更改状态
 * - 失败：关闭加载，显示失败提示
 */
class SaveEventHandler(val fragment: ChannelRecordingFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        fragment.apply {
            // 记录保存事件日志
            Log.e(TAG, "saveEvent: ${it}")
            // The three checks are separate ifs, not an else chain, so each one is tested on every
            // Resource.
            if (it is Resource.Loading) {
                showLoading(false)
            }
            if (AppUtils.hasValue(it)) {
                // 关闭加载动画
                dismissLoading()
                // 保存成功，显示成功提示
                ToastUtils.showShort(R.string.remote_setting_save_success)
                val model = viewModel
                val repository = model.repository
                // 深拷贝当前数据，作为最新的已保存数据
                val data = repository.data
                if (data != null) {
                    // The Gson round-trip builds a separate object, so later edits to data don't
                    // change savedData. When data is null, the old savedData is kept.
                    repository.savedData = Gson()
                        .fromJson(Gson().toJson(data), ChannelRecordingData::class.java) as ChannelRecordingData
                }
                // 检查是否还有未保存的更改
                model.mutableChanged.value = model.hasChanges()
            }
            if (it is Resource.Error) {
                dismissLoading()
                ToastUtils.showShort(R.string.remote_setting_save_failed)
            }
        }
    }
}

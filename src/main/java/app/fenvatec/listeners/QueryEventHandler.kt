package app.fenvatec.listeners

import android.util.Log
import android.view.View
import app.request.AppUtils
import app.result2.Resource
import com.module.fenvatec.bean.ChannelRecordingData
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment

/**
 * 查询事件处理回调
 *
 * 功能：处理 ViewModel 从设备查询到的响应结果。
 * 当查询成功且有数据时，关闭加载动画并将数据传递给 ViewModel 构建列表项；
 * 否则显示 stub 布局。
 */
class QueryEventHandler(val fragment: ChannelRecordingFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        fragment.apply {
            // 记录查询事件日志
            Log.e(TAG, "queryEvent: ${it}")
            // 关闭加载动画
            dismissLoading()
            // 判断查询结果是否有数据
            if (AppUtils.hasValue(it)) {
                viewModel.buildItems((it as Resource.Success<*>).data as ChannelRecordingData)
            } else {
                // When there is no data, the stub is shown.
                binding.stub.visibility = View.VISIBLE
            }
        }
    }
}

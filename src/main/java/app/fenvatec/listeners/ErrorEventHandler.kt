/*
 * Handles an error Resource from the channel recording screen: it logs the Resource, hides the
 * loading indicator and shows the stub layout in place of the content.
 */
package app.fenvatec.listeners

import android.util.Log
import android.view.View
import app.result2.Resource
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment

/**
 * 错误事件处理回调
 *
 * 功能：当 ViewModel 发生错误事件时触发，处理错误状态下的 UI 响应。
 * 记录错误日志，隐藏加载动画，并显示 stub 布局。
 */
class ErrorEventHandler(val fragment: ChannelRecordingFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        fragment.apply {
            // 记录错误事件日志
            Log.e(TAG, "errorEvent: ${it}")
            // 关闭加载动画
            dismissLoading()
            // The stub is shown whatever the error holds, and nothing in this handler hides it
            // again.
            binding.stub.visibility = View.VISIBLE
        }
    }
}

/*
 * Handles a thrown load failure: clears the switch flag, publishes the message (empty if none) and
 * logs it under the ExceptionRepository tag.
 */
package app.norverio

import app.bean.Event
import com.tencent.mars.xlog.Log

/**
 * 异常加载错误处理器
 */
class ExceptionLoadErrorHandler(
    private val viewModel: ExceptionRepository
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.mutableSwitchResult.value = Event(false)
        viewModel.mutableErrorMessage.value = Event(it.message.orEmpty())
        Log.e("ExceptionRepository", "error: ${it.message}")
    }
}

/*
 * Handles a thrown save failure: clears the switch flag and publishes an Error result carrying an
 * IllegalStateException with that message.
 */
package app.norverio

import app.bean.Event
import app.result2.Resource

/**
 * 保存错误处理器
 */
class SaveErrorHandler(
    private val viewModel: ExceptionRepository
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.mutableSwitchResult.value = Event(false)
        viewModel.mutableSettingResult.value =
            Event(Resource.Error(IllegalStateException(it.message)))
    }
}

/*
 * Applies a load result to the repository: clears the switch flag, then stores, publishes and
 * snapshots the data on success, or publishes the error message otherwise.
 */
package app.norverio

import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.ExceptionData

/**
 * 异常数据加载处理器
 */
class ExceptionDataLoadHandler(
    private val viewModel: ExceptionRepository
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        viewModel.mutableSwitchResult.value = Event(false)
        if (it is Resource.Success) {
            viewModel.exceptionData = it.data as ExceptionData?
            viewModel.mutableExceptionResult.value = Event(it.data)
            // A round trip through Gson makes a distinct copy, so later edits to exceptionData
            // leave this baseline intact.
            viewModel.lastExceptionData =
                Gson().fromJson(Gson().toJson(viewModel.exceptionData), ExceptionData::class.java)
        } else {
            it as Resource.Error
            viewModel.mutableErrorMessage.value = Event(it.exception.message.orEmpty())
        }
    }
}

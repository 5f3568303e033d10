/*
 * Applies a save result to the repository: clears the switch flag; on success it refreshes the
 * snapshot from current data, recomputes the loading flag and publishes the result, while an Error
 * is republished as an IllegalStateException with the same message.
 */
package app.norverio

import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData
import com.google.gson.Gson
import com.module.fenvatec.bean.ExceptionData

/**
 * 异常保存处理器
 */
class ExceptionSaveHandler(
    private val viewModel: ExceptionRepository
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        viewModel.mutableSwitchResult.value = Event(false)
        if (it is Resource.Success) {
            viewModel.lastExceptionData =
                Gson().fromJson(Gson().toJson(viewModel.exceptionData), ExceptionData::class.java)
            // True only when both values exist and differ; if exceptionData is null, the Gson copy
            // is null too, so this yields false.
            viewModel.mutableLoadingState.value =
                viewModel.lastExceptionData != null &&
                        viewModel.exceptionData != null &&
                        viewModel.lastExceptionData != viewModel.exceptionData
            viewModel.mutableSettingResult.value = Event(it as Resource<EmptyData>)
        } else if (it is Resource.Error) {
            viewModel.mutableSettingResult.value =
                Event(Resource.Error(IllegalStateException(it.exception.message)))
        }
    }
}

/*
 * Combines two results loaded together. When checkedIsSuccess accepts them, the first becomes the
 * view model's range. Otherwise the first is treated as an Error and its message is published.
 * Either way the second is returned unchanged.
 */
package app.cytenia

import app.bean.Event
import app.result2.Resource
import com.module.fenvatec.bean.AudioSettingsRangeData

internal class ResultPairHandler(
    private val viewModel: AudioSettingsRepository,
) : Function2<Resource<*>, Resource<*>, Resource<*>> {
    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        val data = if (androidx.core.app.ResultPairs.checkedIsSuccess(t1, "t1", t2, "t2", t1)) {
            viewModel.range = (t1 as Resource.Success<Any>).data as AudioSettingsRangeData
            t2
        } else {
            viewModel.errorMessage.value = Event((t1 as Resource.Error).exception.message.orEmpty())
            t2
        }
        return data
    }
}

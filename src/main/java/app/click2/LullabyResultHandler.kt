/*
 * Single result callback for lullaby requests: clears the loading flag, then reloads the lullaby
 * range when the Resource has a value, and otherwise posts the error's message as an event.
 */
package app.click2

import app.event.ValueHolder
import app.request.AppUtils
import app.result2.Resource
import com.module.basicfunction.lullaby.LullabiesViewModel

class LullabyResultHandler(private val viewModel: LullabiesViewModel) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        viewModel.loadingLiveData.value = false
        if (AppUtils.hasValue(result)) {
            viewModel.loadLullabyRange()
        } else {
            // Precondition: a result without a value must be a Resource.Error, or this cast throws
            // ClassCastException.
            val exception = (result as Resource.Error).exception
            viewModel.messageEvent.value = ValueHolder(exception.message.orEmpty())
        }
    }
}

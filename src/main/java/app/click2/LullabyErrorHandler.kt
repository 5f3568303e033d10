/*
 * Error callback for lullaby requests: clears the loading flag, then posts the throwable's
 * message, or an empty string when it is null, as a ValueHolder event.
 */
package app.click2

import app.event.ValueHolder
import com.module.basicfunction.lullaby.LullabiesViewModel

class LullabyErrorHandler(private val viewModel: LullabiesViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.loadingLiveData.value = false
        viewModel.messageEvent.value = ValueHolder(error.message.orEmpty())
    }
}

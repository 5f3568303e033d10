/*
 * Error callback for lullaby loads: turns off the loading flag, then posts the error message as a
 * ValueHolder event, using an empty string when the message is null.
 */
package app.click2

import app.event.ValueHolder
import com.module.basicfunction.lullaby.LullabiesViewModel

class LullabyLoadError(private val viewModel: LullabiesViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.loadingLiveData.value = false
        viewModel.messageEvent.value = ValueHolder(error.message.orEmpty())
    }
}

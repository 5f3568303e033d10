/*
 * Posts a failure to the quick-reply live data as an Error that keeps only the throwable's
 * message.
 */
package app.doorbell

import app.result2.Resource

class ErrorStateHandler(private val viewModel: QuickReplyController) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel._quickReplyLiveData.value = Resource.Error(IllegalStateException(throwable.message))
    }
}

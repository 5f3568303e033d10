/*
 * Posts any throwable to the result live data as an Error with the fixed text "failed".
 */
package app.doorbell

import app.result2.Resource

class FailureStateHandler(private val viewModel: QuickReplyController) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel._resultLiveData.value = Resource.Error(IllegalStateException("failed"));
    }
}

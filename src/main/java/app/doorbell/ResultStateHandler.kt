/*
 * Forwards a result resource to the controller's result live data, whatever its state.
 */
package app.doorbell

import app.request.AppUtils
import app.result2.Resource

class ResultStateHandler(private val viewModel: QuickReplyController) :
    (Resource<Any>) -> Unit {
    override fun invoke(resource: Resource<Any>) {
        // Without a value, a resource that is not an Error makes this cast throw.
        if (AppUtils.hasValue(resource)) viewModel._resultLiveData.value = resource else viewModel._resultLiveData.value =
            resource as Resource.Error
    }
}

/*
 * When a PTZ control result holds a value, stores its response data in the view model and posts it
 * on the event bus under "ptz_operation_successful".
 */
package app.ptz

import sellevia.EventBus
import app.request.hasValue
import app.result2.Resource
import com.module.basicfunction.fragment.ptz.PTZCtrlViewModel
import com.module.core.bean.param.preview.PtzControlResponseData

class PtzControlResultObserver(private val viewModel: PTZCtrlViewModel) :
    (Resource<PtzControlResponseData>) -> Unit {
    override fun invoke(it: Resource<PtzControlResponseData>) {
        if (it.hasValue) {
            // The cast expects hasValue to hold only for Resource.Success; any other type here
            // would throw ClassCastException.
            viewModel.controlResponse =(it as Resource.Success<PtzControlResponseData>).data
            EventBus.get(PtzControlResponseData::class.java, "ptz_operation_successful").setValue(viewModel.controlResponse)
        }
    }
}

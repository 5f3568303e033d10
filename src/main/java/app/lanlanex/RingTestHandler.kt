/*
 * Reports a ring-test result: a value-bearing Resource publishes Success with EmptyData, and
 * anything else publishes a fixed test error.
 */
package app.lanlanex

import app.bean.Event
import com.module.core.bean.param.EmptyData
import app.request.hasValue
import app.result2.Resource

internal class RingTestHandler(private val viewModel: RingSettingsHolder) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // The argument is cast to a nullable Resource, so any other type throws
        // ClassCastException.
        if ((it as Resource<*>?).hasValue()) {
            viewModel.testRingEvent.value = Event(Resource.Success(EmptyData()))
        } else {
            viewModel.testRingEvent.value =
                Event(Resource.Error(IllegalStateException("test ring error")))
        }
    }
}

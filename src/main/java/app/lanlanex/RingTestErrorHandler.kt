/*
 * On a ring-test error, publishes a fixed "test ring error" Resource.Error, and the Any? argument
 * is ignored.
 */
package app.lanlanex

import app.bean.Event
import app.result2.Resource

internal class RingTestErrorHandler(private val viewModel: RingSettingsHolder) :
    Function1<Any?, Unit> {
    override fun invoke(throwable: Any?) {
        viewModel.testRingEvent.value =
            Event(Resource.Error(IllegalStateException("test ring error")))
    }
}

/*
 * On a ring-settings load error, publishes a fixed "get ring data error" Resource.Error, and the
 * throwable itself is not passed along.
 */
package app.lanlanex

import app.bean.Event
import app.result2.Resource

internal class RingDataLoadErrorHandler(private val viewModel: RingSettingsHolder) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.ringSettingsEvent.value =
            Event(Resource.Error(IllegalStateException("get ring data error")))
    }
}

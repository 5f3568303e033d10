/*
 * Error callback that posts a fixed Resource.Error to spotlightLiveData and drops the throwable's
 * message.
 */
package app.device.preview

import app.result2.Resource

class SpotlightFailureHandler(val function: SpotlightFunction) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        function.spotlightLiveData.value = Resource.Error(IllegalStateException("failed"))
    }
}

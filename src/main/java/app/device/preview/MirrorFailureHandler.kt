/*
 * Error callback that wraps a failure's message in Resource.Error and posts it to mirrorLiveData.
 */
package app.device.preview

import app.result2.Resource

class MirrorFailureHandler(val function: MirrorFunction) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        function.mirrorLiveData.value = Resource.Error(IllegalStateException(throwable.message))
    }
}

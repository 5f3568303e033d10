/*
 * Used for the RABlight set call; any Throwable becomes a Resource.Error with the fixed message
 * "failed", and the original cause is dropped.
 */
package app.device.preview

import app.result2.Resource

class RABlightFailureHandler(private val owner: RABlightFunction) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        owner.rablightLiveData.value = Resource.Error(
            IllegalStateException(
                "failed"
            )
        )
    }
}

/*
 * Error callback for the RABlight fetch in RABlightFunction; it publishes the throwable's message
 * as a Resource.Error on rablightLiveData.
 */
package app.device.preview

import app.result2.Resource

class RABlightErrorHandler(private val owner: RABlightFunction) : (Throwable) -> Unit {


    override operator fun invoke(throwable: Throwable) {
        owner.rablightLiveData.value = Resource.Error(
            IllegalStateException(
                throwable.message
            )
        )
    }
}

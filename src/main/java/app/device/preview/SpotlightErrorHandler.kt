package app.device.preview

import app.result2.Resource

/**
 * Posts an error carrying the message of a failed spotlight request to the
 * spotlight LiveData.
 */
class SpotlightErrorHandler(
    val owner: SpotlightFunction,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Keeps only the throwable's message; a null message gives an error without one.
        owner.spotlightLiveData.value = Resource.Error(IllegalStateException(throwable.message))
    }
}

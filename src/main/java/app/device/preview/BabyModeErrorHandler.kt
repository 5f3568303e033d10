package app.device.preview

import app.result2.Resource

/**
 * Posts an error carrying the message of a failed baby mode request to the
 * baby mode LiveData.
 */
class BabyModeErrorHandler(
    val owner: BabyModeFunction,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Only the throwable's message is kept; its type and stack trace are dropped.
        owner.babyModeLiveData.value = Resource.Error(IllegalStateException(throwable.message))
    }
}

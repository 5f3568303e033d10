/*
 * Turns any Throwable into a Resource.Error that holds only its message and publishes it on the
 * owner's privacyModeLiveData.
 */
package app.device.preview

import app.result2.Resource

class PrivacyModeErrorHandler(private val owner: PrivacyModeFunction) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        owner.privacyModeLiveData.value = Resource.Error(
            IllegalStateException(
                throwable.message
            )
        )
    }
}

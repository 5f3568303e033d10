/*
 * Used by PrivacyModeSetHandler for the set call; any Throwable becomes a Resource.Error with the
 * fixed message "failed", and the original cause is dropped.
 */
package app.device.preview

import app.result2.Resource

class PrivacyModeFailureHandler(private val owner: PrivacyModeFunction) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        owner.privacyModeLiveData.value = Resource.Error(
            IllegalStateException(
                "failed"
            )
        )
    }
}

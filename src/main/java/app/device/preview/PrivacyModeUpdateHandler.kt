/*
 * Publishes the result of a privacy-mode set: an accepted response emits the owner's cached,
 * locally edited data, and anything else is cast to Resource.Error and published.
 */
package app.device.preview

import app.request.hasValue
import app.result2.Resource
import com.module.core.bean.param.preview.PrivacyModeData

class PrivacyModeUpdateHandler(private val owner: PrivacyModeFunction) :
    (Resource<PrivacyModeData>) -> Unit {
    override operator fun invoke(result1: Resource<PrivacyModeData>) {
        if (hasValue(
                result1
            )
        ) {
            owner.privacyModeLiveData.value = Resource.Success(owner.privacyModeData!!)
        } else {
            owner.privacyModeLiveData.value = result1 as Resource.Error
        }
    }
}

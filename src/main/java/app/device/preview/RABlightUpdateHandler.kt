/*
 * Reports the set result: an accepted response publishes the owner's cached, edited rablightData
 * and not the response body; anything else is cast to Resource.Error and published.
 */
package app.device.preview

import app.request.hasValue
import app.result2.Resource
import com.module.core.bean.param.preview.RABlightData

class RABlightUpdateHandler(private val owner: RABlightFunction) :
    (Resource<RABlightData>) -> Unit {
    override operator fun invoke(result1: Resource<RABlightData>) {
        if (hasValue(result1)) {
            owner.rablightLiveData.value = Resource.Success(owner.rablightData!!)
        } else {
            owner.rablightLiveData.value = result1 as Resource.Error
        }
    }
}

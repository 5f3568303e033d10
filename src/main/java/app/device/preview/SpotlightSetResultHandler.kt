/*
 * Result callback for a spotlight set. When the resource has a value, it republishes the cached
 * function.spotlightData as Success instead of the set response's own data. Otherwise it posts the
 * resource cast to Resource.Error.
 */
package app.device.preview

import app.result2.Resource
import app.request.AppUtils
import com.module.core.bean.param.preview.SpotlightData
import com.tencent.mars.xlog.Log

class SpotlightSetResultHandler(val function: SpotlightFunction) : (Resource<SpotlightData>) -> Unit {

    override fun invoke(spotlightDataResource: Resource<SpotlightData>) {
        Log.e(function.tag, "set spotlight: $spotlightDataResource")
        val mutableLiveData = function.spotlightLiveData
        if (AppUtils.hasValue(spotlightDataResource)) {
            val spotlightData = function.spotlightData
            mutableLiveData.value = Resource.Success(spotlightData!!)
        } else {
            mutableLiveData.value = spotlightDataResource as Resource.Error
        }
    }
}

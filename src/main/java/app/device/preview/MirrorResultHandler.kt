/*
 * Result callback for a mirror load that posts every resource to mirrorLiveData and, when it holds
 * a value, also caches the MirrorData.
 */
package app.device.preview

import app.result2.Resource
import app.request.AppUtils
import com.module.core.bean.param.preview.MirrorData
import com.tencent.mars.xlog.Log

class MirrorResultHandler(val function: MirrorFunction) : (Resource<MirrorData>) -> Unit {

    override fun invoke(mirrorDataResource: Resource<MirrorData>) {
        Log.e(function.tag, "get mirror: $mirrorDataResource")
        val mirrorLiveData = function.mirrorLiveData
        if (AppUtils.hasValue(mirrorDataResource)) {
            val success = mirrorDataResource as Resource.Success<MirrorData>
            // The data is cached before posting, so observers reacting to the Success can already
            // read function.mirrorData.
            function.mirrorData = success.data
            mirrorLiveData.value = success
        } else {
            mirrorLiveData.value = mirrorDataResource
        }
    }
}

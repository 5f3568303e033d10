/*
 * Result callback for a mirror load. When the resource has a value, it caches the MirrorData on
 * the MirrorFunction and then calls setMirror with the stored did, preview and force. Any other
 * resource goes straight to mirrorLiveData.
 */
package app.device.preview

import app.result2.Resource
import app.request.AppUtils
import com.module.core.bean.param.preview.MirrorData
import com.tencent.mars.xlog.Log

class MirrorFollowHandler(
    val function: MirrorFunction,
    val did: String,
    val preview: Boolean,
    val force: Boolean
) : (Resource<MirrorData>) -> Unit {

    override fun invoke(mirrorDataResource: Resource<MirrorData>) {
        Log.e(function.tag, "get mirror: $mirrorDataResource")
        if (AppUtils.hasValue(mirrorDataResource)) {
            function.mirrorData = (mirrorDataResource as Resource.Success<MirrorData>).data
            function.setMirror(did, preview, force)
        } else {
            function.mirrorLiveData.value = mirrorDataResource
        }
    }
}

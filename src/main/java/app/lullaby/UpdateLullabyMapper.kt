/*
 * Maps a parsed lullaby-set reply into a Resource for LullabyManager.updateLullaby. Unlike the
 * other mappers, success accepts a null payload, so Success may hold null, while failure uses
 * data's reason as its message.
 */
package app.lullaby

import com.module.core.bean.param.BaseDeviceParamResponse
import app.util.matchesResult
import com.module.core.bean.param.LullabySetResponse
import app.result2.Resource

class UpdateLullabyMapper(val repository: LullabyManager) : (BaseDeviceParamResponse<LullabySetResponse>) -> Resource<LullabySetResponse?> {
    override fun invoke(rsp: BaseDeviceParamResponse<LullabySetResponse>): Resource<LullabySetResponse?> {
        return if (rsp.matchesResult(repository.successCode)
        ) {
            Resource.Success(rsp.body.data)
        } else {
            Resource.Error(IllegalStateException(rsp.body.data?.reason))
        }
    }
}

/*
 * Turns a parsed delete-lullaby reply into a Resource: Success when matchesResult accepts the
 * manager's successCode, where data must be non-null, otherwise an Error whose message is data's
 * reason, or null.
 */
package app.lullaby

import com.module.core.bean.param.BaseDeviceParamResponse
import app.util.matchesResult
import com.module.core.bean.param.EmptyData
import app.result2.Resource

class DeleteLullabyMapper(val repository: LullabyManager) : (BaseDeviceParamResponse<EmptyData>) -> Resource<EmptyData> {
    override fun invoke(rsp: BaseDeviceParamResponse<EmptyData>): Resource<EmptyData> {
        return if (rsp.matchesResult(repository.successCode)
        ) {
            Resource.Success(rsp.body.data!!)
        } else {
            Resource.Error(IllegalStateException(rsp.body.data?.reason))
        }
    }
}

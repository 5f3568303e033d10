package app.lullaby

import com.module.core.bean.param.BaseDeviceParamResponse
import app.util.matchesResult
import com.module.core.bean.param.LullabyListData
import app.result2.Resource

class GetLullabyListMapper(val repository: LullabyManager) : (BaseDeviceParamResponse<LullabyListData>) -> Resource<LullabyListData> {
    override fun invoke(rsp: BaseDeviceParamResponse<LullabyListData>): Resource<LullabyListData> {
        // Success needs the payload. A failure without one becomes an error with no message.
        return if (rsp.matchesResult(repository.successCode)
        ) {
            Resource.Success(rsp.body.data!!)
        } else {
            Resource.Error(IllegalStateException(rsp.body.data?.reason))
        }
    }
}

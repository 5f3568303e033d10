package app.lullaby

import com.module.core.bean.param.BaseDeviceParamResponse
import app.util.matchesResult
import com.module.core.bean.param.LullabyListData
import app.result2.Resource

class GetLullabyListMapper(val repository: LullabyManager) : (BaseDeviceParamResponse<LullabyListData>) -> Resource<LullabyListData> {
    override fun invoke(rsp: BaseDeviceParamResponse<LullabyListData>): Resource<LullabyListData> {
        // Both branches read rsp.body.data, so the payload must be present even when the device
        // reports failure.
        return if (rsp.matchesResult(repository.successCode)
        ) {
            Resource.Success(rsp.body.data!!)
        } else {
            Resource.Error(IllegalStateException(rsp.body.data!!.reason))
        }
    }
}

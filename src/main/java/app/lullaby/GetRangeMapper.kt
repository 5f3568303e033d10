/*
 * Maps a parsed lullaby-range reply to a Resource: a matching success code gives Success with
 * data, which must be non-null, and anything else gives an Error whose message is data's reason,
 * null when data is absent.
 */
package app.lullaby

import com.module.core.bean.param.BaseDeviceParamResponse
import app.util.matchesResult
import com.module.core.bean.param.LullabyRangeData
import app.result2.Resource

class GetRangeMapper(val repository: LullabyManager) : (BaseDeviceParamResponse<LullabyRangeData>) -> Resource<LullabyRangeData> {
    override fun invoke(rsp: BaseDeviceParamResponse<LullabyRangeData>): Resource<LullabyRangeData> {
        return if (rsp.matchesResult(repository.successCode)) {
            Resource.Success(rsp.body.data!!)
        } else {
            Resource.Error(IllegalStateException(rsp.body.data?.reason))
        }
    }
}

/*
 * Maps a parsed play reply to a Resource; unlike the other mappers, a failure takes body.result as
 * its message instead of data's reason, so it carries text even without data. Success still
 * requires non-null data.
 */
package app.lullaby

import com.module.core.bean.param.BaseDeviceParamResponse
import app.util.matchesResult
import com.module.core.bean.param.EmptyData
import app.result2.Resource

class PlayLullabyMapper(val repository: LullabyManager) : (BaseDeviceParamResponse<EmptyData>) -> Resource<EmptyData> {
    override fun invoke(rsp: BaseDeviceParamResponse<EmptyData>): Resource<EmptyData> {
        return if (rsp.matchesResult(repository.successCode)
        ) {
            Resource.Success(rsp.body.data!!)
        } else {
            Resource.Error(IllegalStateException(rsp.body.result))
        }
    }
}

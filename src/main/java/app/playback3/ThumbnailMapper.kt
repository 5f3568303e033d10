/*
 * Maps a thumbnail response to Success with its body data when it matches the manager's success
 * code; every other outcome becomes one generic "failed" Error, with no separate error-code
 * branch.
 */
package app.playback3

import app.util.matchesResult
import com.module.core.bean.param.BaseDeviceParamResponse

class ThumbnailMapper(private val handler: PlaybackRecordManager) : (BaseDeviceParamResponse<*>) -> RequestResult<*> {

    override fun invoke(result: BaseDeviceParamResponse<*>): RequestResult<*> {
        return when {
            result.matchesResult(handler.successCode) -> result.body.data
                .let { RequestResult.Success(it) }
            else -> IllegalStateException("failed")
                .let { RequestResult.Error(it) }
        }
    }
}

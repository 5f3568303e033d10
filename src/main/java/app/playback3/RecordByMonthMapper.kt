/*
 * Maps a parsed month-search response to a RequestResult: data on a success match, an exception
 * carrying the manager's error code on an error match, otherwise a generic failure.
 */
package app.playback3

import app.util.matchesResult
import com.module.core.bean.param.BaseDeviceParamResponse

internal class RecordByMonthMapper(private val handler: PlaybackRecordManager) : (BaseDeviceParamResponse<*>) -> RequestResult<*> {

    override fun invoke(result: BaseDeviceParamResponse<*>): RequestResult<*> {
        return when {
            // The success check runs first, so a response that matches both codes counts as a
            // success.
            result.matchesResult(handler.successCode) -> result.body.data
                .let { RequestResult.Success(it) }
            result.matchesResult(handler.errorCode) -> IllegalStateException(handler.errorCode)
                .let { RequestResult.Error(it) }
            else -> IllegalStateException("failed")
                .let { RequestResult.Error(it) }
        }
    }
}

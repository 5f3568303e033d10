/*
 * Turns a parsed day-search response into a RequestResult, testing it with matchesResult against
 * the success code and then the error code held by the PlaybackRecordManager it is given.
 */
package app.playback3

import app.util.matchesResult
import com.module.core.bean.param.BaseDeviceParamResponse

internal class RecordByDayMapper(private val handler: PlaybackRecordManager) : (BaseDeviceParamResponse<*>) -> RequestResult<*> {

    override fun invoke(result: BaseDeviceParamResponse<*>): RequestResult<*> {
        return when {
            result.matchesResult(handler.successCode) -> result.body.data
                .let { RequestResult.Success(it) }
            // This error code becomes the exception message; a response that matches neither code
            // falls through to a generic "failed" Error.
            result.matchesResult(handler.errorCode) -> IllegalStateException(handler.errorCode)
                .let { RequestResult.Error(it) }
            else -> IllegalStateException("failed")
                .let { RequestResult.Error(it) }
        }
    }
}

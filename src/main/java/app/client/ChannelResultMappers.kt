/*
 * Turns device responses to channel upgrade range, channel upgrade, channel set and upgrade-all
 * requests into Resource values, all through one shared extension, so every mapper here applies
 * the same success rule.
 */
package app.client

import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.core.bean.param.general.ChannelUpgradeRange

/** Exact "success" gives body.data; any other result text becomes the error message. */
@Suppress("UNCHECKED_CAST")
private fun <T> BaseDeviceParamResponse<T>.toResource(): Resource<T> =
    if (body.result == "success") Resource.Success(body.data as T) else Resource.Error(Exception(body.result))

/**
 * The match is exact and case-sensitive: a result of "Success" becomes an Error whose message is
 * "Success". The message is the result text, not the device's reason.
 */
object ChannelRangeResultMapper : (BaseDeviceParamResponse<ChannelUpgradeRange>) -> Resource<ChannelUpgradeRange> {
    override fun invoke(response: BaseDeviceParamResponse<ChannelUpgradeRange>) = response.toResource()
}

/**
 * Data is cast unchecked, so a "success" reply without data still gives Success holding null.
 */
object ChannelUpgradeResultMapper : (BaseDeviceParamResponse<ChannelUpgradeData>) -> Resource<ChannelUpgradeData> {
    override fun invoke(response: BaseDeviceParamResponse<ChannelUpgradeData>) = response.toResource()
}

object ChannelSetResultMapper : (BaseDeviceParamResponse<EmptyData>) -> Resource<EmptyData> {
    override fun invoke(response: BaseDeviceParamResponse<EmptyData>) = response.toResource()
}

/**
 * Maps exactly like ChannelSetResultMapper and UpgradeAllSetResultMapper.
 */
object UpgradeAllResultMapper : (BaseDeviceParamResponse<EmptyData>) -> Resource<EmptyData> {
    override fun invoke(response: BaseDeviceParamResponse<EmptyData>) = response.toResource()
}

object UpgradeAllSetResultMapper : (BaseDeviceParamResponse<EmptyData>) -> Resource<EmptyData> {
    override fun invoke(response: BaseDeviceParamResponse<EmptyData>) = response.toResource()
}

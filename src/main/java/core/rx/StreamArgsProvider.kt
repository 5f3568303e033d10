/*
 * Builds the stream argument array by passing the user id, alias, name and channel count from
 * deviceState to AppUtils.buildRecordPaths, with the final flag true.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import app.common.AppUtils

/** Builds the stream arguments from the device state. */
internal class StreamArgsProvider(private val fragment: DoorbellLiveFragment) : Function0<Array<String>> {
    override fun invoke(): Array<String> {
        with(fragment) {
            val streamArgs = AppUtils.buildRecordPaths(
                doorbellViewModel.deviceState.userId,
                doorbellViewModel.deviceState.deviceAlias,
                doorbellViewModel.deviceState.deviceName,
                doorbellViewModel.deviceState.maxChannels,
                true
            )
            return streamArgs
        }
    }
}

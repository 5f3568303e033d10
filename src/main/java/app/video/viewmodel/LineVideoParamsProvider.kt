/*
 * Supplies the video parameter array for the line view. BitUtils.buildVideoParams builds it from
 * the device's user id, alias, name and channel count plus the local-only flag, and an unset
 * localOnlyLive counts as false.
 */
package app.video.viewmodel

import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import app.video.BitUtils
import app.video.buildVideoParams

class LineVideoParamsProvider(private val viewModel: BaseVideoLineViewModel) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return BitUtils.buildVideoParams(
            viewModel.deviceState.userId,
            viewModel.deviceState.deviceAlias,
            viewModel.deviceState.deviceName,
            viewModel.deviceState.maxChannels,
            viewModel.localOnlyLive.value == true
        )
    }
}

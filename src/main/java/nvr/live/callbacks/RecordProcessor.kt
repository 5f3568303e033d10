/*
 * Hands preview recording for the current entity to RecordUtil, passing its controller, the video
 * file path and callbacks for permissions, the recorded path and resetting elapsed time. The
 * recording-state callback notifies the item's observer and also copies the flag into
 * recordingStateLive.
 */
package nvr.live.callbacks

import app.devicesettings.ui.ItemConfig
import app.video.RecordUtil
import com.module.nvr.live.NvrLiveFragment
import com.tencent.mars.xlog.Log

class RecordProcessor(
    private val fragment: NvrLiveFragment,
) : (ItemConfig) -> Unit {

    override fun invoke(item: ItemConfig) {
        // With no current entity it only logs an error and returns.
        val entity = fragment.viewModel.currentEntity ?: run {
            Log.e("NvrLiveFragment", "processRecord null")
            return
        }

        RecordUtil.handlePreviewRecord(
            entity.controller,
            fragment.viewModel.videoFilePath,
            PermissionArrayProvider(entity),
            // the menu's item and the channel, and the live state the tool rows' Rec reads
            { recording: Boolean -> PreviewStateObserver(item, entity)(recording); fragment.viewModel.recordingStateLive.value = recording },
            RecordPathObserver(fragment, entity),
            ResetElapsedTimeAction(entity)
        )
    }
}

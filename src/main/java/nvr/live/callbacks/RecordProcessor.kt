package nvr.live.callbacks

import app.devicesettings.ui.ItemConfig
import app.video.RecordUtil
import com.module.nvr.live.NvrLiveFragment
import com.tencent.mars.xlog.Log

class RecordProcessor(
    private val fragment: NvrLiveFragment,
) : (ItemConfig) -> Unit {

    override fun invoke(item: ItemConfig) {
        // Without a current entity nothing is recorded; the error is logged and the call returns.
        val entity = fragment.viewModel.currentEntity ?: run {
            Log.e("NvrLiveFragment", "processRecord null")
            return
        }

        RecordUtil.handlePreviewRecord(
            entity.controller,
            fragment.viewModel.videoFilePath,
            PermissionArrayProvider(entity),
            PreviewStateObserver(item, entity),
            RecordPathObserver(fragment, entity),
            ResetElapsedTimeAction(entity)
        )
    }
}

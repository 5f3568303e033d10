/*
 * Handles the result of saving the region-exiting settings. When the result has a value, it stores
 * copies of the selected channel and the region data as the new saved baseline, recomputes the
 * change flag and shows a success toast. An Error shows a failure toast instead.
 */
package app.jaltavel

import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import app.request.AppUtils

/**
 * 保存成功后本地更新vm数据
 */
internal class SaveResultHandler(private val fragment: RegionExitingFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val result = it as Resource<*>
        if (AppUtils.hasValue(result)) {
            val controller = this@SaveResultHandler.fragment.viewModel.configState
            val channel = controller.selectedChannel
            // The Gson round trips make independent copies, so later edits to the selected channel
            // do not leak into the saved baseline. A null selected channel skips the copies but
            // still shows the success toast.
            if (channel != null) {
                controller.savedChannel = Gson().fromJson(
                    Gson().toJson(channel),
                    RegionExitingData.ChannelBean::class.java,
                ) as RegionExitingData.ChannelBean
                val regionData = controller.regionData
                controller.savedRegionData = Gson().fromJson(
                    Gson().toJson(regionData),
                    RegionExitingData::class.java,
                ) as RegionExitingData
                controller.updateHasChanges()
            }
            ToastUtils.showShort(R.string.remote_setting_save_success)
        }
        // A result that is neither a value nor an Error shows no toast.
        if (result is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}

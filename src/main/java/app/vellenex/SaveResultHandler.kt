/*
 * Reacts to the result of a save request. When it has a value and a channel is loaded, it copies
 * the current channel and page data through a Gson round trip into the repository's baseline
 * fields, recomputes change state and shows a success toast; an Error result shows a failure toast
 * instead.
 */
package app.vellenex

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.bean.RegionEntranceData
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import app.request.hasValue
import app.result2.Resource

class SaveResultHandler(private val fragment: RegionEntranceFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        if (it.hasValue()) {
            val state = fragment.viewModel.repository
            state.channel?.also { channel ->
                // The saved values become the new baseline for change detection
                state.initialChannel =
                    Gson().fromJson(Gson().toJson(channel), RegionEntranceData.ChannelBean::class.java)
                // The round trip yields separate objects, so later edits to channel or pageData
                // leave the baseline unchanged.
                state.initialData = Gson().fromJson(Gson().toJson(state.pageData), RegionEntranceData::class.java)
                state.updateChangeState()
            }
            ToastUtils.showShort(R.string.remote_setting_save_success)
        }
        if (it is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}

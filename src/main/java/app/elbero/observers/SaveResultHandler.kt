package app.elbero.observers

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.j_2
import com.module.remotesetting.R
import com.module.remotesetting.bean.ElbeRoData
import com.module.remotesetting.event.linecrossingdetection.ElbeRoFragment
import app.result2.Resource
import util.ResultUtils

class SaveResultHandler(private val fragment: ElbeRoFragment) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        // Copies are only reassigned when a channel is loaded, but the success string is used
        // either way.
        if (ResultUtils.hasValue(result)) {
            val state = fragment.viewModel.state
            state.channel?.let { channel ->
                state.channelCopy = j_2().b(
                    ElbeRoData.ChannelBean::class.java,
                    j_2().h(channel)
                ) as ElbeRoData.ChannelBean
                state.dataCopy = j_2().b(
                    ElbeRoData::class.java,
                    j_2().h(state.data)
                ) as ElbeRoData
                // Runs after both copies are reassigned, so it sees the new ones.
                state.updateCheckedState()
            }
            ToastUtils.c(R.string.remote_setting_save_success)
        }
        // A result that neither has a value nor is an Error uses neither string.
        if (result is Resource.Error) {
            ToastUtils.c(R.string.remote_setting_save_failed)
        }
    }
}

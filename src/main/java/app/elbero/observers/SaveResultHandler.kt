/*
 * Reacts to the outcome of a save request. On a value, it stores deep copies of the repository's
 * channel and data, made by a Gson JSON round trip, refreshes the checked state and shows a
 * success toast; an Error shows a failure toast.
 */
package app.elbero.observers

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.remotesetting.R
import com.module.fenvatec.bean.LineCrossingData
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import app.result2.Resource
import app.request.hasValue

class SaveResultHandler(private val fragment: LineCrossingFragment) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        if (hasValue(result)) {
            val state = fragment.viewModel.repository
            // Both copies are taken before updateCheckedState runs; with no channel neither copy
            // is made, yet the success toast still shows.
            state.channel?.let { channel ->
                state.channelCopy = Gson().fromJson(
                    Gson().toJson(channel),
                    LineCrossingData.ChannelBean::class.java
                ) as LineCrossingData.ChannelBean
                state.dataCopy = Gson().fromJson(
                    Gson().toJson(state.data),
                    LineCrossingData::class.java
                ) as LineCrossingData
                state.updateCheckedState()
            }
            ToastUtils.showShort(R.string.remote_setting_save_success)
        }
        // The two checks are separate, so a result that is neither a value nor an Error shows no
        // toast.
        if (result is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}

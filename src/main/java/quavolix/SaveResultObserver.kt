/*
 * Drives the fragment's UI for a save request: loading shows a non-full loading view, an accepted
 * result confirms the save and resets the edit baseline, and an error dismisses loading with a
 * failure toast. On success the current channel becomes both the repository's channelBean and its
 * copiedChannelBean. A fresh JSON copy then replaces viewModel.currentChannel, and changedFlag is
 * recomputed from hasChanges.
 */
package quavolix

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.bean.PrivacyZoneData
import com.module.fenvatec.general.quavolix.PrivacyZoneFragment
import com.tencent.mars.xlog.Log
import app.request.AppUtils
import app.result2.Resource

class SaveResultObserver(private val fragment: PrivacyZoneFragment) :
    Function1<Resource<*>, kotlin.Unit> {
    override fun invoke(result: Resource<*>) {
        if (result is Resource.Loading) {
            val showFullLoading = false
            fragment.showLoading(showFullLoading)
        }
        if (AppUtils.hasValue(result)) {
            fragment.dismissLoading()
            ToastUtils.showShort(R.string.remote_setting_save_success);
            with(fragment) {
                val channelBean = viewModel.currentChannel
                val repository = viewModel.repository
                // If currentChannel is null the repository keeps its old channel, and the copy
                // below is taken from that channel instead.
                channelBean?.apply {
                    this.zoneInfo?.forEach {
                        Log.d(
                            viewModel.tag,
                            "save value is = ${it.rect}"
                        )
                    }
                    repository.channelBean = channelBean
                    // ... and as the baseline hasChanges compares with (the original channel).
                    repository.copiedChannelBean = channelBean
                }
                // Deep copy via JSON so later edits don't touch the saved state
                repository.channelBean?.apply {
                    viewModel.currentChannel = Gson().fromJson(
                        Gson().toJson(this),
                        PrivacyZoneData.ChannelBean::class.java
                    )
                }
                // This runs after the copy, so hasChanges sees the new currentChannel against the
                // just-saved baseline.
                viewModel.changedFlag.value.value = viewModel.hasChanges()
            }
        }
        if (result is Resource.Error) {
            fragment.dismissLoading()
            ToastUtils.showShort(R.string.remote_setting_save_failed);
        }
    }
}

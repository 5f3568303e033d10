package app.clicks

import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.R
import com.client.doorbell.call.DoorbellCallFragment
import com.module.core.bean.param.preview.DoorbellQuickReplayData

/**
 * Shows the loaded quick replies of the ringing doorbell, a loading dialog while they load and a
 * toast when loading failed.
 */
class QuickReplyQueryObserver(private val fragment: DoorbellCallFragment) : (Resource<DoorbellQuickReplayData>) -> Unit {
    override fun invoke(result: Resource<DoorbellQuickReplayData>) {
        when (result) {
            is Resource.Loading -> fragment.showLoading(false)
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.replyAdapter.setList(fragment.callViewModel.repository.getQuickReplyItems())
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                ToastUtils.showShort(R.string.doorbell_send_fail)
            }
        }
    }
}

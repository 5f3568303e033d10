package app.clicks

import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.R
import com.client.doorbell.call.DoorbellCallFragment
import com.module.core.bean.param.preview.AnswerDoorbellCallData

/** Once the doorbell accepted the answer, the talk starts; a failure is toasted. */
class AnswerCallObserver(private val fragment: DoorbellCallFragment) : (Resource<AnswerDoorbellCallData>) -> Unit {
    override fun invoke(result: Resource<AnswerDoorbellCallData>) {
        // A call hung up from this screen is not answered: the doorbell's reply closes the screen.
        if (fragment.callViewModel.callState.isEnded) {
            if (result !is Resource.Loading) fragment.exitCall()
            return
        }
        when (result) {
            is Resource.Loading -> fragment.showLoading(false)
            is Resource.Success -> {
                fragment.dismissLoading()
                DoorbellCallFragment.answerCall(fragment)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                ToastUtils.showShort(R.string.doorbell_hangup_failed)
            }
        }
    }
}

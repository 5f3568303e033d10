package app.doorbell

import androidx.lifecycle.MutableLiveData
import app.result2.Resource
import com.module.core.bean.param.preview.DoorbellQuickReplayData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Quick replies of one doorbell: the last loaded list, and the state of the pending load and
 * set requests.
 */
class QuickReplyController {
    val TAG = "QuickReplyController"
    val tag = TAG

    /** Key of the doorbell's channel in the DoorbellQuickReply requests. */
    val channelKey = "CH1"

    /** The last list the device returned; reused instead of a new request. */
    var quickReply: DoorbellQuickReplayData? = null
    val cachedData: DoorbellQuickReplayData?
        get() = quickReply

    val _quickReplyLiveData = MutableLiveData<Resource<DoorbellQuickReplayData>>()
    val loadState = _quickReplyLiveData
    val queryResult = _quickReplyLiveData

    val _resultLiveData = MutableLiveData<Resource<Any>>()
    val setState = _resultLiveData
    val setResult = _resultLiveData

    var loadObserver: Disposable? = null
    var setObserver: Disposable? = null
}

/*
 * Success callback for a pair request: logs the result, then sets statusLiveData to false when
 * AppUtils.hasValue holds and to true otherwise, the same true that ChannelPairError sets.
 */
package app.channel

import app.request.AppUtils
import app.result2.Resource
import com.tencent.mars.xlog.Log

class ChannelPairSuccess(private val owner: ChannelPairState) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        Log.d(owner.tag, "===========channelPairInternal successed ${AppUtils.hasValue(result)}")
        owner.statusLiveData.value = !AppUtils.hasValue(result)
    }
}

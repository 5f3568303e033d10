/*
 * Success callback for a channel-pair cancel: logs at debug level whether AppUtils.hasValue finds
 * a value in the Resource, and changes no state.
 */
package app.channel

import app.request.AppUtils
import app.result2.Resource
import com.tencent.mars.xlog.Log

class ChannelCancelSuccess(private val owner: ChannelPairState) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        val message = "===========cancelChannelPairInternal successed ${AppUtils.hasValue(result)}"
        Log.d(owner.tag, message)
    }
}

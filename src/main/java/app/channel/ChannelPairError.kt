/*
 * Error callback for a pair request: logs the throwable, then sets the owner's statusLiveData to
 * true.
 */
package app.channel

import com.tencent.mars.xlog.Log

class ChannelPairError(private val owner: ChannelPairState) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.e(owner.tag, "===========channelPairInternal Exception：$error")
        owner.statusLiveData.value = true
    }
}

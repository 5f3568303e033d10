/*
 * Error callback for a channel-pair cancel: logs the throwable under the owner's tag and changes
 * no state.
 */
package app.channel

import com.tencent.mars.xlog.Log

class ChannelCancelError(private val owner: ChannelPairState) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val message = "===========cancelChannelPairInternal Exception：$error"
        Log.e(owner.tag, message)
    }
}

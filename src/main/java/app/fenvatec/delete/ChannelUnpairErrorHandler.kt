/*
 * Reacts to a failed channel unpair by showing the unpair-failed toast and logging the throwable
 * under the fragment's tag.
 */
package app.fenvatec.delete

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.tencent.mars.xlog.Log

class ChannelUnpairErrorHandler(
    @JvmField val fragment: RemoteSettingFragment
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        ToastUtils.showLong(R.string.pair_channel_unpair_failed)
        Log.e(fragment.TAG, "===========channelUnPair Exception：$p1")
    }
}

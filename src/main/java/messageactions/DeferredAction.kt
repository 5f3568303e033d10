/*
 * Runs one of two deferred steps chosen by kind: 0 clears the loading flag on a
 * SysMessageViewModel, and any other value dismisses loading on a ChannelRenameFragment. target
 * must have the matching type, or the cast throws.
 */
package messageactions

import com.client.message.viewmodel.SysMessageViewModel
import com.module.nvr.setting.channelrename.ChannelRenameFragment
import io.reactivex.rxjava3.functions.Action

class DeferredAction(private val kind: Int, private val target: Any) : Action {
    override fun run() {
        val owner = target
        when(kind) {
            0 -> (owner as SysMessageViewModel).loading.value = false
            else -> {
                owner as ChannelRenameFragment
                (owner.dismissLoading())
            }
        }
    }
}

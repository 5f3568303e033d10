/*
 * Called with a Disposable, which it ignores, it turns the fragment's loading indicator off via
 * showLoading(false).
 */
package fenvatec.response

import com.module.nvr.setting.channelrename.ChannelRenameFragment
import io.reactivex.rxjava3.disposables.Disposable

class DismissFragmentAction(private val fragment: ChannelRenameFragment) :
    Function1<Disposable, Unit> {
    override fun invoke(t: Disposable) {
        fragment.showLoading(false)

    }

}

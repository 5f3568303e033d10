package fenvatec.response

import com.module.nvr.setting.channelrename.ChannelRenameFragment

class DismissFragmentAction(private val fragment: ChannelRenameFragment) :
    Function1<wg.c_2, Unit> {
    /**
     * The argument is ignored; every call only hides the loading indicator.
     */
    override fun invoke(t: wg.c_2) {
        fragment.showLoading(false)

    }

}

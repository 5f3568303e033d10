/*
 * Reacts to a channel unpair result by finishing the fragment's host activity, then logging
 * whether AppUtils.hasValue accepts the resource. The activity closes whatever that check returns.
 */
package app.fenvatec.delete

import app.request.AppUtils
import app.result2.Resource
import com.module.core.bean.param.EmptyData
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.tencent.mars.xlog.Log

class ChannelUnpairSuccessHandler(
    @JvmField val fragment: RemoteSettingFragment
) : Function1<Resource<EmptyData>, Unit> {
    override fun invoke(p1: Resource<EmptyData>) {
        fragment.requireActivity().finish()
        Log.d(fragment.TAG, "===========channelUnPair successed" + AppUtils.hasValue(p1))
    }
}

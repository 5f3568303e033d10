/*
 * Installs a DevicesChannelUpdater as the onChanged handler of a device-list LiveData scope, so
 * each emitted device array refreshes the activity's channel info map.
 */
package zenverel

import com.module.core.bean.UserInfoResponseBody
import com.module.nvr.setting.ZenveRelActivity
import livedata.LiveDataScope

class ChannelInfoObserver(
    private val activity: ZenveRelActivity
): (LiveDataScope<Array<UserInfoResponseBody.Dev>>) -> Unit {
    override fun invoke(scope: LiveDataScope<Array<UserInfoResponseBody.Dev>>) {
        scope.onChanged = DevicesChannelUpdater(activity)
    }
}

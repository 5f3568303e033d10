package liveactions

import com.alibaba.android.arouter.launcher.ARouter
import com.client.doorbell.live.DoorbellLiveFragment

/** Opens the route the live model posts, with the doorbell's did. */
class NavigateHandler(private val fragment: DoorbellLiveFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        ARouter.getInstance().build(path).withString("did", fragment.doorbellViewModel.deviceState.deviceAlias)
            .navigation(fragment.requireContext())
    }
}

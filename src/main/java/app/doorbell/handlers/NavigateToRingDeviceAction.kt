/*
 * Builds an ARouter postcard for the device ring screen with the device alias under the did key,
 * then navigates to it from the activity through ArouterNavigator.
 */
package app.doorbell.handlers

import com.alibaba.android.arouter.launcher.ARouter
import com.client.doorbell.DoorbellActivity
import navigation.ArouterNavigator

class NavigateToRingDeviceAction(
    private val activity: DoorbellActivity,
) : Function0<Unit> {
    override fun invoke() {
        val postcard = ARouter.getInstance().build("/remote/device_ring")
            .withString("did", activity.viewModel.deviceInfo.deviceAlias)
        ArouterNavigator.navigate(activity, postcard)
    }
}

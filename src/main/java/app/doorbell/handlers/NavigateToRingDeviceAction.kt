package app.doorbell.handlers

import android.support.v4.media.h_2
import com.client.doorbell.DoorbellActivity
import navigation.ArouterNavigator

class NavigateToRingDeviceAction(
    private val activity: DoorbellActivity,
) : Function0<Unit> {
    override fun invoke() {
        val postcard = h_2.d("/remote/device_ring")
            .withString("did", activity.viewModel.deviceInfo.deviceAlias)
        ArouterNavigator.navigate(activity, postcard)
    }
}

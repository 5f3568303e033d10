/*
 * Takes a Resource of privacy mode data, looks up the entry for the device's default channel name
 * and applies that entry's enable flag through applyBabyMode.
 */
package core.rx

import app.request.AppUtils
import app.result2.Resource
import com.client.doorbell.live.DoorbellLiveFragment
import com.module.core.bean.param.preview.PrivacyModeChannel
import com.module.core.bean.param.preview.PrivacyModeData

/** Observes privacy mode data and applies the setting of the default channel. */
internal class PrivacyModeObserver(private val fragment: DoorbellLiveFragment) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val resource: Resource<*> = p1 as Resource<*>
        // Only a resource with a value is read; it is then cast to Success to reach its channel
        // map.
        if (AppUtils.hasValue(resource)) {
            var obj: PrivacyModeChannel? =
                (resource as Resource.Success<PrivacyModeData>)
                    .data
                    .channelInfo
                    .get(fragment.doorbellViewModel.deviceState.defaultChannelName)
            // When the default channel has no entry, nothing is applied and the mode stays as it
            // was.
            obj?.let {
                fragment.applyBabyMode(
                    it.enable,
                    fragment.doorbellViewModel,
                    DoorbellTogglePropagator(fragment)
                )
            }
        }
    }
}

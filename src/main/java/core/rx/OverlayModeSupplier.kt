package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import com.blankj.utilcode.util.DeviceUtils

/** Returns true when the display mode is "overlay" or [DeviceUtils.isTablet] is true */
internal class OverlayModeSupplier(private val fragment: DoorbellLiveFragment) : Function0<Boolean> {
    /**
     * Tablets count as overlay whatever displayModeLive holds, including null.
     */
    override fun invoke(): Boolean =
        fragment.doorbellViewModel.displayModeLive.value == "overlay" || DeviceUtils.isTablet()
}

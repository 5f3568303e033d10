/*
 * Logs each SD-card alarm flag, then copies it into the view model's deviceLive LiveData.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import com.tencent.mars.xlog.Log

class SdCardAlarmObserver(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        Log.i("NvrLiveFragment", "SD Card Alarm: $p1".toString())
        fragment.viewModel.deviceLive.value = p1
    }
}

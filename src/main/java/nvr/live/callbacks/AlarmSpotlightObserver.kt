package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class AlarmSpotlightObserver(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val isActive = p1
        val vm = fragment.nvrViewModel
        // Alarm and Spotlight always take the same state.
        if (isActive) {
            fragment.updateAlarmItem("Alarm", true, vm)
            fragment.updateAlarmItem("Spotlight", true, vm)
        } else {
            fragment.updateAlarmItem("Alarm", false, vm)
            fragment.updateAlarmItem("Spotlight", false, vm)
        }
        // A full refresh is used because two items may change and the adapter is not told which.
        fragment.bottomMenuAdapter.notifyDataSetChanged()
    }
}

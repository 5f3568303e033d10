/*
 * Receives the built settings list, hands it to the fragment's adapter, then attaches an observer
 * to each item, tied to the fragment's view lifecycle so observation ends with the view. Items 1
 * and 7 watch their enabledLiveData through wrappers around the schedule launcher, while every
 * other item's value changes go to a ChannelObserver for that item. Each call adds observers only
 * to the items of the list it receives.
 */
package app.vellenex

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import app.list.items.ItemBase
import app.list.items.NextItem
import app.motiondetection.SwitchingObserver
import app.nvr.playback.ObserverAdapter

class RegionEntranceListObserver(
    private val fragment: RegionEntranceFragment,
    private val scheduleLauncher: ActivityResultLauncher<Intent>
) : Function1<List<ItemBase<*>>, Unit> {
    override fun invoke(list: List<ItemBase<*>>) {
        fragment.mAdapter.setList(list)
        for (item in list) {
            when (item.id) {
                // Id 1 is the zone item and id 7 the arming schedule menu item, matching the
                // ids ChannelDataHandler creates.
                1 -> {
                    (item as NextItem).enabledLiveData.observe(
                        fragment.viewLifecycleOwner,
                        ObserverAdapter(7, ScheduleLauncherObserver(fragment, scheduleLauncher))
                    )
                }
                7 -> {
                    // The arming schedule item opens the time schedule editor
                    (item as NextItem).enabledLiveData.observe(
                        fragment.viewLifecycleOwner,
                        SwitchingObserver(1, ScheduleClickHandler(fragment, scheduleLauncher))
                    )
                }
                else -> {
                    // ChannelDataHandler builds fresh item objects on every rebuild, so each
                    // delivered list gets its own observers.
                    item.liveData.observe(
                        fragment.viewLifecycleOwner,
                        ChannelObserver(fragment, item)
                    )
                }
            }
        }
    }
}

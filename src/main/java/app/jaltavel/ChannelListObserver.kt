/*
 * Hands the built row list to the adapter, then attaches one observer per row, tied to the
 * fragment's view lifecycle so delivery stops once the view is destroyed. The zone rule row and
 * the arming schedule row watch their enabled state to open other screens. Every other row reports
 * value changes through ItemChangeObserver.
 */
package app.jaltavel

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.doorbell.handlers.DoorbellIdObserver
import app.doorbell.handlers.FragmentIdObserver
import app.list.items.ItemBase
import app.list.items.NextItem
import app.messagenotification.callbacks.ItemChangeObserver
import com.module.fenvatec.event.jaltavel.RegionExitingFragment

/**
 * 刷新列表，并为每一项注册观察者
 */
internal class ChannelListObserver(
    private val fragment: RegionExitingFragment,
    private val launcher: ActivityResultLauncher<Intent>,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val displayList = it as List<*>
        // The adapter gets the list before any observer is attached. Every element must be an
        // ItemBase, or the cast in the loop throws.
        this@ChannelListObserver.fragment.mAdapter.setList(displayList as List<MultiItemEntity>)
        for (item in displayList) {
            val entity = item as ItemBase<*>
            val g = entity.id
            // 1：区域规则项，7：布防时间表项
            if (g == 1) {
                // Ids 1 and 7 must be NextItem instances, and they observe enabledLiveData rather
                // than liveData.
                val data = entity as NextItem
                data.enabledLiveData.observe(
                    this@ChannelListObserver.fragment.getViewLifecycleOwner(),
                    DoorbellIdObserver(26, SmartZoneLauncher(this@ChannelListObserver.fragment, launcher)),
                )
            } else {
                if (g == 7) {
                    (entity as NextItem).enabledLiveData.observe(
                        this@ChannelListObserver.fragment.getViewLifecycleOwner(),
                        FragmentIdObserver(29, OpenScheduleHandler(this@ChannelListObserver.fragment, launcher)),
                    )
                } else {
                    // The remaining rows, such as the check items, slider and switches, forward
                    // changes of their liveData.
                    entity.liveData.observe(
                        this@ChannelListObserver.fragment.getViewLifecycleOwner(),
                        ItemChangeObserver(this@ChannelListObserver.fragment, entity, 1),
                    )
                }
            }
        }
    }
}

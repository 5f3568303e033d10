/*
 * Receives the finished list of settings entries, hands it to the fragment's adapter, then
 * subscribes to every entry's live data on the fragment's view lifecycle. The entry with id 14
 * gets a DoorbellIdObserver wrapping ScheduleLauncherCallback, which opens the schedule editor
 * through the launcher. Every other entry reports its changes to an ItemChangeObserver.
 */
package app.messagenotification.callbacks

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.doorbell.handlers.DoorbellIdObserver
import app.list.items.ItemBase
import app.list.items.NextItem
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.jvm.internal.Lambda

class ListObserverCallback(
    @JvmField
    val fragment: MessageNotificationFragment,
    @JvmField
    val launcher: ActivityResultLauncher<Intent>
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(value: Any) {
        val list = value as List<MultiItemEntity>
        fragment.mAdapter.setList(list)
        for (entity in list) {
            // Every entity must be an ItemBase, and the entry with id 14 must also be a NextItem,
            // or these casts throw.
            val item = entity as ItemBase<*>
            // Item 14 is the schedule entry, which opens the schedule editor
            if (item.id == 14) {
                (item as NextItem).enabledLiveData.observe(fragment.getViewLifecycleOwner(),
                    DoorbellIdObserver(26, ScheduleLauncherCallback(fragment, launcher)))
            } else {
                item.liveData.observe(fragment.getViewLifecycleOwner(), ItemChangeObserver(fragment, item, 0))
            }
        }
    }
}

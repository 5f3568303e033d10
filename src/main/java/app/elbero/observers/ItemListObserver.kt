/*
 * Hands a new item list to the fragment's adapter, then subscribes to each item's LiveData for the
 * lifetime of the fragment's view. Items with ids 1 and 9 open other screens through handlers that
 * share the given ActivityResultLauncher, and every other id routes value changes to an
 * ItemChangeObserver bound to that item.
 */
package app.elbero.observers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.list.items.ItemBase
import app.list.items.NextItem
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import entity.ListEntity
import app.evrivo.LiveDataObserver

class ItemListObserver(
    private val fragment: LineCrossingFragment,
    private val launcher: ActivityResultLauncher<Intent>
) : (List<ListEntity>) -> Unit {
    /**
     * Every entry is cast to ItemBase, and ids 1 and 9 must also be NextItem or the cast throws.
     */
    override fun invoke(items: List<ListEntity>) {
        // The adapter gets the list before any observer is added; observing with
        // viewLifecycleOwner removes the observers when the view is destroyed.
        fragment.mAdapter.setList(items)
        items.forEach { entity ->
            val item = entity as ItemBase<*>
            when (item.id) {
                1 -> (item as NextItem).enabledLiveData
                    .observe(fragment.viewLifecycleOwner, SwitchObserver(1, SmartZoneLaunchHandler(fragment, launcher)))
                9 -> (item as NextItem).enabledLiveData
                    .observe(fragment.viewLifecycleOwner, LiveDataObserver(2, ScheduleEditLauncher(fragment, launcher)))
                else -> item.liveData.observe(fragment.viewLifecycleOwner, ItemChangeObserver(fragment, item))
            }
        }
    }
}

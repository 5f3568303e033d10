/*
 * Loads a new item list into the fragment's adapter, then attaches observers to each item on the
 * view lifecycle owner. The item with id 1 opens time zone selection through its enabled LiveData,
 * and every other item's liveData goes to ItemObserver.
 */
package app.timesettings

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.ItemBase
import app.list.items.NextItem
import app.nvr.playback.ObserverAdapter
import app.fenvatec.listeners2.ItemObserver
import com.module.fenvatec.general.timesettings.TimeSettingsFragment

class ListObserver(
    private val fragment: TimeSettingsFragment
) : (List<MultiItemEntity>) -> Unit {
    override fun invoke(it: List<MultiItemEntity>) {
        fragment.mAdapter.setList(it)
        it.forEach { item ->
            val entity = item as ItemBase<*>
            // The item with id 1 must be a NextItem, or the cast throws; each new list emission
            // attaches fresh observers.
            if (entity.id == 1) {
                (entity as NextItem).enabledLiveData.observe(
                    fragment.viewLifecycleOwner,
                    ObserverAdapter(10, TimeZoneSelector(fragment))
                )
            } else {
                entity.liveData.observe(fragment.viewLifecycleOwner, ItemObserver(fragment, entity, 2))
            }
        }
    }
}

/*
 * Replaces the adapter's list with the given items and attaches an ItemObserver to each item's
 * live data.
 */
package devicedebug.callbacks

import com.module.fenvatec.debugmode.DeviceDebugFragment
import app.list.items.ItemBase
import app.fenvatec.listeners2.ItemObserver

internal class DebugItemsObserver(
    private val fragment: DeviceDebugFragment
) : (List<ItemBase<*>>) -> Unit {
    override fun invoke(items: List<ItemBase<*>>) {
        fragment.mAdapter.setList(items)
        // Observers are bound to the view lifecycle owner, so they go away with the view; every
        // call adds one per item passed.
        items.forEach { item ->
            item.liveData.observe(
                fragment.viewLifecycleOwner,
                ItemObserver(item, fragment)
            )
        }
    }
}

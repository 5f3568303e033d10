/*
 * Loads the list of nodes into the fragment's adapter, then attaches observers to each item
 * according to its id. For id 0, the switch drives expand and collapse, and any NextItem children
 * open the schedule guide. For id 1, changes to the enabled state reload the screen. Every other
 * item gets a ChildItemObserver. All observers are bound to viewLifecycleOwner, so they stop when
 * the view is destroyed.
 */
package recording

import app.misario.CallbackObserver
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment
import app.fenvatec.callbacks.ChildItemObserver
import app.list.items.ItemBase
import app.list.items.NextItem
import app.list.items.SwitchItem
import app.nvr.playback.ObserverAdapter
import app.motiondetection.SwitchingObserver
import com.chad.library.adapter.base.entity.node.BaseNode

internal class RecordingListObserver(
    private val fragment: RecordingFragment
) : (List<BaseNode>) -> Unit {
    override fun invoke(items: List<BaseNode>) {
        val adapter = fragment.adapter!!
        // The list is set before the observers are attached, because ScheduleSwitchObserver looks
        // its item up in adapter.data.
        adapter.setList(items)
        for (node in items) {
            // Any node that is not an ItemBase throws a ClassCastException here.
            val item = node as ItemBase<*>
            // 0: recording switch with its schedule child, 1: schedule entry, others: plain items
            when (item.id) {
                0 -> {
                    val switchItem = item as SwitchItem
                    switchItem.liveData.observe(
                        fragment.viewLifecycleOwner,
                        SwitchingObserver(4, ScheduleSwitchObserver(fragment, item))
                    )
                    for (child in switchItem.children) {
                        if (child is NextItem) {
                            child.enabledLiveData.observe(
                                fragment.viewLifecycleOwner,
                                CallbackObserver(3, ReloadRecordingOnScheduleChange(fragment))
                            )
                        }
                    }
                }
                1 -> {
                    (item as NextItem).enabledLiveData.observe(
                        fragment.viewLifecycleOwner,
                        ObserverAdapter(9, ReloadRecordingOnChange(fragment))
                    )
                }
                else -> {
                    item.liveData.observe(
                        fragment.viewLifecycleOwner,
                        ChildItemObserver(fragment, item, 1)
                    )
                }
            }
        }
    }
}

/*
 * Puts a new item list into the mobile notification adapter and observes each item for as long as
 * the fragment's view lives. The item with id 2 is a NextItem whose enabled state triggers the
 * schedule guide. Every other item sends its value changes to ItemObserver with kind 0.
 */
package app.fenvatec.listeners2

import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import app.list.items.ItemBase
import app.list.items.NextItem
import app.nvr.playback.ObserverAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

class ListUpdateLambda(private val fragment: MobileNotificationFragment) : (List<MultiItemEntity>) -> Unit {

    override fun invoke(list: List<MultiItemEntity>) {
        fragment.mAdapter.setList(list)
        list.forEach {
            it as ItemBase<*>
            when (it.id) {
                2 -> {
                    (it as NextItem).enabledLiveData.observe(fragment.viewLifecycleOwner, ObserverAdapter(3, ScheduleGuideLambda(fragment)))
                }
                else -> {
                    it.liveData.observe(fragment.viewLifecycleOwner, ItemObserver(fragment, it, 0))
                }
            }
        }
    }
}

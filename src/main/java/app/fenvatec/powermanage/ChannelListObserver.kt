/*
 * Gives a new item list to the fragment's adapter, then subscribes to each item for the fragment's
 * view lifetime. NextItem entries send their enabled flag through a TagDispatchObserver with tag 1
 * into ChannelModeObserver. RecyclerRoundListItem entries get no observer. Every other item's
 * liveData goes to an ItemChangeObserver with tag 2.
 */
package app.fenvatec.powermanage

import app.messagenotification.callbacks.ItemChangeObserver
import app.fenvatec.listeners.LambdaObserver
import app.list.items.ItemBase
import app.list.items.NextItem
import app.list.items.RecyclerRoundListItem
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment

/**
 * 通道列表观察者
 */
class ChannelListObserver(private val fragment: PowerManageFragment) :
    (List<ItemBase<*>>) -> Unit {

    override fun invoke(list: List<ItemBase<*>>) {
        fragment.mAdapter.setList(list)
        list.forEach { entity ->
            when (entity) {
                is NextItem -> entity.enabledLiveData.observe(
                    fragment.viewLifecycleOwner, app.doorbell.handlers.TagDispatchObserver<Boolean>(1, ChannelModeObserver(entity, fragment))
                )
                is RecyclerRoundListItem -> Unit
                else -> entity.liveData.observe(
                    fragment.viewLifecycleOwner, ItemChangeObserver(fragment, entity, 2)
                )
            }
        }
    }
}

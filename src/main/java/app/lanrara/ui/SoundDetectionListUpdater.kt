/*
 * Loads a new item list into the fragment's adapter and attaches one observer per item, bound to
 * the view lifecycle. NextItem entries watch their enabled flag, which ForwardingObserver relays
 * to SoundScheduleLauncher. Every other item watches its value, and ChannelItemChangeObserver
 * writes that value back to the channel.
 */
package app.lanrara.ui

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.ui.bridge.ForwardingObserver
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import app.list.items.ItemBase
import app.list.items.NextItem

class SoundDetectionListUpdater(
    private val fragment: SoundDetectionFragment
) : (List<MultiItemEntity>) -> Unit {
    override fun invoke(list: List<MultiItemEntity>) {
        fragment.mAdapter.setList(list)
        // Each entity is cast to ItemBase, so a list entry of any other type throws.
        list.forEach { entity ->
            val item = entity as ItemBase<*>
            if (item is NextItem) {
                item.enabledLiveData.observe(
                    fragment.viewLifecycleOwner,
                    ForwardingObserver(
                        21,
                        SoundScheduleLauncher(fragment, item)
                    )
                )
            } else {
                item.liveData.observe(
                    fragment.viewLifecycleOwner,
                    ChannelItemChangeObserver(fragment, item)
                )
            }
        }
    }
}

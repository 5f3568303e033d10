/*
 * Fills the settings list and wires up each item. It gives every item a ChannelSettingObserver on
 * the view lifecycle. On doorbell devices it also makes item 5's enabled LiveData open the zone
 * preview.
 */
package app.dranelix

import androidx.lifecycle.Observer
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
import app.list.items.ItemBase
import app.list.items.NextItem
import app.device.DeviceRepository
import app.device.util.DeviceTypeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

class ListLoadHandler(private val fragment: PackageDetectionFragment) :
    (List<MultiItemEntity>) -> Unit {
    override fun invoke(list: List<MultiItemEntity>) {
        fragment.mAdapter.setList(list)
        list.forEach {
            // Every entry is cast to ItemBase. A null or any other type throws here.
            val item = it as ItemBase<*>
            // The observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed. Each call adds new observers for the new items.
            item.liveData.observe(
                fragment.viewLifecycleOwner, ChannelSettingObserver(fragment, item)
            )
            // Item 5 is the only item that can open the preview.
            if (item.id == 5) {
                val did =
                    DeviceRepository.getDeviceByDid(fragment.actViewModel.state.message)?.devType.orEmpty()
                // Only doorbells open the zone preview from this item
                if (DeviceTypeUtils.isDoorBell(did)) {
                    // This assumes item 5 is a NextItem. Every emission of enabledLiveData, true
                    // or false, launches the preview.
                    val previewLaunchHandler = PreviewLaunchHandler(fragment)
                    (item as NextItem).enabledLiveData.observe(
                        fragment.viewLifecycleOwner,
                        Observer<Boolean> { value -> previewLaunchHandler(value) }
                    )
                }
            }
        }
    }
}

/*
 * Puts a new item list into the fragment's adapter, then watches each item's LiveData for the
 * fragment's view lifecycle, so the subscriptions end when the view is destroyed. Items with ids 1
 * and 10 (the zone and schedule rows built by DetectionDataObserver) have their enabledLiveData
 * watched through wrappers around ZoneLaunchObserver or ScheduleLaunchObserver, which share the
 * launcher. Every other item is watched through ChangeItemObserver.
 */
package app.zaltarix.observers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui.bridge.ForwardingObserver
import app.ui.bridge.LambdaObserver
import app.list.items.ItemBase
import app.list.items.NextItem
import com.module.fenvatec.event.zaltarix.PedVehicleFragment

class AdapterListObserver(
    private val fragment: PedVehicleFragment,
    private val launcher: ActivityResultLauncher<Intent>
) : (List<ItemBase<*>>) -> Unit {

    override fun invoke(data: List<ItemBase<*>>) {
        fragment.mAdapter.setList(data)
        // Each call adds new observers for every item in data. For ids 1 and 10 the cast to
        // NextItem throws ClassCastException if the item is some other ItemBase subtype.
        data.forEach { item ->
            when (item.id) {
                1 -> {
                    // 侦测区域点击回调
                    (item as NextItem).enabledLiveData.observe(
                        fragment.viewLifecycleOwner,
                        LambdaObserver(22, ZoneLaunchObserver(fragment, launcher))
                    )
                }
                10 -> {
                    // 侦测时段点击回调
                    (item as NextItem).enabledLiveData.observe(
                        fragment.viewLifecycleOwner,
                        ForwardingObserver(20, ScheduleLaunchObserver(fragment, launcher))
                    )
                }
                else -> {
                    // 监听 item 的 liveData 变化
                    item.liveData.observe(
                        fragment.viewLifecycleOwner, ChangeItemObserver(
                            fragment, item, 0
                        )
                    )
                }
            }
        }
    }

}

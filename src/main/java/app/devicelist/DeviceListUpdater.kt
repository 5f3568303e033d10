/*
 * Applies a new list of device nodes to the device list screen. It switches between the
 * empty-state layout and the list layouts, hands the nodes to the adapter and, for a non-empty
 * list, may start the guide. The guide check compares the guide version stored in ConfigStore with
 * the rs_guide_version meta-data value. isGridLayout both records and blocks a repeated start.
 */
package app.devicelist

import android.view.View
import util.ConfigReader
import app.config.ConfigStore
import com.module.device.devicelist.DeviceListFragment
import com.chad.library.adapter.base.entity.node.BaseNode
import com.tencent.mars.xlog.Log

class DeviceListUpdater(private val fragment: DeviceListFragment) : Function1<Any?, Unit> {

    override fun invoke(list: Any?): Unit {
        // The cast throws if the value is null or not a List. The element types are not checked.
        val deviceList = list as List<BaseNode>
        Log.d("DeviceListFragment", "Device list data is changed，size = ${deviceList.size}")
        if (deviceList.isNotEmpty()) {
            fragment.mBinding.refreshLayout.setVisibility(View.GONE)
            fragment.mBinding.swipeRefreshLayout.setVisibility(View.VISIBLE)
            fragment.mBinding.rootLayout.setVisibility(View.VISIBLE)
        } else {
            fragment.mBinding.refreshLayout.setVisibility(View.VISIBLE)
            fragment.mBinding.swipeRefreshLayout.setVisibility(View.GONE)
            fragment.mBinding.rootLayout.setVisibility(View.GONE)
            // An empty list also dismisses any guide controller the fragment holds.
            val controller = fragment.guideController
            if (controller != null) {
                controller.dismiss()
            }
        }
        fragment.mDevNodeAdapter.setList(deviceList)

        // Show the guide when the stored guide version is missing or differs from the meta-data one
        val guideVersion = ConfigStore.getInstance()?.getString("guide_version")
        val metaGuideVersion = ConfigReader.getValue("rs_guide_version")
        Log.d("DeviceListFragment", "guideVersion= $guideVersion, metaGuideVersion = $metaGuideVersion")
        // Example: stored "1" with meta "2" shows the guide, and stored "2" with meta "2" does
        // not. A missing or empty stored value always qualifies when the list is non-empty and
        // isGridLayout is false.
        if (deviceList.size > 0 && (guideVersion == null || guideVersion.isEmpty() || guideVersion!!.isNotEmpty() && guideVersion != metaGuideVersion) && !fragment.isGridLayout) {
            fragment.isGridLayout = true
            // Layout of the list is suppressed before the guide is posted to show 400 ms later.
            fragment.mBinding.deviceList.suppressLayout(true)
            fragment.mBinding.deviceList.postDelayed({ fragment.showGuide() }, 400)
        }
        // Once the new rows are laid out, the grid spacing is recomputed for their positions.
        fragment.mBinding.deviceList.postDelayed({ fragment.mBinding.deviceList.invalidateItemDecorations() }, 50)
        return Unit
    }
}

/*
 * Reacts to a NextItem's checked state by collecting the mutual exclusions declared for its page
 * code, then either updating the item directly or asking through a dialog first. The exclusions
 * are gathered into fragment.list, which is cleared on each handled call and shared with the
 * fragment.
 */
package belrerix

import com.module.fenvatec.bean.SubPageData
import com.module.fenvatec.subpage.SubPageFragment
import com.tencent.mars.xlog.Log
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import app.list.items.ItemBase
import app.list.items.NextItem

internal class MutualExclusionCheckHandler(
    private val item: MultiItemEntity,
    private val fragment: SubPageFragment
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val next = item as NextItem
        // Only items whose visibleLiveData is true are handled; false or null returns with
        // fragment.list untouched.
        if (next.visibleLiveData.value != true) return
        fragment.list.clear()
        val mutualExclusions = fragment.list
        val dataList =
            (fragment.viewModel.repository.pagesData.value as Event<List<SubPageData?>>?)?.content
        var type = ""
        if (dataList != null) {
            for (pageData in dataList) {
                // Every page whose pageCode matches adds its exclusions, so two matches add both
                // lists, and type ends up set from the last match; the !! expects no null entries
                // in the list.
                if (pageData!!.pageCode == next.subLabelForBottom) {
                    type = when (next.subLabelForBottom) {
                        "page_line_crossing_detection" -> {
                            "LCD"
                        }
                        "page_pedestrian_vehicle_detection" -> {
                            "PVD"
                        }
                        "page_intrusion" -> {
                            "Intrusion"
                        }
                        "page_region_entrance" -> {
                            "VelleNex"
                        }
                        "page_region_exiting" -> {
                            "JaltaVel"
                        }
                        else -> {
                            Log.e("BaseRemoteSmartFragment", "Current PageCode (${next.subLabelForBottom}) no match mutual exclusion type!!!")
                            ""
                        }
                    }
                    mutualExclusions.addAll(pageData.mutualExclusion)
                }
            }
        }
        // With no exclusions, or when unchecking, the item is updated at once; only checking an
        // item that has exclusions shows the dialog, whose answer goes to CheckedStateHandler.
        if (mutualExclusions.isEmpty()) {
            fragment.viewModel.updateItem(item as ItemBase<*>)
        } else {
            if (isChecked) {
                fragment.showMutualExclusionDialog(type, mutualExclusions, CheckedStateHandler(item, fragment))
            } else {
                fragment.viewModel.updateItem(item as ItemBase<*>)
            }
        }
    }
}

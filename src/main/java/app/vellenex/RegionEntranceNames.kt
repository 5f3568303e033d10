package app.vellenex

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.module.fenvatec.databinding.FragmentVelleNexBinding
import com.module.fenvatec.event.vellenex.RegionEntranceActViewModel
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.module.fenvatec.event.vellenex.RegionEntranceViewModel

// The names this package's R8-split handlers use for members of the region-entrance screen.

/** The detection-target selection of the region-entrance screen. */
typealias DetectionTypeBean = RegionEntranceDetectionType

@Suppress("UNCHECKED_CAST")
val RegionEntranceViewModel.targetList: ArrayList<MultiItemEntity> get() = checkedItemList as ArrayList<MultiItemEntity>
val RegionEntranceViewModel.enableLiveData get() = boolEvent
@Suppress("UNCHECKED_CAST")
val RegionEntranceViewModel.itemsLiveData get() = listEvent as MutableLiveData<Event<ArrayList<Any>>>
val RegionEntranceViewModel.detectionTypeBean: RegionEntranceDetectionType get() = defaultListener

/** The selection as loaded, to tell later edits apart. */
var RegionEntranceViewModel.initialDetectionTypeBean: RegionEntranceDetectionType?
    get() = listener
    set(value) { listener = value }

val FragmentVelleNexBinding.contentLayout get() = layoutSettings
val FragmentVelleNexBinding.stub get() = layoutLoadingFailed
val FragmentVelleNexBinding.switchView get() = switchMotionDetection

/** The lazily created activity view model read through its delegate's value. */
val RegionEntranceActViewModel.value: RegionEntranceActViewModel get() = this

val RegionEntranceState.data get() = pageData

/** The features a switch-on would turn off; gathered afresh on every toggle. */
val RegionEntranceFragment.exclusionItems: ArrayList<String> get() = ArrayList()

fun RegionEntranceFragment.showExclusionDialog(name: String, list: ArrayList<String>, callback: (Boolean) -> Unit) =
    showMutualExclusionDialog(name, list, callback)

fun RegionEntranceFragment.updateEnableState(enabled: Boolean) = setLoadingVisible(enabled)
fun RegionEntranceFragment.updateSwitch(enabled: Boolean) = setLoadingVisible(enabled)
fun RegionEntranceFragment.textColorFor(enabled: Boolean): Int = getToolbarTextColor(enabled)

/** The zone row's click (opens the smart-zone screen) and the other rows' value observer. */
typealias ScheduleLauncherObserver = SmartZoneLaunchAction
typealias ChannelObserver = ChannelItemObserver

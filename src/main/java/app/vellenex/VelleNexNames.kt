package app.vellenex

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.module.fenvatec.databinding.FragmentVelleNexBinding
import com.module.fenvatec.event.vellenex.VelleNexActViewModel
import com.module.fenvatec.event.vellenex.VelleNexFragment
import com.module.fenvatec.event.vellenex.VelleNexViewModel

// The names this package's R8-split handlers use for members of the region-entrance screen.

/** The detection-target selection of the region-entrance screen. */
typealias DetectionTypeBean = VelleNexDetectionType

@Suppress("UNCHECKED_CAST")
val VelleNexViewModel.targetList: ArrayList<MultiItemEntity> get() = checkedItemList as ArrayList<MultiItemEntity>
val VelleNexViewModel.enableLiveData get() = boolEvent
@Suppress("UNCHECKED_CAST")
val VelleNexViewModel.itemsLiveData get() = listEvent as MutableLiveData<Event<ArrayList<Any>>>
val VelleNexViewModel.detectionTypeBean: VelleNexDetectionType get() = defaultListener

/** The selection as loaded, to tell later edits apart. */
var VelleNexViewModel.initialDetectionTypeBean: VelleNexDetectionType?
    get() = listener
    set(value) { listener = value }

val FragmentVelleNexBinding.contentLayout get() = layoutSettings
val FragmentVelleNexBinding.stub get() = layoutLoadingFailed
val FragmentVelleNexBinding.switchView get() = switchMotionDetection

/** The lazily created activity view model read through its delegate's value. */
val VelleNexActViewModel.value: VelleNexActViewModel get() = this

val VelleNexState.data get() = pageData

/** The features a switch-on would turn off; gathered afresh on every toggle. */
val VelleNexFragment.exclusionItems: ArrayList<String> get() = ArrayList()

fun VelleNexFragment.showExclusionDialog(name: String, list: ArrayList<String>, callback: (Boolean) -> Unit) =
    showMutualExclusionDialog(name, list, callback)

fun VelleNexFragment.updateEnableState(enabled: Boolean) = setLoadingVisible(enabled)
fun VelleNexFragment.updateSwitch(enabled: Boolean) = setLoadingVisible(enabled)
fun VelleNexFragment.textColorFor(enabled: Boolean): Int = getToolbarTextColor(enabled)

/** The zone row's click (opens the smart-zone screen) and the other rows' value observer. */
typealias ScheduleLauncherObserver = EvriVoLaunchAction
typealias ChannelObserver = ChannelItemObserver

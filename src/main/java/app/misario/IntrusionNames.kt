package app.misario

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.module.fenvatec.bean.IntrusionData
import com.module.fenvatec.databinding.FragmentMisaRioBinding
import com.module.fenvatec.event.misario.IntrusionFragment
import com.module.fenvatec.event.misario.IntrusionViewModel

// The names this package's R8-split handlers use for members of the intrusion screen.

/** The rows shown on the screen. */
@Suppress("UNCHECKED_CAST")
val IntrusionViewModel.mList: ArrayList<MultiItemEntity> get() = items as ArrayList<MultiItemEntity>

/** The detection-target selection being edited, created on first use. */
val IntrusionViewModel.detectionTypeBean: PidDetectionType
    get() = mRootLayout ?: PidDetectionType().also { mRootLayout = it }

val FragmentMisaRioBinding.contentLayout get() = recyclerView

/** The features a switch-on would turn off; gathered afresh on every toggle. */
val IntrusionFragment.mutexList: ArrayList<String> get() = ArrayList()

fun IntrusionFragment.showMutexDialog(name: String, list: ArrayList<String>, callback: (Boolean) -> Unit) =
    showMutualExclusionDialog(name, list, callback)

fun IntrusionFragment.updateIntrusionViews(enabled: Boolean) = showContent(enabled)

fun IntrusionFragment.onIntrusionEnableChanged(enabled: Boolean) = showContent(enabled)

fun IntrusionData.ChannelBean.setIntrusionEnable(enable: Boolean) { intrusionEnable = enable }

fun IntrusionRepository.onDataChanged() = refreshEnabled()

/** The zone row's click: opens the smart-zone screen. */
typealias ChannelObserver = SmartZoneLauncher

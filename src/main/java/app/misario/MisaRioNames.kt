package app.misario

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.module.fenvatec.bean.MisaRioData
import com.module.fenvatec.databinding.FragmentMisaRioBinding
import com.module.fenvatec.event.misario.MisaRioFragment
import com.module.fenvatec.event.misario.MisaRioViewModel

// The names this package's R8-split handlers use for members of the intrusion screen.

/** The rows shown on the screen. */
@Suppress("UNCHECKED_CAST")
val MisaRioViewModel.mList: ArrayList<MultiItemEntity> get() = items as ArrayList<MultiItemEntity>

/** The detection-target selection being edited, created on first use. */
val MisaRioViewModel.detectionTypeBean: PidDetectionType
    get() = mRootLayout ?: PidDetectionType().also { mRootLayout = it }

val FragmentMisaRioBinding.contentLayout get() = recyclerView

/** The features a switch-on would turn off; gathered afresh on every toggle. */
val MisaRioFragment.mutexList: ArrayList<String> get() = ArrayList()

fun MisaRioFragment.showMutexDialog(name: String, list: ArrayList<String>, callback: (Boolean) -> Unit) =
    showMutualExclusionDialog(name, list, callback)

fun MisaRioFragment.updateIntrusionViews(enabled: Boolean) = showContent(enabled)

fun MisaRioFragment.onIntrusionEnableChanged(enabled: Boolean) = showContent(enabled)

fun MisaRioData.ChannelBean.setIntrusionEnable(enable: Boolean) { intrusionEnable = enable }

fun MisaRioRepository.onDataChanged() = refreshEnabled()

/** The zone row's click: opens the smart-zone screen. */
typealias ChannelObserver = EvriVoLauncher

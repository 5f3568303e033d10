package app.jaltavel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.module.fenvatec.databinding.FragmentJaltaVelBinding
import com.module.fenvatec.event.jaltavel.JaltaVelFragment
import com.module.fenvatec.event.jaltavel.JaltaVelViewModel

// The names this package's R8-split handlers use for members of the region-exiting screen.

/** The detection-type selection of the region-exiting screen. */
typealias DetectionTypeBean = JaltaVelDetectionType

val JaltaVelViewModel.configState: JaltaVelRepository get() = repository

/** The rows shown on the screen and the detection-type rows nested in them (settings rows). */
@Suppress("UNCHECKED_CAST")
val JaltaVelViewModel.itemList: ArrayList<MultiItemEntity> get() = pendingItems as ArrayList<MultiItemEntity>
@Suppress("UNCHECKED_CAST")
val JaltaVelViewModel.detectionTypeItems: ArrayList<MultiItemEntity> get() = selectedItems as ArrayList<MultiItemEntity>

val JaltaVelViewModel.detectionTypeBean: JaltaVelDetectionType get() = emptyCallback

val FragmentJaltaVelBinding.contentLayout get() = layoutSettings
val FragmentJaltaVelBinding.stub get() = layoutLoadingFailed
val FragmentJaltaVelBinding.switchView get() = switchMotionDetection

fun JaltaVelFragment.updateDetectionEnabled(enabled: Boolean) = setContentVisible(enabled)

fun JaltaVelFragment.onJaltaVelEnableChanged(enabled: Boolean) = setContentVisible(enabled)

/** The view model and its state as the smart-zone launcher names them. */
val JaltaVelFragment.jaltaVelViewModel: JaltaVelViewModel get() = viewModel
val JaltaVelViewModel.params: JaltaVelRepository get() = repository
val JaltaVelRepository.jaltaVelData get() = regionData

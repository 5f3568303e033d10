package app.jaltavel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.module.fenvatec.databinding.FragmentJaltaVelBinding
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import com.module.fenvatec.event.jaltavel.RegionExitingViewModel

// The names this package's R8-split handlers use for members of the region-exiting screen.

/** The detection-type selection of the region-exiting screen. */
typealias DetectionTypeBean = RegionExitingDetectionType

val RegionExitingViewModel.configState: RegionExitingRepository get() = repository

/** The rows shown on the screen and the detection-type rows nested in them (settings rows). */
@Suppress("UNCHECKED_CAST")
val RegionExitingViewModel.itemList: ArrayList<MultiItemEntity> get() = pendingItems as ArrayList<MultiItemEntity>
@Suppress("UNCHECKED_CAST")
val RegionExitingViewModel.detectionTypeItems: ArrayList<MultiItemEntity> get() = selectedItems as ArrayList<MultiItemEntity>

val RegionExitingViewModel.detectionTypeBean: RegionExitingDetectionType get() = emptyCallback

val FragmentJaltaVelBinding.contentLayout get() = layoutSettings
val FragmentJaltaVelBinding.stub get() = layoutLoadingFailed
val FragmentJaltaVelBinding.switchView get() = switchMotionDetection

fun RegionExitingFragment.updateDetectionEnabled(enabled: Boolean) = setContentVisible(enabled)

fun RegionExitingFragment.onRegionExitingEnableChanged(enabled: Boolean) = setContentVisible(enabled)

/** The view model and its state as the smart-zone launcher names them. */
val RegionExitingFragment.regionExitingViewModel: RegionExitingViewModel get() = viewModel
val RegionExitingViewModel.params: RegionExitingRepository get() = repository
val RegionExitingRepository.regionExitingData get() = regionData

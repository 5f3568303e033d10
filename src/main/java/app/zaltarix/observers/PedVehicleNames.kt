package app.zaltarix.observers

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.module.fenvatec.databinding.FragmentZaltaRixBinding
import com.module.fenvatec.event.zaltarix.PedVehicleActViewModel
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.event.zaltarix.PedVehicleViewModel

// The names this package's R8-split handlers use for members of the pedestrian/vehicle screen.

val FragmentZaltaRixBinding.contentLayout get() = layoutSettings
val FragmentZaltaRixBinding.stub get() = layoutLoadingFailed

/** The switch state of the loaded channel. */
val PedVehicleViewModel.saveState get() = save

/** The detection-target selection being edited, and its copy as loaded. */
val PedVehicleViewModel.channelCache: PedVehicleDetectionType get() = detectionTypes
var PedVehicleViewModel.pendingRequest: PedVehicleDetectionType?
    get() = detectionType
    set(value) { detectionType = value }

/** The row list the screen shows (rows are settings items, kept as Any by the view model). */
@Suppress("UNCHECKED_CAST")
val PedVehicleViewModel.channelListState get() = channelList as MutableLiveData<Event<ArrayList<Any>>>

/** The activity view model, read through a Lazy as the launcher does. */
val PedVehicleFragment.activityViewModel: Lazy<PedVehicleActViewModel> get() = lazyOf(actViewModel)

val PedVehicleRepository.pedData get() = deviceData

val FragmentZaltaRixBinding.switchView get() = switchMotionDetection

fun PedVehicleFragment.updatePedEnabled(enabled: Boolean) = updateSwitchState(enabled)
fun PedVehicleFragment.updateEnabledState(enabled: Boolean) = updateSwitchState(enabled)
fun PedVehicleFragment.getTextColor(enabled: Boolean): Int = getToolbarTextColor(enabled)

/** The zone row's click: opens the smart-zone screen. */
typealias ZoneLaunchObserver = SmartZoneLaunchListener

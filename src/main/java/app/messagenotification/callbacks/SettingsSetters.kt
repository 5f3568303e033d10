package app.messagenotification.callbacks

import app.fenvatec.powermanage.PowerModeState
import app.elbero.observers.LineCrossingRepository
import app.elbero.observers.LcdDetectionType
import app.jaltavel.RegionExitingRepository
import com.module.fenvatec.event.linecrossingdetection.LineCrossingViewModel
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.bean.PowerManageChannelData.PowerManageData
import com.module.fenvatec.bean.ScheduleResponse

// Setter calls and names the R8-split list handlers of this package use on the settings beans.
fun ScheduleResponse.setEnable(enable: Boolean) { this.enable = enable }

fun PowerManageData.setPowerRecordTime(time: Int) { powerRecordTime = time }
fun PowerManageData.setRetriggerIntervalTime(time: Int) { retriggerIntervalTime = time }

/** The power data being edited, and the dirty check after an edit. */
val PowerModeState.data: PowerManageData? get() = currentData
fun PowerModeState.notifyChanged() = updateDirty()

/** The region-exiting channel being edited, and the change check after an edit. */
val RegionExitingRepository.data: RegionExitingData.ChannelBean? get() = selectedChannel
fun RegionExitingRepository.notifyChanged() = updateHasChanges()
fun RegionExitingData.ChannelBean.setSensitivity(value: Int?) { sensitivity = value }
fun RegionExitingData.ChannelBean.setRegionExitingRecordEnable(enable: Boolean?) { regionExitingRecordEnable = enable }
fun RegionExitingData.ChannelBean.setRegionExitingDeterrenceEnable(enable: Boolean?) { regionExitingDeterrenceEnable = enable }

/** The line-crossing target selection being edited, and the change check after an edit. */
val LineCrossingViewModel.detectionTypes: LcdDetectionType get() = defaultState
fun LineCrossingRepository.notifyChanged() = updateCheckedState()

package app.ipc.ui2

import app.device.state2.ChannelState
import com.module.basicfunction.databinding.LiveIncludeVideoFunctionBinding
import com.module.basicfunction.databinding.LiveIncludeVideoLandToolBinding
import com.module.videoplayer.RSSurfaceView

// The IPC live screen's names for views and state its R8-split callbacks use.

val RSSurfaceView.isScaling get() = isZooming

val LiveIncludeVideoFunctionBinding.liveVideoLandTool get() = landToolBinding

val LiveIncludeVideoLandToolBinding.ivMoreLand get() = menuIcon

val ChannelState.noPermission get() = !hasPermission()

/** The pedestrian/vehicle selection being edited. */
val com.module.fenvatec.event.zaltarix.PedVehicleViewModel.pendingRequest get() = detectionType

fun com.module.fenvatec.bean.PedVehicleData.ChannelBean.setDetectionType(types: MutableList<String>) {
    detectionType = types
}

/** Marks the lullaby channel bean as one operation ("delete", "edit" ...) on one entry. */
fun com.module.core.bean.param.LullabySetChannelBean.setOperationType(type: String) {
    operationType = type
}

fun com.module.core.bean.param.LullabySetChannelBean.setIndex(entry: Int) {
    index = entry
}

/** The zone rules' data source of the channel being edited. */
val app.evrivo.SmartZoneState.zoneDataSource get() = ruleProvider

package ipc

import android.content.pm.ActivityInfo
import com.client.ipc.IpcActivity
import util.Direction

/**
 * Ignores the side reported and hands the IPC screen's orientation back to the device sensor.
 */
class IpcOrientationLock(@JvmField val activity: IpcActivity) : (Direction) -> Unit {

    override fun invoke(direction: Direction) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
}

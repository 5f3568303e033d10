/*
 * Runs one of two actions on a list entry, chosen by type. Type 0 applies stream flags. Any other
 * value sets the "full window" video proportion on the entry's player.
 */
package app.devicelist

import app.alert.state.BasePlayViewModel
import app.playback.PlayFunctionManager
import com.module.device.devicelist.DeviceListFragment

class DeviceRunnable(
    private val entity: BasePlayViewModel,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val defaultGridMode = DeviceListFragment.DEFAULT_GRID_MODE
                entity.applyStreamFlags()
            }

            else -> {
                val playHandle = entity.player.playHandle
                // A play handle of 0 is skipped.
                if (playHandle != 0L) {
                    PlayFunctionManager.setVideoProportion(playHandle, "full window")
                }
            }
        }
    }
}

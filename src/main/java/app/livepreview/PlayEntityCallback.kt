package app.livepreview

import app.alert.state.GroupItem

/**
 * Told when the full-screen NVR grid moves its selection: the old selection stops, the new one
 * plays.
 */
interface PlayEntityCallback {
    fun onPlayEntity(playEntity: GroupItem)

    fun onStopEntity(playEntity: GroupItem)
}

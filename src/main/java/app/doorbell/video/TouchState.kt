package app.doorbell.video

/**
 * Where a drag of the doorbell's small video began (screen and view coordinates) and the step of
 * the last move.
 */
class TouchState {
    var rawX = 0f
    var rawY = 0f
    var localX = 0f
    var localY = 0f
    var offsetX = 0
    var offsetY = 0
}

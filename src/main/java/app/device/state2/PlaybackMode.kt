package app.device.state2

import s5.b

/**
 * The field use-site target puts the annotation on the backing field itself.
 */
data class PlaybackMode(
    @field:b("operation type") private var operationType: String
)

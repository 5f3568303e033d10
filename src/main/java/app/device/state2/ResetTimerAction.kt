/*
 * Action that resets the channel's recording timer value to zero.
 */
package app.device.state2

class ResetTimerAction(private val localEntity: LiveChannelPlayEntity) : () -> Unit {
    override fun invoke() {
        localEntity.recordTimeLive.value = 0L
    }
}

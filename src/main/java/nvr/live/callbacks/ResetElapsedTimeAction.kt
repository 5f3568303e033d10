/*
 * Resets the entity's record time LiveData to zero each time it is invoked.
 */
package nvr.live.callbacks

import app.device.state2.LiveChannelPlayEntity

class ResetElapsedTimeAction(val model: LiveChannelPlayEntity) : Function0<Unit> {
    override fun invoke() {
        model.recordTimeLive.value = 0L
    }
}

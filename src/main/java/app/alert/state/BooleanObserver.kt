/*
 * Callback for a nullable Boolean that ignores the value and passes playbackController and
 * playingState to CombinedStateFactory.combineStates on every call.
 */
package app.alert.state

import androidx.lifecycle.MediatorLiveData

class BooleanObserver(
    private val playbackController: BasePlayViewModel,
    private val playingState: MediatorLiveData<Boolean>
) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        CombinedStateFactory.combineStates(playbackController, playingState)
    }
}

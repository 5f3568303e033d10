/*
 * Builds a Boolean LiveData that starts false and recomputes whenever the model's online,
 * recording or live flag changes. Results are posted rather than set, so each change shows up on
 * the main thread on a later pass.
 */
package app.alert.state

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombinedStateFactory(private val model: BasePlayViewModel) : () -> MediatorLiveData<Boolean> {
    override fun invoke(): MediatorLiveData<Boolean> {
        val mediator = MediatorLiveData<Boolean>()
        mediator.value = false

        fun update() = combineStates(model, mediator)


        mediator.addSource(model.onlineLive, Observer { update() })
        mediator.addSource(model.recordingLive, Observer { update() })
        mediator.addSource(model.liveFlag, Observer { update() })

        return mediator
    }

    companion object {
        /** True only while online, not recording and the live flag is off. */
        @JvmStatic
        fun combineStates(model: BasePlayViewModel, mediator: MediatorLiveData<Boolean>) {
            // Each !! throws if that source holds null; for example online true, recording false
            // and live false posts true.
            if (model.onlineLive.value!! && !model.recordingLive.value!!) {
                mediator.postValue(!model.liveFlag.value!!)
                return
            }
            mediator.postValue(false)
        }
    }
}

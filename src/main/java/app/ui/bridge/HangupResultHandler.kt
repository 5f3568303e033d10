package app.ui.bridge

import com.client.doorbell.answer.DoorbellAnswerFragment

/** Finishes the call each time the event fires. */
class HangupResultHandler(val fragment: DoorbellAnswerFragment) : (Unit) -> Unit {
    /**
     * There is no payload to inspect, so every emission, including repeated ones, finishes the
     * call again.
     */
    override fun invoke(value: Unit) {
        fragment.finishCall()
    }
}

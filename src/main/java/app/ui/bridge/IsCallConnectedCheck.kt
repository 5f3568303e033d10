package app.ui.bridge

import com.client.doorbell.answer.DoorbellAnswerFragment

/** Returns `true` when the preview is not paused and the call state is not ended. */
class IsCallConnectedCheck(
    val fragment: DoorbellAnswerFragment,
    ) : () -> Boolean {

    /**
     * A paused preview reports false even while the call has not ended.
     */
    override fun invoke(): Boolean =
        !fragment.getPreviewViewModel().isPaused && !fragment.getCallViewModel().callState.isEnded
}

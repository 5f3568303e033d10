package app.clicks

import com.client.doorbell.call.DoorbellCallFragment

/** The ringing preview stops once the call page is gone or its activity is finishing. */
class CallStateChecker(private val fragment: DoorbellCallFragment) : () -> Boolean {
    override fun invoke(): Boolean = !fragment.isAdded || fragment.activity?.isFinishing != false
}

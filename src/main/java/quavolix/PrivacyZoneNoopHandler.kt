package quavolix

import app.result2.Resource

object PrivacyZoneNoopHandler : Function1<Resource<*>, Unit> {

    /**
     * Accepts any resource state, success or not, without side effects.
     */
    override fun invoke(v: Resource<*>) {
        // The result is ignored.
    }
}

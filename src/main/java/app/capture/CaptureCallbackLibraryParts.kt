// Library internals that R8 merged into CaptureCallback (app.capture), moved here unchanged from CaptureCallback.kt.
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package app.capture

    /**
     * Event path: owner is an EventUploader and argument maps String keys to Int sequence numbers.
     * Each entry is recorded as dropped with reason INVALID_PAYLOD.
     */
    override fun execute(): Any? {
        val uploader = owner as EventUploader
        val map = argument as Map<*, *>
        for ((key, value) in map) {
            val seq = (value as Int).toLong()
            val inKey = DroppedEvent.Reason.INVALID_PAYLOD
            uploader.eventStore.recordDropped(seq, inKey, key as String?)
        }
        return null
    }


/*
 * Supplies a new StreamInfoReporter on each call, typed as Any.
 */
package app.alert.state

import app.playback4.StreamInfoReporter

object DefaultModelFactory : () -> Any {
    override fun invoke(): Any = StreamInfoReporter()
}

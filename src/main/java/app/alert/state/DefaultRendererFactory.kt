/*
 * Supplies a new StreamSwitcher on each call, typed as Any.
 */
package app.alert.state

import app.stream.StreamSwitcher

object DefaultRendererFactory : () -> Any {
    override fun invoke(): Any = StreamSwitcher()
}

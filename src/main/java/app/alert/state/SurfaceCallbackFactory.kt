/*
 * Supplies a new SnapshotManager on each call, typed as Any.
 */
package app.alert.state

import app.stream.SnapshotManager

object SurfaceCallbackFactory : () -> Any {
    override fun invoke(): Any = SnapshotManager()
}

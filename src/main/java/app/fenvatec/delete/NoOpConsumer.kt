/*
 * Accepts any Resource and discards it without side effects.
 */
package app.fenvatec.delete

import app.result2.Resource

object NoOpConsumer : Function1<Resource<*>, Unit> {
    override fun invoke(t: Resource<*>) {
    }
}

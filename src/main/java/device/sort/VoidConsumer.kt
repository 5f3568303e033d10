/*
 * Accepts a nullable Void value and does nothing with it.
 */
package device.sort

object VoidConsumer : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
    }
}

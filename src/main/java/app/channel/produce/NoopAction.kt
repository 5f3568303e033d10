/*
 * A function object that takes no arguments and does nothing when invoked.
 */
package app.channel.produce

object NoopAction : () -> Unit {
    override fun invoke() {
    }
}

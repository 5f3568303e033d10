/*
 * A single shared callback that accepts a type string and a flag and does nothing.
 */
package app.ipc.ui2

object NoOpTypeLambda : (String, Boolean) -> Unit {
    override fun invoke(_type: String, _flag: Boolean) {}
}

/*
 * A function object that takes no arguments and always yields false.
 */
package app.devicelist

object HiddenFlagProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}

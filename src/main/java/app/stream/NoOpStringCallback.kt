/*
 * Callback for a String result that discards its argument and does nothing.
 */
package app.stream

internal object NoOpStringCallback : (String) -> Unit {

    override fun invoke(ignored: String) {}
}

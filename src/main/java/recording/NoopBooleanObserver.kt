/*
 * Accepts a Boolean and does nothing with it.
 */
package recording

internal object NoopBooleanObserver : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}

/*
 * Boolean callback that ignores the value it receives.
 */
package app.lanlanex

internal object NoopBooleanHandler : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {}
}

/*
 * A no-op callback that takes a Boolean and ignores it.
 */
package app.callbacks

val OnBooleanCallback: (Boolean) -> Unit = {

}

/*
 * A no-op callback that takes no arguments and does nothing.
 */
package app.callbacks

val UnitCallback: () -> Unit = {

}

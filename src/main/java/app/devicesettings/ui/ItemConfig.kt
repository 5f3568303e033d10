/*
 * Describes one selectable item; invalid defaults to false and busy starts false.
 */
package app.devicesettings.ui

class ItemConfig(
    val normalRes: Int,
    val selectRes: Int,
    val invalidRes: Int,
    val itemId: String,
    val itemName: String,
    var checked: Boolean,
    val invalid: Boolean = false
) {
    var busy = false
}

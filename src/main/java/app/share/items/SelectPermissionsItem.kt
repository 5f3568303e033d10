/*
 * Permission choice; only isChecked changes, isEnabled stays fixed.
 */
package app.share.items

data class SelectPermissionsItem(
    val permission: String,
    var isChecked: Boolean,
    val isEnabled: Boolean,
)

package listener

import app.share.items.SelectPermissionsItem

/** Told when a share permission row is ticked or cleared; the item already holds the new state. */
interface PermissionSelectListener {
    fun onPermissionSelect(item: SelectPermissionsItem)
}

/*
 * Shared-user row; mutable isEdit and isChecked also affect equals.
 */
package app.share.items

data class ShareUsersItem(
    val friendUid: String,
    val email: String,
    val nickName: String,
    val deviceCount: Int,
    val accept: Boolean,
    var isEdit: Boolean = false,
    var isChecked: Boolean = false,
)

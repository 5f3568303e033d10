/*
 * One channel choice; mutable isChecked also counts in equals.
 */
package app.share.items

data class AcceptedChannelItem(
    val chn: Int,
    val chnName: String,
    var isChecked: Boolean = false,
)

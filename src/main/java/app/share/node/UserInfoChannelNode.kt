package app.share.node

/**
 * accepted has no default and must always be given; itemType defaults to 4.
 */
data class UserInfoChannelNode(
    val cloudId: String,
    val chnId: String,
    val chnName: String?,
    val channelNo: Int,
    val itemType: Int = 4,
    var isChecked: Boolean = false,
    val accepted: Boolean
) : w0.b() {
    override fun e(): List<w0.b>? {
        return null
    }
}

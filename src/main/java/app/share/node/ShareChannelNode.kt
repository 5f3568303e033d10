package app.share.node

/**
 * Default itemType 2; it extends w0.b directly, not ShareNode.
 */
data class ShareChannelNode(
    val cloudId: String,
    val chnId: String,
    val chnName: String?,
    val channelNo: Int,
    val itemType: Int = 2,
    var isChecked: Boolean
) : w0.b() {
    override fun e(): List<w0.b>? {
        return null
    }
}

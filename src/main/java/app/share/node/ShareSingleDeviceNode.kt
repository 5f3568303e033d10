package app.share.node

/**
 * Default itemType 0; e() returns null because this node holds no child list.
 */
data class ShareSingleDeviceNode(
    override val cloudId: String,
    val did: String,
    val devName: String?,
    val productCode: String?,
    val itemType: Int = 0,
    override val fromEmail: String?,
    override var isChecked: Boolean = false
) : ShareNode(cloudId, did, fromEmail) {

    override fun e(): List<w0.b>? {
        return null
    }
}

package app.share.node

data class ShareNvrNode(
    override val cloudId: String,
    val did: String,
    val devName: String?,
    val productCode: String?,
    val itemType: Int = 1,
    val childNode: List<w0.b>?,
    override val fromEmail: String?,
    override var isChecked: Boolean = false
) : ShareNode(cloudId, did, fromEmail) {

    /**
     * Only this node and UserInfoNvrNode return a child list from e(), and it may be null.
     */
    override fun e(): List<w0.b>? {
        return childNode
    }
}

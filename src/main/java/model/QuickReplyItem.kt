package model

/**
 * One quick-reply voice message: its index on the device, and the text shown for it.
 */
data class QuickReplyItem(
    @JvmField val channelId: Int,
    @JvmField val content: String?,
    @JvmField val description: String?
)

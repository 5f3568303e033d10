/*
 * A value key that pairs a cloud id with a channel, compared by both fields.
 */
package app.device

data class ChannelKey(val cloudId: String, val channel: String)

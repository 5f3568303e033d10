/*
 * Holds one operation type string that Gson reads from the JSON key "operation type".
 */
package app.device.state2

import com.google.gson.annotations.SerializedName
data class PlaybackMode(
    @field:SerializedName("operation type") private var operationType: String
)

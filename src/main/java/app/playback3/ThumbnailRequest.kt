/*
 * Gson body that wraps the thumbnail query items under request_list.
 */
package app.playback3

import com.google.gson.annotations.SerializedName
data class ThumbnailRequest(

    @SerializedName("request_list")
    private val requestList: List<ThumbnailRequestItem>,
)

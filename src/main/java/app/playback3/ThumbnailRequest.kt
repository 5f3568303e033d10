package app.playback3

import app.json.JsonFieldName

/**
 * Wraps the per-record items under the request_list key of the JSON body.
 */
data class ThumbnailRequest(

    @JsonFieldName("request_list")
    private val requestList: List<ThumbnailRequestItem>,
)

package app.download

import com.google.gson.Gson

/**
 * The SD-card download manager: its log tag and the serializer its download requests use.
 */
class FeedbackOwner {
    val tag = "DownloadManager"
    val serializer = Gson()
}

/*
 * Represents one downloadable video as a leaf tree node whose status fields are LiveData for the
 * item layout, and relays download callbacks onto the event bus.
 */
package app.video.adapter

import sellevia.EventBus
import androidx.lifecycle.MutableLiveData
import download.DownloadCallback
import com.chad.library.adapter.base.entity.node.BaseNode

class DownloadFileNode(
    val videoInfo: VideoInfo,
    val isLocal: Boolean,
    val deviceName: String,
) : BaseNode(), DownloadCallback {
    var ready = true
    var downloadStarted = false
    /**
     * Tag attached to every forwarded callback; it starts as "0".
     */
    var session = "0"
    val message = MutableLiveData<String>()
    val progress: MutableLiveData<Int> by lazy { MutableLiveData(0) }
    val selected: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val downloading: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val downloaded: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val failed: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Starts true while the other status flags start false.
     */
    val completed: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    val fileName: MutableLiveData<String> by lazy { MutableLiveData("") }

    /**
     * Posts the callback text paired with the session held at call time, so listeners can match it
     * to a download.
     */
    override fun onDownloadCallback(param: String) {
        EventBus
            .get(DownloadFileResultParam::class.java, "DownloadFileCallback")
            .post(DownloadFileResultParam(session, param))
    }

    override val childNode: MutableList<BaseNode>? get() = null
}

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
     * Every callback result is tagged with this value, so it must be set before a download reports
     * back.
     */
    var session = "0"
    val message = MutableLiveData<String>()
    private val progress = lazy { MutableLiveData(0) }
    private val selected = lazy { MutableLiveData(false) }
    private val downloading = lazy { MutableLiveData(false) }
    private val downloaded = lazy { MutableLiveData(false) }
    private val failed = lazy { MutableLiveData(false) }
    /**
     * completed starts true, while the other flags start false.
     */
    private val completed = lazy { MutableLiveData(true) }
    private val fileName = lazy { MutableLiveData("") }

    /**
     * Posts under the "DownloadFileCallback" key with the current session, so listeners can tell
     * which download the result belongs to.
     */
    override fun onDownloadCallback(param: String) {
        EventBus
            .get(DownloadFileResultParam::class.java, "DownloadFileCallback")
            .post(DownloadFileResultParam(session, param))
    }

    /**
     * Returns no child nodes.
     */
    override val childNode: MutableList<BaseNode>? get() = null

    fun getProgress(): MutableLiveData<Int> = progress.value as MutableLiveData<Int>

    fun getDownloading(): MutableLiveData<Boolean> = downloading.value as MutableLiveData<Boolean>

    fun getDownloaded(): MutableLiveData<Boolean> = downloaded.value as MutableLiveData<Boolean>

    fun getFailed(): MutableLiveData<Boolean> = failed.value as MutableLiveData<Boolean>

    fun getCompleted(): MutableLiveData<Boolean> = completed.value as MutableLiveData<Boolean>

    fun getSelected(): MutableLiveData<Boolean> = selected.value as MutableLiveData<Boolean>
}

package app.talk

import android.os.Handler
import android.os.Looper
import app.connection.CoreManager
import app.talk.listener.TalkListener
import com.module.core.talk.ITalkCallback
import com.tencent.mars.xlog.Log
import org.json.JSONObject

/**
 * Abstract base class for the different talk modes.
 */
abstract class BaseTalk(protected val listener: TalkListener?) : ITalkCallback {
    /**
     * Lazily created on the main looper, so the status hooks run on the UI thread whichever thread
     * delivers the callback.
     */
    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    
    /**
     * The active talk handle for the current session.
     */
    var talkHandle = 0L

    /** Ends the talk; notify tells the listener. */
    abstract fun stopTalk(notify: Boolean)

    /** True: the talk opens to the device; false: to its channel. */
    protected abstract val toDevice: Boolean

    /** The JSON talk info that opens the stream. */
    protected abstract fun buildTalkInfo(): String

    /**
     * Initiates two-way talk operation.
     */
    fun startTalk() {
        // An existing session is stopped with notify = false, so the listener sees no stop event
        // between two sessions.
        if (talkHandle != 0L) {
            stopTalk(false)
        }
        talkHandle = if (toDevice){
            CoreManager.instance!!.dataStore.startTalkToDevice(this, buildTalkInfo())
        }else{
            CoreManager.instance!!.dataStore.startTalkToChannel(this, buildTalkInfo())
        }
        // Fires right after the start call, without checking the returned handle.
        listener?.onTalkStarted()
    }

    /** Starts the talk; the full duplex talk opens its stream, the half duplex one talks on press. */
    open fun start() {}

    /** Ends a press-to-talk turn; the stream itself stays open. */
    open fun stop() {}

    /**
     * Handles talk status callbacks and forwards them to the main thread.
     */
    override fun onCallback(stateJson: String) {
        Log.e("BaseTalk", "onCallback: $stateJson")
        stateJson?.let {
            // Malformed JSON, or JSON with no "status" key, throws JSONException. Statuses not
            // listed here post no hook.
            when (JSONObject(it).getString("status")) {
                "switch_off" -> mainHandler.post(::onTalkClosed)
                "close", "talk close" -> mainHandler.post(::onTalkOpened)
                "unknown error", "talk busy", "busy" -> mainHandler.post(::onTalkOpened)
                "success" -> mainHandler.post(::onTalkOpened)
                "network frame arrieved" -> mainHandler.post(::onTalkClosed)
                "device_upgrading" -> mainHandler.post(::onTalkClosed)
            }
        }
    }

    /**
     * Main-thread hook for talk statuses; does nothing by default.
     */
    open fun onTalkOpened() {

    }

    /**
     * Main-thread hook for talk statuses; does nothing by default.
     */
    open fun onTalkClosed() {

    }
}

/*
 * Polls the SDK once a second for a preview session's frame rate and bitrate. Each sample is
 * appended as a colon-separated line to a log file under the app's files dir and then handed to a
 * listener. startPolling disposes any earlier subscription first, so a reporter runs at most one
 * poll, and dispose stops it. Each tick reads the player's current playHandle, so a restarted
 * session is polled without resubscribing.
 */
package app.playback4

import app.connection.CoreManager
import app.connection.SdkManager
import com.tencent.mars.xlog.Log
import org.json.JSONException
import org.json.JSONObject
import com.blankj.utilcode.util.TimeUtils
import util.TextFileWriter
import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.blankj.utilcode.util.Utils

class StreamInfoReporter {

    private var subscription: LambdaObserver<Long>? = null

    fun dispose() {
        if (subscription != null && !subscription!!.isDisposed()) {
            DisposableHelper.dispose(subscription)
        }
    }
    fun startPolling(player: PreviewPlayer?, devName: String, cloudId: String, listener: (String, String) -> Unit) {
        // Stops any earlier poll before starting a new one. With a null player, nothing new is
        // subscribed.
        dispose()
        player?.let { p ->
            subscription = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val streamInfo = queryStreamInfo(p.playHandle)
                    val str =
                        formatLine(devName, cloudId, p.streamType, streamInfo[1], streamInfo[0])
                    TextFileWriter.write(str, File(logPath), true)
                    // The listener receives the frame rate first and the bitrate second.
                    listener(streamInfo[0],streamInfo[1])
                } as LambdaObserver<Long>
        }
    }

    private val logPath: String =
        Utils.getApp().filesDir.absolutePath + File.separator + "log" + File.separator + "stream_info.txt"

    companion object {
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        private fun formatLine(
            deviceName: String,
            channelName: String,
            streamType: String,
            kbit: String,
            frame: String
        ): String {
            val time = TimeUtils.millis2String(System.currentTimeMillis(), timeFormat)
            // For example, devName "cam", cloudId "ch1", stream "main", bitrate 2048 and 25 fps
            // give "<time>:cam:ch1:main:2.0kb/s:25".
            return "$time:$deviceName:$channelName:$streamType:$kbit:$frame" + "\n"
        }

        /**
         * 获取帧率和码率
         *
         * @return String[0]: 帧率 String[1]： 码率
         */
        private fun queryStreamInfo(sessionId: Long): Array<String> {
            CoreManager.instance!!
            val info: String? = SdkManager.sdk.getNetStreamInfo(sessionId, 100)
            // A null reply yields "0" and "0.0kb/s".
            if (info == null) {
                return arrayOf("0", formatBitrate(0))
            }
            try {
                val jo = JSONObject(info)
                // optInt gives 0 for a missing or non-numeric key, so partial replies still
                // produce a result.
                val frameRate = jo.optInt("frame rate")
                val bitRate = jo.optInt("bit rate")
                return arrayOf(frameRate.toString(), formatBitrate(bitRate))
            } catch (e: JSONException) {
                // A parse failure is logged and falls through to the zero result below.
                Log.e("StreamInfoFunction", "getNetStreamInfo: $info")
            }
            return arrayOf("0", formatBitrate(0))
        }

        private fun formatBitrate(bitrate: Int): String {
            // Divides by 1024 and keeps one decimal: 1536 becomes "1.5kb/s". The decimal separator
            // follows the default locale.
            return String.format("%.1f", 1f * bitrate / 1024) + "kb/s"
        }


    }
}

/*
 * Switches a PreviewPlayer between stream types through PlayFunctionManager and records the active
 * type on the player's status holder. applyStream only switches. switchStream also notifies its
 * callers and can refresh the channel record from DeviceRepository, keeping at most one such
 * subscription alive at a time.
 */
package app.stream

import app.device.DeviceRepository
import io.reactivex.schedulers.Schedulers
import app.playback.PlayFunctionManager
import app.playback4.PreviewPlayer
import com.tencent.mars.xlog.Log
import io.reactivex.disposables.Disposable

class StreamSwitcher {
    private var subscription: Disposable? = null

    companion object {
        @JvmStatic
        fun applyStream(player: PreviewPlayer, streamType: String) {
            // A zero play handle means playback hasn't started, so there is nothing to switch; a
            // request for the current type is also a no-op.
            if (player.playHandle == 0L) {
                Log.d("StreamUtil", "setStream not yet started play")
                return
            }
            val sh = player.statusHolder
            if (streamType == sh.streamType) {
                Log.d("StreamUtil", "setStream same stream: $streamType")
                return
            }
            // streamType is written only after the SDK switch succeeds, so a failure leaves the
            // recorded type unchanged.
            if (PlayFunctionManager.switchStreamType(player.playHandle, streamType)) {
                sh.streamType = streamType
                Log.e(
                    "StreamUtil",
                    "[" + player.playHandle + "] setStream [" + streamType + "] success "
                )
                return
            }
            Log.e("StreamUtil", "[" + player.playHandle + "] setStream failed")
        }
    }

    fun switchStream(
        targetStream: String,
        player: PreviewPlayer,
        cloudId: String,
        channel: String,
        updateApi: Boolean,
        uiUpdateCallback: Function1<Boolean, Unit?>,
        onStreamChanged: Function1<String, Unit?>
    ) {
        if (player.playHandle == 0L) {
            Log.d("StreamUtil", "setStream not yet started play")
            return
        }
        val sh = player.statusHolder
        if (targetStream == sh.streamType) {
            Log.d("StreamUtil", "setStream same stream: $targetStream")
            return
        }
        val success = PlayFunctionManager.switchStreamType(player.playHandle, targetStream)
        if (!success) {
            Log.e("StreamUtil", "setStream failed")
            return
        }
        sh.streamType = targetStream
        // The UI callback gets true only for "main stream", and both callbacks run before the
        // repository call.
        uiUpdateCallback.invoke(targetStream == "main stream")
        onStreamChanged.invoke(targetStream)
        if (updateApi) {
            // Disposes any previous request that is still active, so an older result can't arrive
            // after this switch.
            if (subscription != null) {
                val s = subscription
                if (s != null && !s.isDisposed()) {
                    subscription!!.dispose()
                }
            }
            // The disposable is kept so the next switch can dispose it.
            subscription = DeviceRepository.getChannel(cloudId, channel)
                .subscribeOn(Schedulers.io())
                .subscribe(SetStreamHandler(targetStream), SetStreamChannelErrorHandler)
        }
    }
}

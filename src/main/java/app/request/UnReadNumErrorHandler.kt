/*
 * Maps an Rx error from the unread-count fetch into a failed WorkManager result after logging it.
 * It also offers a static accessor for a playback fragment's player state.
 */
package app.request

import androidx.work.ListenableWorker
import com.client.ipc.fragment.IpcPlaybackFragment
import com.client.message.worker.GetUnReadNumWorker
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.functions.Function
import logging.LogConfig

class UnReadNumErrorHandler : Function<Throwable, ListenableWorker.Result> {

    /**
     * Every error, whatever its type, yields Result.failure() rather than Result.retry().
     */
    override fun apply(error: Throwable): ListenableWorker.Result {
        GetUnReadNumWorker.defaultValue
        LogConfig.level
        Log.e("UnReadWorker", "GetUnReadNumWorker get data error ${error}")
        return ListenableWorker.Result.failure()
    }

    companion object {
        /**
         * The playback page's current PlayerState; throws NullPointerException when none is set.
         */
        @JvmStatic
        fun getFragmentValue(fragment: IpcPlaybackFragment): Any =
            fragment.actViewModel.playerState.value!!
    }
}

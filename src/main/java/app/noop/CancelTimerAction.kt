package app.noop

import com.bumptech.glide.manager.SharedHelpers
import com.tencent.mars.xlog.Log

object CancelTimerAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val timer = SharedHelpers.lastTimer
        // Only a stored timer whose isDisposed() returns false is disposed.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose()
            Log.i("RxTimerUtils", "====timer cancel======")
        }
        // Cleared in every case, so a later SetTimerAction starts from null.
        SharedHelpers.lastTimer = null
    }
}

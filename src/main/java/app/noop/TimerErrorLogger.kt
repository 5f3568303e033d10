package app.noop

import com.tencent.mars.xlog.Log

object TimerErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Logs only; the timer stored in SharedHelpers.lastTimer is left as it is.
        Log.printErrStackTrace(
            "RxTimerUtils",
            error,
            "timer_with_cancel, error message: %s",
            error.message
        )
    }
}

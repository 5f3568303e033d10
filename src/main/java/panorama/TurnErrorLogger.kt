/*
 * Logs a turn error with its message, wrapped in a new Throwable for the stack trace.
 */
package panorama

import com.tencent.mars.xlog.Log

class TurnErrorLogger : Function1<Throwable, Unit>{
    override fun invoke(error: Throwable) {
        Log.printErrStackTrace("PanoramaViewModel",Throwable(error),"turn error: ${error.message}")
    }
}

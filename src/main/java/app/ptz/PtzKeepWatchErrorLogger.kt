/*
 * Logs a PTZ keep-watch failure's message as an error; a null throwable logs null.
 */
package app.ptz

import com.tencent.mars.xlog.Log

object PtzKeepWatchErrorLogger :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        Log.e("PTZCtrlViewModel", "KeepWatch===>>error: ${it?.message}")
    }

}

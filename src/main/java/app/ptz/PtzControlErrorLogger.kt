/*
 * Logs a PTZ control failure's message as an error; a null throwable logs null.
 */
package app.ptz

import com.tencent.mars.xlog.Log

object PtzControlErrorLogger :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        Log.e("PTZCtrlViewModel", "ptzControl===>>error: ${it?.message}")
    }

}

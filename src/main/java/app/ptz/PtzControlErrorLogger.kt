package app.ptz

import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log

object PtzControlErrorLogger :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // Logs the failure message of a PTZ control request.
        Log.e("PTZCtrlViewModel", "ptzControl===>>error: ${(it as? RequestFailedException)?.message ?: it?.message}")
    }

}

package app.fenvatec.delete

import com.module.remotesetting.fragment.RemoteSettingFragment
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.functions.Consumer

/** The NVR's channels could not be read before deleting it: the failure is only logged. */
class ChannelLoadErrorHandler(private val fragment: RemoteSettingFragment) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(fragment.TAG, "load channels throwable $e")
    }
}

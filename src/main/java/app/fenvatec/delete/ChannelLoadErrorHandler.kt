package app.fenvatec.delete

import com.module.remotesetting.fragment.FenvaTecFragment
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.functions.Consumer

/** The NVR's channels could not be read before deleting it: the failure is only logged. */
class ChannelLoadErrorHandler(private val fragment: FenvaTecFragment) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e(fragment.TAG, "load channels throwable $e")
    }
}

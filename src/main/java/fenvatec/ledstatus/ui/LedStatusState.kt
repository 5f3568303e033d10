package fenvatec.ledstatus.ui

import com.module.fenvatec.bean.LedStatusData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * State of the LED status page: the device, the loaded status and the copy being edited, and the
 * running query and save.
 */
class LedStatusState {
    var did: String = ""
    var original: LedStatusData? = null
    var edited: LedStatusData? = null
    var queryDisposable: Disposable? = null
    var saveDisposable: Disposable? = null
}

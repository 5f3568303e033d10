package recording

import com.module.fenvatec.bean.RecordingData
import com.module.fenvatec.bean.RecordingRangeData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Continuous recording settings of one device, shared by the activity's screens: the range, the
 * data being edited and its saved copy.
 */
class RecordingRepository {
    var did = ""
    var rangeData: RecordingRangeData? = null
    var recordingData: RecordingData? = null
    var savedData: RecordingData? = null
    var recordType: List<String> = ArrayList()
    var weekdays: List<String> = ArrayList()
    var disposable: Disposable? = null

    /** Stops the running request. */
    fun clear() {
        disposable?.apply { if (!isDisposed) dispose() }
    }
}

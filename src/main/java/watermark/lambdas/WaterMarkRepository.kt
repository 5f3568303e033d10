package watermark.lambdas

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.module.fenvatec.bean.WaterMarkData
import com.module.fenvatec.bean.WaterMarkRangeData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * State of the watermark page. Each event name is the same LiveData as its *LiveData field:
 * loading (visibilityEvent), loaded data (dataEvent), error text (textEvent), saved data
 * (saveMessageEvent).
 */
class WaterMarkRepository {
    var did: String = ""
    val channelTags = ArrayList<String>()
    var rangeData: WaterMarkRangeData? = null
    var waterMarkData: WaterMarkData? = null
    var disposable: Disposable? = null

    val loadingLiveData = MutableLiveData<Event<Boolean>>()
    val loadingEvent = loadingLiveData
    val visibilityEvent = loadingLiveData
    val dataLiveData = MutableLiveData<Event<WaterMarkData>>()
    val dataEvent = dataLiveData
    val errorLiveData = MutableLiveData<Event<String>>()
    val textEvent = errorLiveData
    val saveLiveData = MutableLiveData<Event<WaterMarkData>>()
    val saveMessageEvent = saveLiveData
    // The same state under the names the list's click handlers use.
    val errorEvent get() = errorLiveData
    val changesEnableLiveData get() = loadingLiveData
    val deviceId: String get() = did
}

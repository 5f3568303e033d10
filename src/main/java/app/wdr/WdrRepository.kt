package app.wdr

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.module.fenvatec.bean.WdrData
import com.module.fenvatec.bean.WdrRangeData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * State of the WDR page. Each *State name is the same LiveData as its *Event field: loading
 * (loadingState), loaded data (itemsState), error text (visibilityState).
 */
class WdrRepository {
    var did: String = ""
    val channelTags = ArrayList<String>()
    var rangeData: WdrRangeData? = null
    var wdrData: WdrData? = null
    var rangeDisposable: Disposable? = null
    var setDisposable: Disposable? = null

    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingState = loadingEvent
    val wdrDataEvent = MutableLiveData<Event<WdrData>>()
    val itemsState = wdrDataEvent
    val errorEvent = MutableLiveData<Event<String>>()
    val visibilityState = errorEvent
    val completeEvent = MutableLiveData<Event<Unit>>()
}

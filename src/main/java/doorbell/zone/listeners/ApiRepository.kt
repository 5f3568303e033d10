package doorbell.zone.listeners

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Detection zones of one doorbell channel: the device's data D, the selected channel's data C and
 * the grid the zone is drawn on. Subclasses hold one detection kind (motion or package) and send
 * it with [saveZone].
 */
abstract class ApiRepository<C, D> {
    abstract var allData: D?
    abstract var channelData: C?
    var columns = 0
    var rows = 0
    var deviceId: String? = null
    var disposable: Disposable? = null
    var channelTag = "CH1"

    /** The zone cells of the selected channel. */
    fun zoneList(): List<Int>? = getDetectRect() ?: getMotionRect()

    /** Sends the edited zone; loadEvent shows the loading state and saveEvent the result. */
    fun saveZone(loadEvent: MutableLiveData<Event<Boolean>>, saveEvent: MutableLiveData<Event<Resource<EmptyData>>>) {
        requestSetMotionDetection(loadEvent, saveEvent)
        requestPackageDetect(loadEvent, saveEvent)
    }

    open fun requestSetMotionDetection(loadEvent: MutableLiveData<Event<Boolean>>, event: MutableLiveData<Event<Resource<EmptyData>>>) {}
    open fun requestPackageDetect(loadEvent: MutableLiveData<Event<Boolean>>, event: MutableLiveData<Event<Resource<EmptyData>>>) {}
    open fun getMotionRect(): List<Int>? = null
    open fun getDetectRect(): List<Int>? = null
    open fun setMotionRect(list: List<Int>) {}
    open fun setChannelMotionRect(list: List<Int>) {}
    open fun setSelectedRect(list: List<Int>) {}
    open fun updateChannelRect(list: List<Int>) {}
}

package app.lanlanex

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.basestation.RingSettingsData
import com.module.core.bean.param.basestation.RingSettingsRangeData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Ring settings of a base station with doorbells: the loaded range, the settings being edited and
 * their saved copy, and the results of loading, saving and test ringing.
 */
class RingSettingsHolder {
    var did = ""

    var ringRange: RingSettingsRangeData? = null
    var ringSettings: RingSettingsData? = null
    var savedRingSettings: RingSettingsData? = null

    val ringSettingsEvent = MutableLiveData<Event<Resource<RingSettingsData>>>()
    val saveResultEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val testRingEvent = MutableLiveData<Event<Resource<EmptyData>>>()

    /** Whether the edited settings differ from the saved copy. */
    val settingsChanged = MutableLiveData<Boolean>()

    var loadDisposable: Disposable? = null
    var saveDisposable: Disposable? = null

    // The settings screens name the same state differently.
    var deviceId: String
        get() = did
        set(value) {
            did = value
        }
    val settings: RingSettingsData?
        get() = ringSettings
    val data: RingSettingsData?
        get() = ringSettings
    val ranges: RingSettingsRangeData?
        get() = ringRange
    val original: RingSettingsData?
        get() = savedRingSettings
    val changed: MutableLiveData<Boolean>
        get() = settingsChanged
    /** The test ring's result, which the ringtone page shows (its wait, or a failure's toast). */
    val liveData: MutableLiveData<Event<Resource<EmptyData>>>
        get() = testRingEvent

    /** The test-ring result and its running request, as the ringtone click handler names them. */
    val testRingResult: MutableLiveData<Event<Resource<EmptyData>>> get() = testRingEvent
    var testRingDisposable: Disposable? = null
}

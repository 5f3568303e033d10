/*
 * Holds a doorbell's settings, the events that report loading, errors, loaded settings and a
 * finished save, and the load and save subscriptions.
 */
package app.lanlanex

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.module.fenvatec.bean.DoorbellAudioSettingsData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Bell notice settings of a doorbell, with the results of loading and saving them.
 */
class DoorbellAudioViewModel {
    /**
     * deviceId reads and writes this same field; it stays empty until a device is set.
     */
    var did = ""
    var settings: DoorbellAudioSettingsData? = null

    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val errorEvent = MutableLiveData<Event<String>>()
    val settingsEvent = MutableLiveData<Event<Any?>>()
    val saveDoneEvent = MutableLiveData<Event<Unit>>()

    /**
     * Kept so a running load or save request can be disposed of.
     */
    var loadDisposable: Disposable? = null
    var saveDisposable: Disposable? = null

    var deviceId: String
        get() = did
        set(value) {
            did = value
        }
}

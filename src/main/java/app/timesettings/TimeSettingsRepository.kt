package app.timesettings

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.bean.TimeSettingsData
import com.module.fenvatec.bean.TimeSettingsRangeData
import app.bean.Event
import io.reactivex.rxjava3.disposables.Disposable
import app.result2.Resource

/**
 * State shared by the time settings handlers. Each short-named property is the same object as its
 * LiveData field, so writes through either reach observers.
 */
class TimeSettingsRepository {
    val settingsLiveData = MutableLiveData<Event<TimeSettingsData>>()
    val settings = settingsLiveData
    val emptyResultLiveData = MutableLiveData<Event<Resource<EmptyData>>>()
    val emptyResult = emptyResultLiveData
    val errorMessageLiveData = MutableLiveData<Event<String>>()
    val errorMessage = errorMessageLiveData
    val loadingLiveData = MutableLiveData<Event<Boolean>>()
    val loading = loadingLiveData
    val dirtyLiveData = MutableLiveData<Boolean>()
    val dirty = dirtyLiveData
    var originalSettings: TimeSettingsData? = null
    var currentSettings: TimeSettingsData? = null
    /** The settings being edited (and sent on save). */
    val timeSettingsData: TimeSettingsData? get() = originalSettings
    var rangeData: TimeSettingsRangeData? = null
    val range: TimeSettingsRangeData?
        get() = rangeData
    var loadJob: Disposable? = null
    var saveJob: Disposable? = null
    val mutableSettingsLiveData = settingsLiveData
    val mutableLoadingLiveData = loadingLiveData
    val mutableSaveResultLiveData = emptyResultLiveData
    /** The device the settings belong to: the activity stores its "DID" extra as [text]. */
    var deviceId: String
        get() = text
        set(value) { text = value }
    /** The channel the settings belong to (the settings pages' current channel). */
    val channel: String get() = app.fenvatec.delete.RemoteSettingConfig.channelTag
    var loadDisposable: Disposable?
        get() = loadJob
        set(value) {
            loadJob = value
        }
    var saveDisposable: Disposable?
        get() = saveJob
        set(value) {
            saveJob = value
        }
    var text: String = ""
    var savedState: Bundle = Bundle()
    /** The chosen time zone handed to the settings page (the saved state). */
    var arguments: Bundle
        get() = savedState
        set(value) { savedState = value }

    // Not dirty while either side is missing.
    /** The same as [updateDirtyState]. */
    fun updateSaveState() = updateDirtyState()

    fun updateDirtyState() {
        // Compares with equals, not identity. Example: current present, original null gives false.
        dirtyLiveData.value = currentSettings != null && originalSettings != null && currentSettings != originalSettings
    }
}

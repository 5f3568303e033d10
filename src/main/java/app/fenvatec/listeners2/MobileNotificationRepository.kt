/*
 * Holds the shared state of the notification settings screen: range data and weekdays, the current
 * settings, a saved baseline copy, a dirty flag, and the pending range and save subscriptions.
 */
package app.fenvatec.listeners2

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.MobileNotificationData
import com.module.fenvatec.bean.MobileNotificationRangeData
import io.reactivex.rxjava3.disposables.Disposable

class MobileNotificationRepository {
    var rangeData: MobileNotificationRangeData? = null
    var data: MobileNotificationData? = null
    val dirtyState = MutableLiveData<Boolean>()

    /**
     * Same LiveData instance as dirtyState, not a copy.
     */
    val isDirty: MutableLiveData<Boolean> = dirtyState
    var rangeJob: Disposable? = null
    var saveJob: Disposable? = null
    var weekdays: List<String>? = null
    var savedCopy: MobileNotificationData? = null
    var tag = ""

    /**
     * Dirty only when both copies exist and differ by equals; if either is null the flag is false.
     */
    fun updateDirtyState() {
        dirtyState.value = savedCopy != null && data != null && savedCopy != data
    }

    /**
     * Disposes each job that is set and not yet disposed; the references themselves are kept.
     */
    fun cancelJobs() {
        rangeJob?.apply {
            if (!isDisposed) {
                this.dispose()
            }
        }
        saveJob?.apply {
            if (!isDisposed) {
                this.dispose()
            }
        }
    }
}

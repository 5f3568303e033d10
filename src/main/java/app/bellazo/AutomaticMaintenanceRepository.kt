/*
 * Holds the screen's shared state: the edited data, the last saved snapshot, range data and an
 * error message. It exposes a LiveData flag telling whether the edited and saved copies differ.
 */
package app.bellazo

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.AutomaticMaintenanceData
import com.module.fenvatec.bean.AutomaticMaintenanceRangeData

class AutomaticMaintenanceRepository {
    private val hasChangesState = MutableLiveData<Boolean>()
    val hasChangesObservable: MutableLiveData<Boolean> = hasChangesState

    var currentData: AutomaticMaintenanceData? = null

    var savedData: AutomaticMaintenanceData? = null

    var errorMessage: String = ""

    var rangeData: AutomaticMaintenanceRangeData? = null

    // Publishes whether the edited data differs from the last saved snapshot
    fun updateHasChanges() {
        // With either copy missing it reports no changes; otherwise the flag depends only on the
        // equals of AutomaticMaintenanceData.
        hasChangesState.value = if (savedData == null || currentData == null) {
            false
        } else !savedData!!.equals(currentData!!)
    }
}

package app.bellazo

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.BellaZoData
import com.module.fenvatec.bean.BellaZoRangeData

class BellaZoRepository {
    private val hasChangesState = MutableLiveData<Boolean>()
    /**
     * Exposes the same LiveData instance as hasChangesState.
     */
    val hasChangesObservable: MutableLiveData<Boolean> = hasChangesState

    var currentData: BellaZoData? = null

    var savedData: BellaZoData? = null

    var errorMessage: String = ""

    var rangeData: BellaZoRangeData? = null

    // Publishes whether the edited data differs from the last saved snapshot
    fun updateHasChanges() {
        // False while either snapshot is missing. Otherwise true when savedData and currentData
        // are not equal.
        hasChangesState.value = if (savedData == null || currentData == null) {
            false
        } else !savedData!!.equals(currentData!!)
    }
}

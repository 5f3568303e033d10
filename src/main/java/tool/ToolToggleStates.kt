package tool

import androidx.lifecycle.MutableLiveData

/**
 * On/off state of one tool button of the answer screen (voice changer, record, quick reply).
 */
class ToolToggleStates {
    val selectedState = MutableLiveData(false)

    val isActive: Boolean
        get() = selectedState.value == true

    fun setActive(active: Boolean) {
        selectedState.value = active
    }
}

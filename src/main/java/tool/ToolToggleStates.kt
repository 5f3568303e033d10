package tool

import androidx.lifecycle.MutableLiveData

/**
 * On/off state of one tool button of the answer screen (voice changer, record, quick reply).
 */
class ToolToggleStates {
    val selectedState = MutableLiveData(false)

    /** The button's icon and text colour (resources) and its selected state, as the bindings read them. */
    @JvmField
    val iconLive = MutableLiveData<Int>()
    @JvmField
    val colorLive = MutableLiveData<Int>()
    @JvmField
    val selectedLive: MutableLiveData<Boolean> = selectedState

    val isActive: Boolean
        get() = selectedState.value == true

    fun setActive(active: Boolean) {
        selectedState.value = active
    }
}

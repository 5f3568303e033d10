package model

import androidx.lifecycle.MutableLiveData

/**
 * One voice-changer choice of the answer screen: its SDK voice type, title and the icons for the
 * normal, overlay and selected looks.
 */
class VoiceStatusViewModel(
    val voiceType: String,
    @JvmField val title: String?,
    val iconRes: Int,
    val overlayIconRes: Int,
    val selectedIconRes: Int
) {
    var selected = false
    var isOverlay = false
    var currentState = false

    @JvmField
    val imageId = MutableLiveData(iconRes)

    @JvmField
    val tintColor = MutableLiveData<Int>()

    /** Shows the selected icon when selected, else the overlay or the normal one. */
    fun updateIcon(selected: Boolean, normalIcon: Int) {
        currentState = selected
        imageId.value = when {
            selected -> selectedIconRes
            isOverlay -> overlayIconRes
            else -> normalIcon
        }
    }

    fun update(state: Boolean, overlay: Boolean) {
        isOverlay = overlay
        updateIcon(state, iconRes)
    }
}

package model

import androidx.lifecycle.MutableLiveData
import com.client.doorbell.R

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
    val tintColor = MutableLiveData<Int>(R.color.grey_900)

    /** Shows the selected icon and label colour when selected, else the overlay or the normal one. */
    fun updateIcon(selected: Boolean, normalIcon: Int) {
        currentState = selected
        imageId.value = when {
            selected -> selectedIconRes
            isOverlay -> overlayIconRes
            else -> normalIcon
        }
        tintColor.value = if (selected) R.color.main_color else if (isOverlay) R.color.white else R.color.grey_900
    }

    fun update(state: Boolean, overlay: Boolean) {
        isOverlay = overlay
        updateIcon(state, iconRes)
    }
}

/*
 * Holds one selectable voice option and exposes its icon, text colour and background as LiveData
 * for view binding. setSelected updates the icon and colour and records the selection state.
 */
package app.voice

import androidx.lifecycle.MutableLiveData
import com.module.basicfunction.R

data class VoiceItem(
    val type: String,
    val voice: String,
    val normalResId: Int,
    val normalOverlyResId: Int,
    val selectedResId: Int,
    val normalColor: Int,
    val selectedColor: Int,
    val whiteColor: Int,
) {
    /**
     * The item starts with normalResId and normalColor. setSelected(false) without overlay sets
     * whiteColor instead, so it does not reproduce this starting colour.
     */
    val resIdLive = MutableLiveData<Int>(normalResId)
    val colorLive = MutableLiveData<Int>(normalColor)
    val backgroundLive = MutableLiveData(R.drawable.text_translucent_bg_shape)

    var overlyEnabled = false
    private var selected = false
    val isSelected: Boolean get() = selected

    /**
     * The LiveData is written through value, so this must be called on the main thread.
     */
    fun setSelected(boolean: Boolean) {
        if (boolean) {
            resIdLive.value = selectedResId
            colorLive.value = selectedColor
        } else {
            // overlyEnabled is read at call time, so a change to it takes effect only on the next
            // setSelected call. With the overlay on, deselecting uses the overlay icon with
            // normalColor; with it off, it uses the plain icon with whiteColor.
            if (overlyEnabled) {
                resIdLive.value = normalOverlyResId
                colorLive.value = normalColor
            } else {
                resIdLive.value = normalResId
                colorLive.value = whiteColor
            }
        }
        selected = boolean
    }
}

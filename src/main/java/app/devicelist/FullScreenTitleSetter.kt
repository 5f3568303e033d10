/*
 * Writes each received string straight into the title text view of the full-screen activity's
 * layout.
 */
package app.devicelist

import com.module.device.devicelist.FullScreenLiveActivity

class FullScreenTitleSetter(
    private val activity: FullScreenLiveActivity
) : (String) -> Unit {
    override fun invoke(title: String) {
        activity.binding.titleLayout.titleText.text = title
    }
}

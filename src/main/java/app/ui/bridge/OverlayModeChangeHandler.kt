package app.ui.bridge

import com.client.doorbell.answer.DoorbellAnswerFragment

/** Handles display mode changes by updating the overlay flag and the voice status items. */
class OverlayModeChangeHandler(
    val fragment: DoorbellAnswerFragment,
    ) : (String?) -> Unit {

    override fun invoke(mode: String?) {
        // Only the exact string "overlay" enables overlay; null or any other mode disables it.
        val isOverlay = mode == "overlay"
        fragment.getPreviewViewModel().isOverlayMode.value = isOverlay
        fragment.refreshOverlayViews()

        val voiceList = fragment.getPreviewViewModel().voiceStatusList.value
        // A null list skips these updates, but the voice list view is still set.
        voiceList?.forEach { status ->
            status.update(status.currentState, isOverlay)
            status.isOverlay = isOverlay
        }
        fragment.binding.voiceList.setOverlay(isOverlay)
    }
}

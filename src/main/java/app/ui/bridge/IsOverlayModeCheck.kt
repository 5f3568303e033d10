package app.ui.bridge

import com.blankj.utilcode.util.ScreenUtils
import com.client.doorbell.answer.DoorbellAnswerFragment

/** Returns `true` if the display mode is overlay or [ScreenUtils.isLandscape] holds. */
class IsOverlayModeCheck(
    val fragment: DoorbellAnswerFragment,
    ) : () -> Boolean {

    /**
     * Landscape counts as overlay even when the display mode is something else.
     */
    override fun invoke(): Boolean =
        (fragment.doorbellViewModel.displayMode.value == "overlay"
                || ScreenUtils.isLandscape())
}

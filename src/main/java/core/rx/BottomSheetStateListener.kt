/*
 * Keeps the doorbell live view model's isTalkShown flag in step with the bottom sheet. An expanded
 * sheet hides the talk control, and a collapsed sheet shows it. A hidden sheet is pushed back to
 * collapsed.
 */
package core.rx

import android.view.View
import android.widget.LinearLayout
import com.client.doorbell.live.DoorbellLiveFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateListener(
    val bottomSheetBehavior: BottomSheetBehavior<LinearLayout>,
    val liveFragment: DoorbellLiveFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging, settling and half-expanded states match no branch, so isTalkShown keeps
        // whatever value the last settled state gave it.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                DoorbellLiveFragment.getLiveViewModel(liveFragment).isTalkShown.value = false
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                DoorbellLiveFragment.getLiveViewModel(liveFragment).isTalkShown.value = true
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                // The sheet is never left hidden; it falls back to collapsed.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                // The flag is set to true right after the collapse request, so the control shows
                // at once rather than waiting for the collapsed callback.
                DoorbellLiveFragment.getLiveViewModel(liveFragment).isTalkShown.value = true
            }
        }
    }

    /**
     * Slide offsets are ignored; only settled state changes affect the flag.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}

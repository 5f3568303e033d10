/*
 * Switches the answer screen between full-screen video and the normal layout. It sets the call
 * view model's isFullScreen flag and hides or shows the system bars, status text, call timer and
 * status view. It then lets the fragment adjust the video layout. Both branches differ only in
 * these visibility values.
 */
package app.ui.bridge

import android.view.View
import com.blankj.utilcode.util.BarUtils
import android.view.ViewGroup
import com.client.doorbell.answer.DoorbellAnswerFragment

/** Toggles between full-screen video mode and the normal layout mode. */
class VideoLayoutVisibilityAction(
    val fragment: DoorbellAnswerFragment,
    ) : (Boolean) -> Unit {

    override fun invoke(isVideoMode: Boolean) {
        if (isVideoMode) {
            fragment.getCallViewModel().isFullScreen.value = true
            // If the fragment is detached, the activity is null, so the bars are skipped while the
            // rest still applies.
            fragment.activity?.let { BarUtils.setStatusBarVisibility(it, false); BarUtils.setNavBarVisibility(it, false) }
            fragment.binding.statusText.visibility = View.GONE
            fragment.binding.callTimer.visibility = View.GONE
            fragment.binding.toolLayout.statusView.visibility = View.GONE

            // The params object is captured before adjustVideoLayout and assigned back afterwards.
            // Setting layoutParams on a view requests a new layout pass.
            val layoutParams = fragment.binding.includeVideoLayout.videoContent
                .layoutParams as ViewGroup.LayoutParams
            fragment.adjustVideoLayout()
            fragment.binding.includeVideoLayout.videoContent.layoutParams = layoutParams
        } else {
            fragment.getCallViewModel().isFullScreen.value = false
            // Restores the status and navigation bars hidden in video mode.
            fragment.activity?.let { BarUtils.setStatusBarVisibility(it, true); BarUtils.setNavBarVisibility(it, true) }
            fragment.binding.statusText.visibility = View.VISIBLE
            fragment.binding.callTimer.visibility = View.VISIBLE
            fragment.binding.toolLayout.statusView.visibility = View.VISIBLE

            val layoutParams = fragment.binding.includeVideoLayout.videoContent
                .layoutParams as ViewGroup.LayoutParams
            fragment.adjustVideoLayout()
            fragment.binding.includeVideoLayout.videoContent.layoutParams = layoutParams
        }
    }
}

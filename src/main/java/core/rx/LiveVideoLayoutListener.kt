/*
 * Switches the live video between full-screen and normal layout. True sets isFullScreen and hides
 * the status and navigation bars; false clears the flag and shows them again. In both cases the
 * video content's layout params are reapplied after updateLiveVideoLayout runs inside the block.
 */
package core.rx

import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import androidx.core.view.updateLayoutParams
import com.client.doorbell.databinding.DoorbellLiveFragBinding
import com.client.doorbell.live.DoorbellLiveFragment

class LiveVideoLayoutListener(val fragment: DoorbellLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.doorbellViewModel.isFullScreen.value = true
            // When no activity is attached, the bars are left unchanged but the flag still
            // changes.
            fragment.activity?.let { BarUtils.setStatusBarVisibility(it, false); BarUtils.setNavBarVisibility(it, false) }
            (fragment.binding as DoorbellLiveFragBinding).includeVideoLayout.videoContent.updateLayoutParams<ViewGroup.LayoutParams> {
                fragment.updateLiveVideoLayout()
            }
        } else {
            fragment.doorbellViewModel.isFullScreen.value = false
            fragment.activity?.let { BarUtils.setStatusBarVisibility(it, true); BarUtils.setNavBarVisibility(it, true) }
            (fragment.binding as DoorbellLiveFragBinding).includeVideoLayout.videoContent.updateLayoutParams<ViewGroup.LayoutParams> {
                fragment.updateLiveVideoLayout()
            }
        }
    }
}

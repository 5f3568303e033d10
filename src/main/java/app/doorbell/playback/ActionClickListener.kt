package app.doorbell.playback

import android.view.View
import com.module.fenvatec.databinding.FragmentVelleNexBinding
import com.module.fenvatec.event.vellenex.RegionEntranceFragment

/** Retry button of a page's loading-failed layout; kind 2: region entrance. */
class ActionClickListener(
    private val binding: FragmentVelleNexBinding,
    private val fragment: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                // The failure view goes away before the page loads again.
                binding.layoutLoadingFailed.visibility = View.GONE
                (fragment as RegionEntranceFragment).loadData()
            }
        }
    }
}

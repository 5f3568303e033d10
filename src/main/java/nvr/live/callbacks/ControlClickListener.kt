/*
 * Click handler chosen by index: index 0 navigates to the NVR, and any other index starts the
 * preview.
 */
package nvr.live.callbacks

import android.view.View
import com.module.nvr.live.NvrLiveFragment

class ControlClickListener(val fragment: NvrLiveFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> fragment.nvrViewModel.navigateToNvr()
            else -> fragment.nvrViewModel.startPreview()
        }
    }
}

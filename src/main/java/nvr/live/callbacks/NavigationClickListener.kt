/*
 * Click handler chosen by index: index 0 finishes the hosting activity, and any other index
 * navigates to the NVR.
 */
package nvr.live.callbacks

import android.view.View
import com.module.nvr.live.NvrLiveFragment

class NavigationClickListener(val fragment: NvrLiveFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> fragment.requireActivity().finish()
            else -> fragment.nvrViewModel.navigateToNvr()
        }
    }
}

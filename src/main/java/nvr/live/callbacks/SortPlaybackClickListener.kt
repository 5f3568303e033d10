package nvr.live.callbacks

import android.view.View
import com.module.nvr.live.NvrLiveFragment

class SortPlaybackClickListener(val fragment: NvrLiveFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Index 0 asks playMode for the sort page; every other index asks for playback.
        when (index) {
            0 -> fragment.nvrViewModel.playMode.value = "sort"
            else -> fragment.nvrViewModel.playMode.value = "playback"
        }
    }
}

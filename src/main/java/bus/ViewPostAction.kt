package bus

import com.module.basicfunction.widget.LiveVideoView
import com.module.nvr.live.NvrLiveFragment

/**
 * Posted on the grid a user picked (again after a rotation): the record timer of the live view
 * runs in that grid's chronometer.
 */
class ViewPostAction(val kind: Int, private val fragment: NvrLiveFragment, private val view: LiveVideoView) : Runnable {
    override fun run() {
        fragment.viewModel.bindChronometer(view.chronometer)
    }
}

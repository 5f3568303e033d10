package feedback

import com.module.personcenter.ui.FeedbackFragment
import q0.g_2

class ObserveStickyInit(private val fragment: FeedbackFragment) : (g_2) -> Unit {

    /**
     * Each call attaches a new DeviceStatusCallback bound to this fragment.
     */
    override fun invoke(block: g_2) {
        block.e = DeviceStatusCallback(fragment)
    }
}

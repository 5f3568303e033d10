/*
 * Sets DeviceStatusCallback as the onChanged handler of the given LiveDataScope, so status arrays
 * delivered through that scope reach the feedback device list.
 */
package feedback

import com.module.core.bean.DeviceStatusInfo
import com.module.personcenter.ui.FeedbackFragment
import livedata.LiveDataScope

class ObserveStickyInit(private val fragment: FeedbackFragment) : (LiveDataScope<Array<DeviceStatusInfo>>) -> Unit {

    override fun invoke(block: LiveDataScope<Array<DeviceStatusInfo>>) {
        block.onChanged = DeviceStatusCallback(fragment)
    }
}

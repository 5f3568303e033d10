package app.device.callbacks

import com.module.device.shared.ui.SelectChannelsFragment
import event.LiveDataScope

class SelectChannelsStickyRegistrar : (LiveDataScope) -> Unit {

    val fragment: SelectChannelsFragment

    constructor(fragment: SelectChannelsFragment) {
        this.fragment = fragment
    }

    /**
     * Routes the sticky device-status event to an observer bound to this fragment.
     */
    override fun invoke(scope: LiveDataScope) {
        scope.source = SelectChannelsInfoObserver(fragment)
    }
}

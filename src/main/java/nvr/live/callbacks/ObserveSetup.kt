/*
 * Configures a LiveDataScope so that any change it reports, whatever the value, resets the
 * selected preview panel to NONE.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import livedata.LiveDataScope
import app.playback2.PreviewMode

class ObserveSetup(private val fragment: NvrLiveFragment) : (LiveDataScope<Any?>) -> Unit {
    override fun invoke(b: LiveDataScope<Any?>) {
        b.onChanged = {
            fragment.nvrViewModel.selectedPanel
                .setValue(PreviewMode.NONE)
        }
    }

}

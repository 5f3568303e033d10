/*
 * Hooks a LiveDataScope so every value it delivers goes to a new MultiChannelStatusHandler bound
 * to the given AboutMultiChannelFragment.
 */
package app.aboutdevice.callbacks

import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import livedata.LiveDataScope

class MultiChannelObserver(private val fragment: AboutMultiChannelFragment) : Function1<Any, Unit> {
    override fun invoke(param: Any) {
        val liveData = param as LiveDataScope<Any>
        liveData.onChanged = { MultiChannelStatusHandler(fragment)(it) }
    }
}

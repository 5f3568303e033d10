/*
 * Takes a LiveDataScope and sets its onChanged, so each value it delivers is passed to a new
 * AboutStatusHandler for the fragment.
 */
package app.aboutdevice.callbacks

import com.module.fenvatec.general.aboutdevice.AboutFragment
import livedata.LiveDataScope

class AboutObserver(private val fragment: AboutFragment) : Function1<Any, Unit> {
    override fun invoke(param: Any) {
        val liveData = param as LiveDataScope<Any>
        liveData.onChanged = { AboutStatusHandler(fragment)(it) }
    }
}

package app.aboutdevice.callbacks

import com.module.fenvatec.general.aboutdevice.AboutFragment
import observer.LiveDataScope

class AboutObserver(private val fragment: AboutFragment) : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val liveData = param as LiveDataScope
        // Status changes are routed to AboutStatusHandler bound to this fragment.
        liveData.onChanged = AboutStatusHandler(fragment)
        return Unit
    }
}

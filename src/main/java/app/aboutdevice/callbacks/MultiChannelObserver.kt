package app.aboutdevice.callbacks

import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import observer.LiveDataScope

class MultiChannelObserver(private val fragment: AboutMultiChannelFragment) : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val liveData = param as LiveDataScope
        // Every device status change goes to MultiChannelStatusHandler for this fragment.
        liveData.onChanged = MultiChannelStatusHandler(fragment)
        return Unit
    }
}

package quavolix

import com.module.fenvatec.general.quavolix.QuavoLixFragment

class QuavoLixToggleHandler(private val frag: QuavoLixFragment) : Function1<Any, Unit> {

    override fun invoke(x: Any) {
        // Only true asks to confirm exit; false does nothing.
        val b = x as Boolean
        if (b) frag.handleBackPressed()
    }
}

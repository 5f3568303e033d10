package quavolix

import com.module.fenvatec.general.quavolix.QuavoLixFragment

class QuavoLixClearHandler(private val frag: QuavoLixFragment) : Function1<Any?, Unit> {

    override fun invoke(unused: Any?) {
        val b = unused as Boolean
        // Only true deletes the selected zone.
        if (b) {
            frag.binding.quavoLixView.deleteSelected(null)
        }
    }
}

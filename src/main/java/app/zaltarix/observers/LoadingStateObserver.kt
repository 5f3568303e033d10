/*
 * Maps the loading flag to the fragment: true calls showLoading with false, and false calls
 * dismissLoading.
 */
package app.zaltarix.observers

import com.module.fenvatec.event.zaltarix.PedVehicleFragment

class LoadingStateObserver(
    private val context: PedVehicleFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            context.showLoading(false)
        } else {
            context.dismissLoading()
        }
    }

}

package app.ptz

import com.module.basicfunction.fragment.ptz.PTZCtrlFragment
import livedata.ObserveScope

/**
 * Installs PtzPositionTipsObserver as the onChange handler of the scope.
 */
class PtzPositionTipsBinder(private val fragment: PTZCtrlFragment) :
    (ObserveScope<Boolean>) -> Unit {
    override fun invoke(scope: ObserveScope<Boolean>) {
        scope.onChange = PtzPositionTipsObserver(fragment)
    }
}

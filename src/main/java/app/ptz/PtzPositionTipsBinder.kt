/*
 * Wires a Boolean LiveDataScope to the PTZ control fragment by setting a PtzPositionTipsObserver
 * as its onChanged callback.
 */
package app.ptz

import com.module.basicfunction.fragment.ptz.PTZCtrlFragment
import livedata.LiveDataScope

class PtzPositionTipsBinder(private val fragment: PTZCtrlFragment) :
    (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(scope: LiveDataScope<Boolean>) {
        scope.onChanged = PtzPositionTipsObserver(fragment)
    }
}

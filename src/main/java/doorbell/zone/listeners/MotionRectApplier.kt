/*
 * Copies the grid size and selected points from a motion rectangle response onto the zone view and
 * makes the fragment the view's change listener.
 */
package doorbell.zone.listeners

import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment
import com.module.fenvatec.bean.MotionRectResponse

class MotionRectApplier(private val fragment: DoorbellZoneFragment) : (MotionRectResponse) -> Unit {
    override fun invoke(response: MotionRectResponse) {
        // Throws if zoneView is null when a response arrives.
        fragment.zoneView!!.let { mdView ->
            // 设置视图参数
            mdView.columnCount = response.mbCol
            mdView.rowCount = response.mRow
            mdView.selectedPoints = response.selectPoint
            mdView.changeListener = fragment
        }
    }
}

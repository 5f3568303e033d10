/*
 * Loads a motion rect response into the zone view: it copies the grid columns, rows and selected
 * points, then registers the fragment as the change listener.
 */
package motiondetection.activityzone

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment
import com.module.fenvatec.bean.MotionRectResponse

/* 动检区域信息响应的回调处理器。 */
class MotionResponseHandler(private val fragment: ActivityZoneFragment) :
Function1<MotionRectResponse, Unit> {
    override fun invoke(response: MotionRectResponse) {
        // Throws if the view is null, so this must run only once the view exists.
        val az = fragment.activityZoneView!!
        az.columnCount = response.mbCol
        az.rowCount = response.mRow
        az.selectedPoints = response.selectPoint
        az.changeListener = fragment
    }
}

/*
 * Empties the activity zone's selected points on request, then redraws the view and tells its
 * change listener.
 */
package motiondetection.activityzone

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment

/* 是否清空选中动检区域的回调处理器。 */
class ClearAreaHandler(private val fragment: ActivityZoneFragment) : Function1<Boolean, Unit> {
    override fun invoke(clear: Boolean) {
        fragment.activityZoneView?.run {
            // Skipped when the flag is false or nothing is selected, so a redundant request causes
            // no redraw and no change callback.
            if (clear && selectedPoints.isNotEmpty()) {
                selectedPoints.clear()
                invalidate()
                changeListener?.onChange()
            }
        }
    }
}

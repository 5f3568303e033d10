/*
 * Clears the zone view's selected points on a true signal, then redraws the view and reports the
 * change to the view's listener.
 */
package doorbell.zone.listeners

import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment

class ClearZoneObserver(private val fragment: DoorbellZoneFragment) : (Boolean) -> Unit {
    override fun invoke(isClear: Boolean) {
        fragment.zoneView?.let { view ->
            if (isClear) {
                // An already empty selection is skipped, so there is no redraw and no change
                // callback.
                if (view.selectedPoints.isNotEmpty()) {
                    view.selectedPoints.clear()
                    view.invalidate()
                    view.changeListener?.onChange()
                }
            }
        }
    }
}

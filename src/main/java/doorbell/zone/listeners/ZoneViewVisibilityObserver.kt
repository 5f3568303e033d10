/*
 * Shows the fragment's loadingBar for true and sets it to GONE for false, so it takes no layout
 * space; a null bar is skipped.
 */
package doorbell.zone.listeners

import android.view.View
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment

/** 视图可见性观察者 */
class ZoneViewVisibilityObserver(private val fragment: DoorbellZoneFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.loadingBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

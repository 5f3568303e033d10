/*
 * Adds one privacy zone when the incoming Boolean is true, as a rect or a polygon depending on
 * viewModel.firstLoad. Once the view already holds repository.maxSize zones, it shows the limit
 * toast instead.
 */
package quavolix

import app.geometry.PolygonHelper
import app.geometry.ZoneRect
import com.obrora.uikit.quavolix.QuavoLixView
import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.general.quavolix.PrivacyZoneFragment
import kotlin.random.Random

class PrivacyZoneAddHandler(private val frag: PrivacyZoneFragment) : Function1<Any?, Unit> {

    override fun invoke(empty: Any?) {
        val ok = empty as Boolean
        if (ok) {
            if (frag.viewModel.firstLoad) {
                // In rect mode the new rect is pushed onto PolygonHelper.undoStack and made the
                // selected rect, then the view is redrawn and notified.
                if (frag.binding.privacyZoneView.getRectSize() < frag.viewModel.repository.maxSize) {
                    val v = frag.binding.privacyZoneView
                    val wd = v.width
                    val hd = v.height
                    val r = ZoneRect(0f, 0f, 0f, 0f)
                    // Each edge gets its own random offset (100 px up to the quarter point, so the zone
                    // stays on the view) around the quarter point of the view
                    r.left = (wd / 4 - (Random.nextInt(wd / 4 - 99) + 100)).toFloat()
                    r.top = (hd / 4 - (Random.nextInt(hd / 4 - 99) + 100)).toFloat()
                    // With width 800, wd / 4 is 200 and each offset is 100..200, so left falls in
                    // 0..100 and right in 300..400. Random.nextInt needs a positive bound, so
                    // width and height must each be at least 400 px.
                    r.right = (Random.nextInt(wd / 4 - 99) + 100 + wd / 4).toFloat()
                    r.bottom = (Random.nextInt(hd / 4 - 99) + 100 + hd / 4).toFloat()
                    val stack = PolygonHelper.undoStack
                    stack.add(r)
                    PolygonHelper.selectedRect = r
                    PolygonHelper.isZoomed = true
                    v.invalidate()
                    v.notifyRects(stack)
                } else {
                    ToastUtils.showShort(R.string.remote_setting_privacy_zone_limit)
                }
            } else {
                if (frag.binding.privacyZoneView.getPolygonSize() < frag.viewModel.repository.maxSize) {
                    val v = frag.binding.privacyZoneView
                    val rm = frag.viewModel.repository
                    // The vertex count for the new polygon comes from the first stored zone of the
                    // current channel; 4 is used when any step of the chain is null or there is no
                    // first zone.
                    val pid = rm.rangeData?.channelInfo?.items?.get(rm.channelKey)?.items?.zoneInfo?.items?.getOrNull(0)?.posList?.size ?: 4
                    QuavoLixView.addPolygon(v, pid)
                } else {
                    ToastUtils.showShort(R.string.remote_setting_privacy_zone_limit)
                }
            }
        }
    }
}

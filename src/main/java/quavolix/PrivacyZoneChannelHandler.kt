/*
 * Turns a successful channel load into the view model's zone lists and publishes them as a
 * ZoneRuleInfo on ruleEvent. A resource without a value, or a null zoneInfo, leaves the lists and
 * firstLoad untouched.
 */
package quavolix

import android.graphics.PointF
import app.geometry.Polygon
import app.geometry.ZoneRect
import app.geometry.ZoneRuleInfo
import app.request.AppUtils
import app.result2.Resource
import com.module.fenvatec.bean.PrivacyZoneData
import com.module.fenvatec.general.quavolix.PrivacyZoneFragment

class PrivacyZoneChannelHandler(private val frag: PrivacyZoneFragment) : Function1<Resource<*>, Unit> {

    override fun invoke(r: Resource<*>) {
        if (AppUtils.hasValue(r)) {
            val s = r as Resource.Success<*>
            val vm = frag.viewModel
            val cb = s.data as PrivacyZoneData.ChannelBean
            vm.currentChannel = vm.repository.channelBean
            val zoneInfo = cb.zoneInfo
            if (zoneInfo != null) {
                val zoneList = vm.zoneInfos
                zoneList.clear()
                val polyList = vm.posItems
                polyList.clear()
                // A single zone may add both a polygon (non-empty posList) and a rect; firstLoad
                // becomes false as soon as any polygon is found.
                for (cz in zoneInfo) {
                    if (cz.posList.isNotEmpty()) {
                        val pts = ArrayList<PointF>()
                        vm.firstLoad = false
                        for (p in cz.posList) {
                            pts.add(PointF(p.x.toFloat(), p.y.toFloat()))
                        }
                        polyList.add(Polygon(null, pts, ArrayList()))
                    }
                    val rz = cz.rect
                    if (rz != null) {
                        val zr = ZoneRect(rz.x.toFloat(), rz.y.toFloat(), rz.w.toFloat(), rz.h.toFloat())
                        zoneList.add(zr)
                    }
                }
                // Rects take precedence over polygons
                if (zoneList.isNotEmpty()) {
                    // Setting firstLoad to true puts PrivacyZoneAddHandler into rect mode.
                    polyList.clear()
                    vm.firstLoad = true
                }
                // The event carries vm.zoneInfos and vm.posItems themselves, not copies. With no
                // rects and no polygons, firstLoad keeps its previous value.
                vm.ruleEvent.setValue(ZoneRuleInfo(zoneList, polyList))
            }
        }
    }
}

/*
 * Draws a ZoneRuleInfo on the privacy zone view. A non-empty polygon list goes straight to
 * setPolygons, so polygons win when both are present. Otherwise the rects are loaded into
 * PolygonHelper.undoStack, scaled into view coordinates and the first one is selected. Afterwards
 * the raw rect values and the repository width and height limits are logged.
 */
package quavolix

import android.util.Log
import app.geometry.PolygonHelper
import app.geometry.ZoneRuleInfo
import app.video.RecordUtil
import com.module.fenvatec.general.quavolix.PrivacyZoneFragment
import com.tencent.mars.xlog.Log as XLog

class PrivacyZoneDataHandler(private val frag: PrivacyZoneFragment) : Function1<ZoneRuleInfo, Unit> {

    override fun invoke(b: ZoneRuleInfo) {
        // A null polygon list counts as empty, so it also takes the rect path.
        val isRect = b.polygons.isNullOrEmpty()
        if (!isRect) {
            b.polygons?.let { polys ->
                frag.binding.privacyZoneView.setPolygons(polys, frag.viewModel)
            }
        } else {
            val rectList = b.rects
            if (rectList != null) {
                val i = frag.binding
                val wd = frag.viewModel.repository.maxX.toFloat()
                val hd = frag.viewModel.repository.maxY.toFloat()
                val vm = frag.viewModel
                i.privacyZoneView.let { v ->
                    v.designWidth = wd
                    v.designHeight = hd
                    PolygonHelper.visible = true
                    var m = true
                    v.hasView = m
                    v.currentView = RecordUtil()
                    // The selection and undoStack are reset before loading, so rects from an
                    // earlier channel do not remain.
                    PolygonHelper.selectedRect = null
                    val stack = PolygonHelper.undoStack
                    stack.clear()
                    stack.addAll(rectList)
                    val sz = rectList.size
                    var s = "initZoneRect: relativeScaleX = ${PolygonHelper.scale},relativeScaleY = ${PolygonHelper.scaleY}"
                    Log.d(v.logTag, s)
                    var i0 = 0
                    while (i0 < stack.size) {
                        val r = stack[i0]
                        // Edges are rebuilt from x, y, w and h: with x 100, w 50 and scale 2, left
                        // becomes 200 and right 300. Top and bottom use scaleY the same way.
                        r.left = r.x * PolygonHelper.scale
                        r.top = r.y * PolygonHelper.scaleY
                        r.right = (r.x + r.w) * PolygonHelper.scale
                        r.bottom = (r.y + r.h) * PolygonHelper.scaleY
                        s = "initZoneRect: left = ${r.left},top = ${r.top},right = ${r.right},bottom = ${r.bottom}"
                        Log.d(v.logTag, s)
                        i0++
                    }
                    // With no rects, selectedRect stays null from the reset above, so the move
                    // below is skipped.
                    if (stack.size > 0) {
                        val first = stack[0]
                        PolygonHelper.selectedRect = first
                        PolygonHelper.isZoomed = true
                    }
                    // Move the selected rect to the end of the list
                    val sel = PolygonHelper.selectedRect
                    if (sel != null) {
                        stack.remove(sel)
                        stack.add(sel)
                    }
                    v.invalidate()
                    // Sets the view model as the view's callback only after the rects are in
                    // place.
                    v.callback = vm
                }
            }
            b.rects?.forEach { r ->
                val s = "get value is = " + r.x.toInt() + "," + r.y.toInt() + "," + r.w.toInt() + "," + r.h.toInt()
                XLog.d("QuavoLixFragment", s)
            }
            val toast = "widthLimit = " + frag.viewModel.repository.maxWidth.toFloat() + ", heightLimit = " + frag.viewModel.repository.maxHeight.toFloat()
            XLog.d("QuavoLixFragment", toast)
        }
    }
}

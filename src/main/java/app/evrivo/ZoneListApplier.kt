package app.evrivo

import com.module.fenvatec.event.activityzone.SmartZoneFragment
import com.obrora.uikit.quavolix.QuavoLixView
import app.geometry.PolygonHelper

class ZoneListApplier(
    private val view: QuavoLixView,
    private val x: Float,
    private val y: Float,
    zones: ArrayList<Any?>,
    private val fragment: SmartZoneFragment
) : Runnable {
    private val zones: List<Any?> = zones

    override fun run() {
        val key = SmartZoneFragment.DEFAULT_VALUE14
        // The points are given against x by y (the range's maxX/maxY): the laid-out view's
        // scale follows that size rather than its default one.
        view.designWidth = x
        view.designHeight = y
        PolygonHelper.scale = (view.width + 0.5f) / x
        PolygonHelper.scaleY = (view.height + 0.5f) / y
        view.setPolygons(zones, fragment)
        // With no zones, the primary and reset buttons keep their state; confirm is disabled in
        // every case.
        if (!zones.isEmpty()) {
            fragment.setPrimaryButtonsEnabled(view.polygonSize < fragment.maxSize)
            fragment.setResetButtonEnabled(false)
        }
        fragment.setConfirmButtonEnabled(false)
    }
}

package app.evrivo

import com.module.fenvatec.event.activityzone.EvriVoFragment
import com.obrora.uikit.quavolix.QuavoLixView

class ZoneListApplier(
    private val view: QuavoLixView,
    x: Float,
    y: Float,
    zones: ArrayList<Any?>,
    private val fragment: EvriVoFragment
) : Runnable {
    private val zones: List<Any?> = zones

    override fun run() {
        val key = EvriVoFragment.DEFAULT_VALUE14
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

package app.evrivo

import com.module.fenvatec.event.activityzone.SmartZoneFragment
import com.obrora.uikit.quavolix.QuavoLixView
import app.geometry.Polygon

// Names this package's R8-split handlers use on the smart-zone screen.

/** The number of zones drawn. */
val QuavoLixView.polygonSize: Int get() = getPolygonSize()

/** Zones handed over as a plain list; only the polygons in it are drawn. */
fun QuavoLixView.setPolygons(zones: List<Any?>, callBack: QuavoLixView.PolygonChangeListener) =
    setPolygons(zones.filterIsInstance<Polygon>().toMutableList(), callBack)

/** The class-init constant the split observers touch; it carries no value of its own. */
val SmartZoneFragment.Companion.DEFAULT_VALUE14: Int get() = 0

/** The portrait toolbar and its Save text, as the confirm-state handler names them. */
val com.module.fenvatec.databinding.FragmentEvriVoBinding.titleBar get() = porToolbar
val com.module.fenvatec.databinding.EvriVoPorToolbarBinding.tvConfirm get() = tvSave

/** The class-init constant of the intrusion screen the split observer touches; no value of its own. */
val com.module.fenvatec.event.misario.IntrusionFragment.Companion.DEFAULT_VALUE: Int get() = 0

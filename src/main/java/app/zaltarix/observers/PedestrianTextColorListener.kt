/*
 * Callback that recolours the fragment's app bar end text according to the selected flag and
 * enables that text only when selected.
 */
package app.zaltarix.observers

import com.module.fenvatec.event.zaltarix.PedVehicleFragment

class PedestrianTextColorListener(
    private val fragment: PedVehicleFragment
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        fragment.binding.appBar.endText.apply {
            setTextColor(fragment.getTextColor(selected))
            isEnabled = selected
        }
    }
}

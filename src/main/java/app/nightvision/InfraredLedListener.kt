/*
 * Keeps a radio group to a single checked infrared LED option and pushes a newly chosen LED into
 * the view model and its repository. When the bound button becomes checked, each sibling in the
 * group is visited: the bound one is checked and the rest are unchecked. The button's displayed
 * text is then mapped back to a stored value and written into the edited data. The dirty flag is
 * recomputed against the saved data, and an LED event is posted.
 */
package app.nightvision

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import app.bean.Event
import app.fenvatec.RemoteSettingHelper
import com.module.fenvatec.databinding.RemoteRadioButtonBinding
import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment

class InfraredLedListener(
    private val ledGroup: RadioGroup,
    private val ledBinding: RemoteRadioButtonBinding,
    private val fragment: NightVisionFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Unchecking siblings in the loop below also reaches their listeners, which return here
        // without doing anything.
        if (isChecked) {
            for (i in 0 until ledGroup.childCount) {
                // Each child is cast to RadioButton, so any other kind of child view in the group
                // throws ClassCastException.
                val selectInfraredView = ledGroup.getChildAt(i) as RadioButton
                if (selectInfraredView.id == ledBinding.radioButton.id) {
                    selectInfraredView.isChecked = true
                    val viewModel = fragment.nightVisionViewModel
                    val led = RemoteSettingHelper.unlocalizeNightMode(selectInfraredView.text.toString())
                    // Re-selecting the LED that is already selected skips the write, the dirty
                    // recomputation and the event.
                    if (led != viewModel.selectedLed) {
                        viewModel.selectedLed = led
                        val repository = viewModel.repository
                        repository.currentData?.infraredLed = led
                        // Changed only when both the saved and the edited data exist and differ
                        val original = repository.originalData
                        val current = repository.currentData
                        repository.dataChanged.value =
                            if (original != null && current != null) original != current else false
                        viewModel.ledEvent.value = Event(true)
                    }
                } else {
                    selectInfraredView.isChecked = false
                }
            }
        }
    }
}

/*
 * Keeps a radio group to a single checked night vision mode and pushes a newly chosen mode into
 * the view model and its repository. When the bound button becomes checked, each sibling is
 * visited: the bound one is checked and the rest are unchecked. The button's text is turned back
 * into a stored mode value, written into the edited data and compared with the saved data to set
 * the dirty flag. A mode event is then posted.
 */
package app.nightvision

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import app.bean.Event
import app.fenvatec.RemoteSettingHelper
import com.module.fenvatec.databinding.RemoteRadioButtonBinding
import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment

class NightVisionModeListener(
    private val modeGroup: RadioGroup,
    private val modeBinding: RemoteRadioButtonBinding,
    private val fragment: NightVisionFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Sibling listeners fired by the unchecking below receive false and return here without
        // effect.
        if (isChecked) {
            for (i in 0 until modeGroup.childCount) {
                // Each child is cast to RadioButton, so any other kind of child view throws
                // ClassCastException.
                val countrySelect = modeGroup.getChildAt(i) as RadioButton
                if (countrySelect.id == modeBinding.radioButton.id) {
                    countrySelect.isChecked = true
                    val viewModel = fragment.nightVisionViewModel
                    val mode = RemoteSettingHelper.unlocalizeNightMode(countrySelect.text.toString())
                    // Picking the mode that is already selected changes nothing and posts no
                    // event.
                    if (mode != viewModel.selectedMode) {
                        viewModel.selectedMode = mode
                        val repository = viewModel.repository
                        repository.currentData?.nightVisionMode = mode
                        // Changed only when both the saved and the edited data exist and differ
                        val original = repository.originalData
                        val current = repository.currentData
                        repository.dataChanged.value =
                            if (original != null && current != null) original != current else false
                        viewModel.modeEvent.value = Event(true)
                    }
                } else {
                    countrySelect.isChecked = false
                }
            }
        }
    }
}

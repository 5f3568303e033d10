/*
 * Makes the detail time buttons a single choice. The checked button's label is turned into an
 * index by the view model's indexOfTime. That index is passed to setTimeIndex on every new check,
 * even if it has not changed.
 */
package app.bellazo

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import com.module.fenvatec.databinding.RemoteRadioButtonBinding
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment

class DetailTimeCheckListener(
  val detailTimeGroup: RadioGroup,
  val detailTimeBinding: RemoteRadioButtonBinding,
  val fragment: AutomaticMaintenanceFragment,
) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    // Unchecked events are ignored, so clearing the other buttons in the loop sets off no further
    // work.
    if (isChecked) {
      for (i in 0..<detailTimeGroup.childCount) {
        if (detailTimeGroup.getChildAt(i).id == detailTimeBinding.radioButton.id) {
          val radioButton = detailTimeGroup.getChildAt(i) as RadioButton
          radioButton.isChecked = true
          val viewModel = fragment.viewModel
          // The lookup depends on the displayed label, so changing a button's text changes the
          // index it maps to.
          val timeText = radioButton.text.toString()
          val timeIndex = viewModel.indexOfTime(timeText)
          viewModel.setTimeIndex(timeIndex)
        } else {
          val radioButton = detailTimeGroup.getChildAt(i) as RadioButton
          radioButton.isChecked = false
        }
      }
    }
  }
}

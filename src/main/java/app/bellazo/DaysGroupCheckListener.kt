/*
 * Makes the day options behave as a single choice. When an option becomes checked, the matching
 * child of daysGroup is checked and the other children are cleared. Then the option's view id is
 * stored as the period in the view model and repository.
 */
package app.bellazo

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import com.module.fenvatec.databinding.RemoteRadioButtonBinding
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment
import com.tencent.mars.xlog.Log

class DaysGroupCheckListener(
  val daysGroup: RadioGroup,
  val binding: RemoteRadioButtonBinding,
  val fragment: AutomaticMaintenanceFragment,
) :
  CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    // Clearing the other buttons calls their listeners with false, and those calls return here
    // without looping.
    if (!isChecked) return
    for (index in 0..<daysGroup.childCount) {
      if (daysGroup.getChildAt(index).id == binding.radioButton.id) {
        val rbDays = daysGroup.getChildAt(index) as RadioButton
        rbDays.isChecked = true
        val viewModel = fragment.viewModel
        // savedTimeIndex holds the view id of the button, not its position in the group.
        val id = rbDays.id
        if (id != viewModel.savedTimeIndex) {
          viewModel.savedTimeIndex = id
          Log.d("BellaZoViewModel", "day is = ${viewModel.savedTimeIndex}")
          // 同步到 repository
          val repository = viewModel.repository
          val data = repository.currentData
          // With no current data, savedTimeIndex still changes but the repository is left as it
          // was.
          if (data != null) {
            data.period = viewModel.savedTimeIndex
            repository.updateHasChanges()
          }
        }
      } else {
        val rbDays = daysGroup.getChildAt(index) as RadioButton
        rbDays.isChecked = false
      }
    }
  }
}

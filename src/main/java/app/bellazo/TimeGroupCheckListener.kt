/*
 * Handles the AM/PM toggle. The checked button gets a filled background (left-rounded for AM,
 * right-rounded for PM) and white text. The other button gets an outlined background and black
 * text. The view model's AM flag is then updated, and its time index is moved between the AM range
 * 0 to 5 and the PM range 6 to 11.
 */
package app.bellazo

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.module.fenvatec.R
import com.module.fenvatec.databinding.RemoteCustomRadioButtonBinding
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment

class TimeGroupCheckListener(
  val timeGroup: RadioGroup,
  val timeBinding: RemoteCustomRadioButtonBinding,
  val fragment: AutomaticMaintenanceFragment,
) :
  CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    if (isChecked) {
      for (i in 0..<timeGroup.childCount) {
        if (timeGroup.getChildAt(i).id == timeBinding.radioButton.id) {
          val radioButton = timeGroup.getChildAt(i) as RadioButton
          radioButton.isChecked = true

          // A button counts as AM only if its text equals the localized AM string; any other text
          // counts as PM.
          val isAM =
            radioButton.text.toString() ==
              fragment.getString(R.string.remote_setting_automatic_maintenance_am)
          if (isAM) {
            radioButton.setBackgroundResource(R.drawable.shape_btn_left_radius_selected_bg)
          } else {
            radioButton.setBackgroundResource(R.drawable.shape_btn_right_radius_selected_bg)
          }
          radioButton.setTextColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.white)
          )
          val viewModel = fragment.viewModel
          // The AM flag is set before the index is changed, and getTimeIndex is read before
          // setTimeIndex writes the new value.
          viewModel.setIsAm(isAM)
          // 切换上下午时，同步调整时段索引
          // 注意：无论 isAm 值是否实际变化，都要执行切换逻辑
          viewModel.setTimeIndex(
            if (isAM) {
              // 从 PM(6-11) -> AM(0-5)
              if (viewModel.getTimeIndex() in 6..11) viewModel.getTimeIndex() - 6
              else 0
            } else {
              // 从 AM(0-5) -> PM(6-11)
              if (viewModel.getTimeIndex() in 0..5) viewModel.getTimeIndex() + 6
              else 0
            })
        } else {
          // The other button is restyled before it is unchecked; its listener then gets false and
          // returns at once.
          val radioButton = timeGroup.getChildAt(i) as RadioButton
          val isAM =
            radioButton.text.toString() ==
              fragment.getString(R.string.remote_setting_automatic_maintenance_am)
          if (isAM) {
            radioButton.setBackgroundResource(R.drawable.shape_btn_left_radius_bg)
          } else {
            radioButton.setBackgroundResource(R.drawable.shape_btn_right_radius_bg)
          }
          radioButton.setTextColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.black)
          )
          radioButton.isChecked = false
        }
      }
    }
  }
}

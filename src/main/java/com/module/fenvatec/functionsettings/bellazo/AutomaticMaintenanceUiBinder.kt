/*
 * Fills the automatic maintenance screen from a PeriodBean and the fragment's view model, building
 * three radio groups in turn: days from the bean's list, an AM/PM pair, and six two-hour slots.
 * The view model's isEnabled, isAm and time index decide which buttons start checked. Each button
 * gets a listener from app.bellazo holding its group, its own binding and the fragment, so later
 * selection handling goes through those listeners. Each call inflates new buttons and adds them to
 * the groups, then shows the scroll view and shows or hides the settings group by isEnabled.
 */
package com.module.fenvatec.functionsettings.bellazo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.device.callbacks.ModeCheckedChangeListener
import com.module.fenvatec.R
import com.module.fenvatec.databinding.RemoteCustomRadioButtonBinding
import com.module.fenvatec.databinding.RemoteRadioButtonBinding
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceViewModel.PeriodBean
import app.bellazo.DaysGroupCheckListener
import app.bellazo.DetailTimeCheckListener
import app.bellazo.TimeGroupCheckListener
import util.ResourceUtils

/**
 * PeriodBean 기반으로 Days / Time / DetailTime UI를 한 번에 구성하는 Binder.
 */
class AutomaticMaintenanceUiBinder(
    private val fragment: AutomaticMaintenanceFragment
) : (PeriodBean) -> Unit {

    /**
     * Because the class is a (PeriodBean) -> Unit, an instance can be passed wherever such a
     * function is expected, and calling it runs this method.
     */
    override fun invoke(shot: PeriodBean) {
        // The checked state is set before the new ModeCheckedChangeListener is attached, so this
        // initial value is not delivered to that listener.
        fragment.mBinding.switchCompat.setChecked(fragment.viewModel.isEnabled)
        fragment.mBinding.switchCompat.setOnCheckedChangeListener(
            ModeCheckedChangeListener(fragment, 3)
        )

        // Days 라디오그룹 구성
        val daysGroup = fragment.mBinding.daysRadioGroup
        // Builds one button per entry in shot.list, and each button's id is the day count itself;
        // a list of [1, 3, 7] gives ids 1, 3 and 7.
        for (index in shot.list.indices) {
            val binding = (RemoteRadioButtonBinding
                .inflate(LayoutInflater.from(fragment.requireContext())))
            val days = shot.list[index]
            val radioButton = binding.radioButton
            radioButton.id = days
            radioButton.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only a count of exactly 1 uses the singular unit: 1 gives "1 " plus unit_day, and 3
            // gives "3 " plus unit_days.
            val dayString = if (days == 1) {
                days.toString() + " " + fragment.getString(R.string.remote_setting_automatic_maintenance_unit_day)
            } else {
                days.toString() + " " + fragment.getString(R.string.remote_setting_automatic_maintenance_unit_days)
            }
            radioButton.text = dayString
            // Only the entry equal to shot.period starts checked, so if period is not in the list,
            // no day button is checked.
            radioButton.isChecked = shot.list[index] == shot.period
            radioButton.setOnCheckedChangeListener(
                DaysGroupCheckListener(daysGroup, binding, fragment)
            )
            // Inserting at the loop index keeps the buttons in the same order as shot.list.
            daysGroup.addView(binding.root, index)
        }

        // Time(오전/오후) 라디오그룹 구성
        val amPmGroup = fragment.mBinding.timeRadioGroup
        // The list always holds AM then PM, so the AM button gets id 0 and the PM button gets id
        // 1.
        val amPmList = ArrayList<String>()
        amPmList.clear()
        amPmList.add(fragment.getString(R.string.remote_setting_automatic_maintenance_am))
        amPmList.add(fragment.getString(R.string.remote_setting_automatic_maintenance_pm))
        for (index in amPmList.indices) {
            val binding = (RemoteCustomRadioButtonBinding
                .inflate(LayoutInflater.from(fragment.requireContext())))
            val radioButton = binding.radioButton
            radioButton.id = index
            radioButton.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            radioButton.text = amPmList[index]
            // AM is checked when getIsAm() is true and PM when it is false, so exactly one of the
            // two starts checked.
            radioButton.isChecked = if (radioButton.text == fragment.getString(R.string.remote_setting_automatic_maintenance_am)) {
                fragment.viewModel.getIsAm()
            } else {
                radioButton.text == fragment.getString(R.string.remote_setting_automatic_maintenance_pm) &&
                    !fragment.viewModel.getIsAm()
            }
            // AM uses the left-rounded shape and PM the right-rounded one; the active half gets
            // the selected shape with white text, the other the plain shape with black text.
            if (radioButton.text == ResourceUtils.getString(R.string.remote_setting_automatic_maintenance_am, null)) {
                if (fragment.viewModel.getIsAm()) {
                    radioButton.setBackgroundResource(R.drawable.shape_btn_left_radius_selected_bg)
                    radioButton.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.white)
                    )
                } else {
                    radioButton.setBackgroundResource(R.drawable.shape_btn_left_radius_bg)
                    radioButton.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.black)
                    )
                }
            }
            if (radioButton.text == ResourceUtils.getString(R.string.remote_setting_automatic_maintenance_pm, null)) {
                if (!fragment.viewModel.getIsAm()) {
                    radioButton.setBackgroundResource(R.drawable.shape_btn_right_radius_selected_bg)
                    radioButton.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.white)
                    )
                } else {
                    radioButton.setBackgroundResource(R.drawable.shape_btn_right_radius_bg)
                    radioButton.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.black)
                    )
                }
            }
            radioButton.setOnCheckedChangeListener(
                TimeGroupCheckListener(amPmGroup, binding, fragment)
            )
            amPmGroup.addView(binding.root, index)
        }

        // 상세 시간대(0:00-2:00 등) 라디오그룹 구성
        val detailGroup = fragment.mBinding.detailTimeRadioGroup
        // Slot buttons take ids 0–5 from their list position, but their checked state compares
        // indexOfTime, which adds 6 in PM, with getTimeIndex(). For example, in PM the slot
        // "2:00-4:00" gives 7 and is checked only when the time index is 7.
        val timeSlots = AutomaticMaintenanceViewModel.buildTimeSlots()
        for (index in timeSlots.indices) {
            val binding = RemoteRadioButtonBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            val radioButton = binding.radioButton
            radioButton.id = index
            radioButton.text = timeSlots[index]
            radioButton.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val viewModel = fragment.viewModel
            radioButton.isChecked = (
                viewModel.indexOfTime(timeSlots[index]) == viewModel.getTimeIndex()
                )
            radioButton.setOnCheckedChangeListener(
                DetailTimeCheckListener(detailGroup, binding, fragment)
            )
            detailGroup.addView(binding.root, index)
        }

        // 토글 상태에 따라 섹션 가시성 설정
        fragment.mBinding.scrollView.setVisibility(View.VISIBLE)
        // The scroll view is always made visible, while the settings group below the switch
        // appears only when isEnabled is true.
        fragment.mBinding.group.setVisibility(if (fragment.viewModel.isEnabled) View.VISIBLE else View.GONE)
    }

}

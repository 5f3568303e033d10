/*
 * Lets the user edit one time schedule, a start and end time plus a set of weekdays, kept as
 * ScheduleResponse entries in the activity-scoped TimeScheduleActViewModel. onCreateView builds
 * the view binding by hand. onViewCreated picks an entry using the view model's fromEdit flag,
 * selectedTypeIndex and its create and edit lists, loads it into startTime, endTime, weekInfo and
 * weekdays, and wires the controls. Day buttons flip weekInfo, restyle themselves and keep
 * weekdays in step, and the save button stays disabled while no day is selected. Tapping a time
 * opens a wheel picker dialog whose confirm passes the chosen time to a TimePickerCallback, and
 * saving writes a new ScheduleResponse back into the view model.
 */
package com.module.fenvatec.schedule

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.common.AppUtils
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.databinding.FragmentTimeScheduleEditBinding
import com.module.fenvatec.databinding.FenvaTecAppbarBinding
import com.tencent.mars.xlog.Log
import com.obrora.uikit.wheelview.WheelView
import widgets.wheel.handlers.WheelAdapter
import fenvatec.schedule.ui.TimePickerCallback
import fenvatec.schedule.ui.WeekInfo
import app.timepicker.TimePickerDialog
import timepicker.HourSelectedListener
import timepicker.MinuteSelectedListener
import timepicker.SecondSelectedListener
import util.ThemeResources

class TimeScheduleEditFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTimeScheduleEditBinding
    /**
     * Shared with the hosting activity, so the schedule lists and flags read and written here are
     * the same ones the activity's other screens use.
     */
    val viewModel: TimeScheduleActViewModel by activityViewModels()
    /**
     * Set in every branch of onViewCreated before the buttons are styled from it. It is replaced
     * with a copy on each day toggle rather than changed in place.
     */
    private lateinit var weekInfo: WeekInfo
    /**
     * Reads weekInfo, so it throws if used before onViewCreated has run.
     */
    val mWeekInfo: WeekInfo
        get() = weekInfo
    /**
     * Day names as spelled in the contains checks ("Sunday" to "Saturday"). This is the list
     * stored in the saved ScheduleResponse.
     */
    var weekdays: MutableList<String> = mutableListOf()

    /**
     * Formatted copies of startTime and endTime, filled in onViewCreated and shown in the two time
     * fields.
     */
    var startTimeText = ""
    var endTimeText = ""

    /**
     * Time values that split into hour and minute as value / 60 and value % 60, so the default end
     * 24 * 60 - 1 = 1439 opens the picker at 23 and 59.
     */
    var startTime = 0
    var endTime = 24 * 60 - 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assembled by hand, so every view the layout must contain is checked
        // before the binding is created.
        val view = inflater.inflate(R.layout.fragment_time_schedule_edit, container, false)
        // Holds the id being looked up, so the first missing view can be reported
        var id = R.id.btn_fri
        // The do-while(false) loop runs once; any break lands on the throw below, with id still
        // holding the view that was not found.
        do {
            val btnFri = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.btn_mon
            val btnMon = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.btn_sat
            val btnSat = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.btn_sun
            val btnSun = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.btn_thu
            val btnThu = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.btn_tue
            val btnTue = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.btn_wed
            val btnWed = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.schedule_time_cl
            // Some views are looked up only to prove they exist and are not kept in the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = R.id.time_divider
            ViewBindings.findChildViewById<View>(view, id) ?: break
            id = R.id.time_schedule_edit_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, id) ?: break
            // The toolbar is an included layout, so it gets its own binding from its root view.
            val toolbar = FenvaTecAppbarBinding.bind(toolbarView)
            id = R.id.tv_activation_time
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_from
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_from_time
            val tvFromTime = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_repeat
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_to
            ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.tv_to_time
            val tvToTime = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = R.id.week_cl
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            // Only reached after every lookup has succeeded; the layout root is expected to be a
            // ConstraintLayout.
            val root = view as ConstraintLayout
            binding = FragmentTimeScheduleEditBinding(
                root,
                btnFri, btnMon, btnSat, btnSun, btnThu,
                btnTue, btnWed, toolbar, tvFromTime, tvToTime
            )
            return root
        } while (false)
        // Turns the failing id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timeScheduleEditToolbar.titleText.setText(R.string.remote_setting_schedule_title_edit)
        binding.timeScheduleEditToolbar.endText.visibility = View.VISIBLE
        binding.timeScheduleEditToolbar.endText.setText(R.string.remote_setting_save)
        // Leaving closes the whole activity without saving.
        binding.timeScheduleEditToolbar.startLayout.setOnClickListener {
            requireActivity().finish()
        }

        binding.timeScheduleEditToolbar.endText.setOnClickListener {
            // The three save paths are as follows. When editing with a non-empty create list, slot
            // 0 of the edit list is overwritten. An index of -1 appends a new entry. Any other
            // index replaces that slot in the edit list, which must already hold it (an edited
            // schedule keeps its switch).
            if (viewModel.fromEdit && viewModel.createTimeScheduleList.isNotEmpty()) {
                // Keeps the stored entry's enable value and replaces only the days and times.
                viewModel.editTimeScheduleList[0] = ScheduleResponse(
                    enable = viewModel.editTimeScheduleList[0].enable,
                    weekday = weekdays,
                    startTime = startTime,
                    endTime = endTime
                )
            } else if (viewModel.selectedTypeIndex == -1) {
                // A new entry gets no enable argument, so it takes whatever default
                // ScheduleResponse declares.
                viewModel.createTimeScheduleList.add(
                    ScheduleResponse(
                        weekday = weekdays,
                        startTime = startTime,
                        endTime = endTime
                    )
                )
            } else {
                val index = viewModel.selectedTypeIndex
                Log.d("TimeScheduleEditFragment", "Edit position is = $index")
                // The list is indexed directly, so an index outside editTimeScheduleList throws
                // here.
                viewModel.editTimeScheduleList[index] = ScheduleResponse(
                    enable = viewModel.editTimeScheduleList[index].enable,
                    weekday = weekdays,
                    startTime = startTime,
                    endTime = endTime
                )
            }
            // back to the schedule list (its back returns the result), or the result at once when opened to edit
            app.bellazo.ClickHandler(15, this).onClick(it)
        }

        binding.tvFromTime.text = AppUtils.formatDuration(viewModel.allowStartTime)
        binding.tvToTime.text = AppUtils.formatDuration(viewModel.allowEndTime)

        // This choice mirrors the save paths. Unless the screen was opened to edit with a
        // non-empty create list, index -1 starts a fresh schedule, and any other index loads an
        // existing entry.
        if (!viewModel.fromEdit || viewModel.createTimeScheduleList.isEmpty()) {
            if (viewModel.selectedTypeIndex == -1) {
                // A fresh schedule starts at the allowed window from the view model, with no day
                // selected, so saving is disabled at first.
                startTime = viewModel.allowStartTime
                endTime = viewModel.allowEndTime
                startTimeText = AppUtils.formatDuration(viewModel.allowStartTime)
                endTimeText = AppUtils.formatDuration(viewModel.allowEndTime)

                weekInfo = WeekInfo()
            } else {
                val position = viewModel.selectedTypeIndex
                Log.d("TimeScheduleEditFragment", "Edit position is = $position")
                // isEditMode decides which list the index points into, edit or create.
                val timeScheduleEntity = if (viewModel.isEditMode()) {
                    viewModel.editTimeScheduleList[position]
                } else {
                    viewModel.createTimeScheduleList[position]
                }
                startTime = timeScheduleEntity.startTime
                endTime = timeScheduleEntity.endTime
                startTimeText = AppUtils.formatDuration(timeScheduleEntity.startTime)
                endTimeText = AppUtils.formatDuration(timeScheduleEntity.endTime)

                weekInfo = WeekInfo(
                    timeScheduleEntity.weekday.contains("Sunday"),
                    timeScheduleEntity.weekday.contains("Monday"),
                    timeScheduleEntity.weekday.contains("Tuesday"),
                    timeScheduleEntity.weekday.contains("Wednesday"),
                    timeScheduleEntity.weekday.contains("Thursday"),
                    timeScheduleEntity.weekday.contains("Friday"),
                    timeScheduleEntity.weekday.contains("Saturday")
                )
                // The cast does not copy, so weekdays is the entry's own list object, and day
                // toggles change that list in place.
                weekdays = timeScheduleEntity.weekday as MutableList<String>
            }
        } else {
            // In this case the screen always shows entry 0 of the create list and sets the index
            // to match.
            viewModel.selectedTypeIndex = 0
            val timeScheduleEntity = viewModel.createTimeScheduleList[0]
            startTime = timeScheduleEntity.startTime
            endTime = timeScheduleEntity.endTime
            startTimeText = AppUtils.formatDuration(timeScheduleEntity.startTime)
            endTimeText = AppUtils.formatDuration(timeScheduleEntity.endTime)
            weekInfo = WeekInfo(
                timeScheduleEntity.weekday.contains("Sunday"),
                timeScheduleEntity.weekday.contains("Monday"),
                timeScheduleEntity.weekday.contains("Tuesday"),
                timeScheduleEntity.weekday.contains("Wednesday"),
                timeScheduleEntity.weekday.contains("Thursday"),
                timeScheduleEntity.weekday.contains("Friday"),
                timeScheduleEntity.weekday.contains("Saturday")
            )
            weekdays = timeScheduleEntity.weekday as MutableList<String>
        }

        binding.tvFromTime.text = startTimeText
        binding.tvToTime.text = endTimeText
        // Applies the loaded days to the buttons; each call also re-evaluates the save button.
        setWeekButtonState(binding.btnSun, weekInfo.sunday)
        setWeekButtonState(binding.btnMon, weekInfo.monday)
        setWeekButtonState(binding.btnTue, weekInfo.tuesday)
        setWeekButtonState(binding.btnWed, weekInfo.wednesday)
        setWeekButtonState(binding.btnThu, weekInfo.thursday)
        setWeekButtonState(binding.btnFri, weekInfo.friday)
        setWeekButtonState(binding.btnSat, weekInfo.saturday)
        updateSaveButton()

        binding.tvFromTime.setOnClickListener {
            // Splits the stored value into hour and minute for the picker, for example 510 becomes
            // 8 and 30.
            showTimePicker(this, startTime / 60, startTime % 60, true)
        }
        binding.tvToTime.setOnClickListener {
            showTimePicker(this, endTime / 60, endTime % 60, false)
        }
        binding.btnSun.setOnClickListener {
            // weekInfo must be updated before setWeekButtonState, because that method ends in
            // updateSaveButton, which reads weekInfo.
            weekInfo = weekInfo.copy(sunday = !weekInfo.sunday)
            setWeekButtonState(binding.btnSun, weekInfo.sunday)
            updateWeekdays("Sunday", weekInfo.sunday)
        }
        binding.btnMon.setOnClickListener {
            weekInfo = weekInfo.copy(monday = !weekInfo.monday)
            setWeekButtonState(binding.btnMon, weekInfo.monday)
            updateWeekdays("Monday", weekInfo.monday)
        }
        binding.btnTue.setOnClickListener {
            weekInfo = weekInfo.copy(tuesday = !weekInfo.tuesday)
            setWeekButtonState(binding.btnTue, weekInfo.tuesday)
            updateWeekdays("Tuesday", weekInfo.tuesday)
        }
        binding.btnWed.setOnClickListener {
            weekInfo = weekInfo.copy(wednesday = !weekInfo.wednesday)
            setWeekButtonState(binding.btnWed, weekInfo.wednesday)
            updateWeekdays("Wednesday", weekInfo.wednesday)
        }
        binding.btnThu.setOnClickListener {
            weekInfo = weekInfo.copy(thursday = !weekInfo.thursday)
            setWeekButtonState(binding.btnThu, weekInfo.thursday)
            updateWeekdays("Thursday", weekInfo.thursday)
        }
        binding.btnFri.setOnClickListener {
            weekInfo = weekInfo.copy(friday = !weekInfo.friday)
            setWeekButtonState(binding.btnFri, weekInfo.friday)
            updateWeekdays("Friday", weekInfo.friday)
        }
        binding.btnSat.setOnClickListener {
            weekInfo = weekInfo.copy(saturday = !weekInfo.saturday)
            setWeekButtonState(binding.btnSat, weekInfo.saturday)
            updateWeekdays("Saturday", weekInfo.saturday)
        }
    }

    /**
     * Save stays disabled while all seven days are off and is enabled as soon as one is on. The
     * color comes from getToolbarTextColor using the same flag.
     */
    private fun updateSaveButton() {
        val isEmptyDay = (!weekInfo.sunday && !weekInfo.monday && !weekInfo.tuesday &&
                !weekInfo.wednesday && !weekInfo.thursday && !weekInfo.friday && !weekInfo.saturday)
        binding.timeScheduleEditToolbar.endText.run {
            setTextColor(getToolbarTextColor(!isEmptyDay))
            isEnabled = !isEmptyDay
        }
    }

    /**
     * Selected days get the selected shape with white text, and unselected days get a themed text
     * color. A view that is not a TextView keeps its style, but the save button is still
     * refreshed.
     */
    fun setWeekButtonState(view: View, isSelected: Boolean) {
        if (view is TextView) {
            if (isSelected) {
                view.setBackgroundResource(R.drawable.shape_week_btn_selected)
                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                view.setBackgroundResource(R.drawable.shape_week_btn_unselected)
                view.setTextColor(
                    ThemeResources.resolveColor(
                        requireContext(), R.attr.app_skin_remote_setting_schedule_repeat_week_text_color
                    )
                )
            }
        }
        updateSaveButton()
    }

    /**
     * Adds on select and removes on deselect. Because weekInfo is built from the same list, a day
     * is normally added only when it is absent. remove drops only the first match.
     */
    fun updateWeekdays(day: String, isSelected: Boolean) {
        if (isSelected) {
            weekdays.add(day)
        } else {
            if (weekdays.contains(day)) {
                weekdays.remove(day)
            }
        }
    }

    /** Opens the time picker for the start (isStart) or end time, at hour:minute. */
    fun showTimePicker(hour: Int, minute: Int, isStart: Boolean) = showTimePicker(this, hour, minute, isStart)

    companion object {

        private const val DEFAULT_INDEX = 0

        // Builds and shows the wheel dialog. The hour and minute bounds always come from
        // allowEndTime, whether the start or the end time is being picked.
        private fun showTimePicker(fragment: TimeScheduleEditFragment, hour: Int, minute: Int, isStart: Boolean) {
            var defaultHour = fragment.viewModel.allowEndTime / 60
            // With allowEndTime 1439, 1439 / 60 = 23 is used. A result of 0 or 24 and over falls
            // back to 23.
            val minHour = if (defaultHour in 1..23) defaultHour else 23
            // The minute bound follows the same rule: allowEndTime 600 gives 600 % 60 = 0, which
            // falls back to 59, and 1439 gives 59.
            var defaultMinHour = fragment.viewModel.allowEndTime % 60
            val minMinute = if (defaultMinHour in 1..59) defaultMinHour else 59
            val context = fragment.requireContext()
            val pickerDialog = TimePickerDialog(context, minHour, minMinute)
            val timeBean = TimePickerDialog.TimeBean(hour, minute)
            // Receives the fragment and isStart so the confirmed time can be applied to the start
            // or the end value.
            val callback = TimePickerCallback(fragment, isStart)
            val dialog = pickerDialog.dialog
            // The dialog cannot be dismissed with back or an outside tap, so only the cancel and
            // confirm buttons close it.
            dialog.setCancelable(false)

            val title = context.resources.getString(R.string.remote_setting_schedule_set_time)
            val pickerBinding = pickerDialog.binding
            // The title and button labels are replaced only when the string resource is non-empty;
            // otherwise the dialog's own text stays.
            if (!TextUtils.isEmpty(title)) {
                pickerBinding.titleText.text = title
            }
            // Must be set before the wheels are configured, because the minute and second wheels
            // read their starting item from mTimeBean.
            pickerDialog.mTimeBean = timeBean

            val dividerType = WheelView.DividerType.RECT
            val hourWheel = pickerBinding.hourWheel
            hourWheel.setCurrentItem(timeBean.hour)
            hourWheel.setTextSize(24.0f)
            hourWheel.setDividerType(dividerType)
            hourWheel.setLineSpacingMultiplier(2.0f)
            hourWheel.setItemsVisibleCount(5)
            hourWheel.setGravity(Gravity.END)
            // The hour list is built from the same bound that was given to the dialog.
            hourWheel.setAdapter(WheelAdapter(TimePickerDialog.createNumberList(minHour)))
            // Each listener is given the dialog, so selection changes go through the dialog
            // instead of through this fragment.
            hourWheel.setOnItemSelectedListener(HourSelectedListener(pickerDialog))

            val minuteWheel = pickerBinding.minuteWheel
            minuteWheel.setCurrentItem(pickerDialog.mTimeBean.minute)
            minuteWheel.setTextSize(24.0f)
            minuteWheel.setDividerType(dividerType)
            minuteWheel.setLineSpacingMultiplier(2.0f)
            minuteWheel.setItemsVisibleCount(5)
            minuteWheel.setGravity(Gravity.START)
            minuteWheel.setAdapter(WheelAdapter(TimePickerDialog.createNumberList(minMinute)))
            minuteWheel.setOnItemSelectedListener(MinuteSelectedListener(pickerDialog))

            val secondWheel = pickerBinding.secondWheel
            // timeBean was built from hour and minute only, so the second wheel starts at whatever
            // second TimeBean holds by default.
            secondWheel.setCurrentItem(pickerDialog.mTimeBean.second)
            secondWheel.setTextSize(24.0f)
            secondWheel.setDividerType(dividerType)
            secondWheel.setLineSpacingMultiplier(2.0f)
            secondWheel.setItemsVisibleCount(5)
            secondWheel.setGravity(Gravity.START)
            // Seconds always use 59 as their bound, unlike hours and minutes, whose bounds come
            // from allowEndTime.
            secondWheel.setAdapter(WheelAdapter(TimePickerDialog.createNumberList(59)))
            secondWheel.setOnItemSelectedListener(SecondSelectedListener(pickerDialog))

            val cancelText = context.resources.getString(R.string.dialog_cancel_text)
            val cancelButton = pickerBinding.cancelButton
            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.text = cancelText
            }
            cancelButton.setOnClickListener {
                // Cancel closes the dialog without calling the callback, so the fragment's times
                // stay as they were.
                dialog.dismiss()
            }

            val confirmText = context.resources.getString(R.string.dialog_confirm_text)
            val confirmButton = pickerBinding.confirmButton
            if (!TextUtils.isEmpty(confirmText)) {
                confirmButton.text = confirmText
            }
            confirmButton.setOnClickListener {
                // Passes mTimeBean as it stands when confirm is tapped, then closes the dialog.
                callback.onTimeSelected(pickerDialog.mTimeBean)
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}

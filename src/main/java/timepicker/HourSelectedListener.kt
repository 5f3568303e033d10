package timepicker

import app.timepicker.TimePickerDialog
import com.obrora.uikit.wheelview.WheelView

/**
 * Keeps the hour of the dialog's time in step with its wheel.
 */
class HourSelectedListener(private val dialog: TimePickerDialog) : WheelView.OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        dialog.mTimeBean.hour = index
    }
}

package timepicker

import app.timepicker.TimePickerDialog
import com.obrora.uikit.wheelview.WheelView

/**
 * Keeps the minute of the dialog's time in step with its wheel.
 */
class MinuteSelectedListener(private val dialog: TimePickerDialog) : WheelView.OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        dialog.mTimeBean.minute = index
    }
}

package timepicker

import app.timepicker.TimePickerDialog
import com.obrora.uikit.wheelview.WheelView

/**
 * Keeps the second of the dialog's time in step with its wheel.
 */
class SecondSelectedListener(private val dialog: TimePickerDialog) : WheelView.OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        dialog.mTimeBean.second = index
    }
}

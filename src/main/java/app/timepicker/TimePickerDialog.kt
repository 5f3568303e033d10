package app.timepicker

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

/**
 * A dialog with hour, minute and second wheels. The wheels' listeners keep mTimeBean up to date,
 * and the caller wires the buttons. The hour wheel offers 0 to maxHour, the minute wheel 0 to
 * maxMinute.
 */
class TimePickerDialog(context: Context, val maxHour: Int, val maxMinute: Int) {
    val binding = DialogTimePickerBinding.inflate(LayoutInflater.from(context))
    val dialog = Dialog(context).apply { setContentView(binding.root) }
    var mTimeBean = TimeBean(0, 0)

    open class Time(var hour: Int, var minute: Int, var second: Int = 0)

    /** The time the wheels currently show. */
    class TimeBean(hour: Int, minute: Int, second: Int = 0) : Time(hour, minute, second)

    /** Receives the time confirmed in the dialog. */
    fun interface Callback {
        fun onTimeSet(time: Time)

        fun onTimeSelected(time: Time) = onTimeSet(time)
    }

    fun interface ConfirmListener {
        fun onConfirm(time: TimeBean)
    }

    companion object {
        /** Two-digit labels from "00" to max. */
        @JvmStatic
        fun createNumberList(max: Int): List<String> = (0..max).map { String.format("%02d", it) }
    }
}

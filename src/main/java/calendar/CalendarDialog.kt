/*
 * Holds the views, today's date, the shown month and the callbacks of a calendar picker dialog;
 * listeners take it as owner, invoke its callbacks and close it through dismissDialog.
 */
package calendar

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obrora.uikit.calendar.calendarview.CalendarView
import java.util.Calendar

class CalendarDialog(activity: AppCompatActivity) {

    val context: Context = activity
    /**
     * Every lateinit field here must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarView: CalendarView

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var prevYearButton: ImageView
    lateinit var nextYearButton: ImageView
    lateinit var prevMonthButton: ImageView
    lateinit var nextMonthButton: ImageView
    var currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0, so March is read as 2 and stored as 3.
     */
    val currentMonth: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
    val currentDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    /** Month of the page shown, 1 to 12; currentYear is its year. */
    var shownMonth: Int = currentMonth

    lateinit var dialog: Dialog
    lateinit var selectedCallback: (year: Int, month: Int, day: Int, key: Boolean) -> Unit
    lateinit var monthChangeCallback: (year: Int, month: Int) -> Unit

    fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}

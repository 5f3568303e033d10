/*
 * Holds the time picker dialog's views, found by id once when the layout is inflated, so the
 * dialog can reach its wheels and buttons directly.
 */
package app.timepicker

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.module.fenvatec.R
import com.obrora.uikit.wheelview.WheelView

/**
 * Views of the time picker dialog (layout dialog_time_picker).
 */
class DialogTimePickerBinding(
    private val rootView: LinearLayout,
    val titleText: TextView,
    val hourWheel: WheelView,
    val minuteWheel: WheelView,
    val secondWheel: WheelView,
    val cancelButton: TextView,
    val confirmButton: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogTimePickerBinding {
            // Inflated with no parent and attachToRoot false, because the dialog sets this view as
            // its content; the cast fails if the layout's root is not a LinearLayout.
            val root = inflater.inflate(R.layout.dialog_time_picker, null, false) as LinearLayout
            // The looked-up views go into non-null constructor parameters, so an id missing from
            // the layout fails here.
            return DialogTimePickerBinding(
                root,
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.hour_wheel),
                root.findViewById(R.id.minute_wheel),
                root.findViewById(R.id.second_wheel),
                root.findViewById(R.id.cancel_button),
                root.findViewById(R.id.confirm_button)
            )
        }
    }
}

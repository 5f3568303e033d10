package edithelper

import android.view.View
import android.widget.EditText
import com.obrora.uikit.edittext.CustomEditLayout

/**
 * Focus listener of both fields of a CustomEditLayout: the delete icon shows only while the field
 * has focus and holds text, and only when the layout allows it.
 */
class EditFocusListener(private val layout: CustomEditLayout) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val field = v as EditText
        layout.deleteIcon.visibility =
            if (hasFocus && layout.showDeleteIcon && !field.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}

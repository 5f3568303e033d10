package edithelper

import android.view.View
import com.obrora.uikit.edittext.CustomEditText

/**
 * The clear icon shows only while the field has focus and holds text, unless a left icon is set.
 */
class TextFocusListener(private val editText: CustomEditText) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        editText.showClearIcon = hasFocus
        if (editText.leftIcon == CustomEditText.DEFAULT_INT) {
            if (!hasFocus || editText.text.isNullOrBlank()) {
                editText.setCompoundDrawables(null, null, null, null)
            } else {
                editText.setCompoundDrawables(null, null, editText.clearDrawable, null)
            }
        }
    }
}

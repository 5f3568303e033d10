package app.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Watches EditDialog's input: once the text changes, the input tip below it is hidden again.
 */
class ChronometerTickListener(private val owner: EditDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        owner.binding.editInputTips.visibility = View.GONE
    }
}

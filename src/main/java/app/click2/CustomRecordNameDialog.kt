/*
 * Shows an edit dialog for naming a recording, with input capped at the fragment's maxNameLength
 * characters. The save action hands the entered text to LullabyRenameCallback.
 */
package app.click2

import android.text.InputFilter
import app.dialogs.EditDialog
import com.module.basicfunction.R
import com.module.basicfunction.lullaby.LullabiesFragment

/**
 * 弹出框——自定义录音命名
 */
class CustomRecordNameDialog(val fragment: LullabiesFragment): (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        EditDialog(fragment.requireContext()).apply {
            setupViews()
            setTitle(R.string.custom_record_record_name)
            setInputHint(R.string.custom_record_enter_name)
            binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(fragment.maxNameLength))
            // The positive slot carries the cancel label and an empty action, while the negative
            // slot below carries save.
            setPositiveButton(R.string.dialog_cancel_text, R.color.theme_color) {
                // 取消
            }
            setNegativeButton(R.string.remote_setting_save, R.color.theme_color, LullabyRenameCallback(fragment))
            // Back presses and outside touches cannot dismiss the dialog, so the user must pick
            // one of the two buttons.
            dialog.setCancelable(false)
            show()
        }
        return Unit
    }
}

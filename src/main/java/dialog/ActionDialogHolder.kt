package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.obrora.uikit.R
import com.obrora.uikit.databinding.CheckboxDialogBinding

/**
 * Notice dialog with a title, a message, a "do not show again" check box and up to two buttons.
 * create() must run before the setters and show(), since binding and dialog are lateinit.
 */
class ActionDialogHolder(val context: Context) {
    lateinit var binding: CheckboxDialogBinding
    lateinit var dialog: Dialog
    private var hasPositiveButton = false
    private var hasCheckBox = false

    /** The caller fills binding.negativeButton itself; this only makes it and the divider show. */
    var hasNegativeButton = false

    fun create() {
        binding = CheckboxDialogBinding.bind(View.inflate(context, R.layout.checkbox_dialog, null))
        dialog = Dialog(context, R.style.CustomDialogStyle)
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setWindowAnimations(R.style.CustomDialogAnimStyle)
        // Portrait phones get the screen width less 30dp, tablets and landscape half of it.
        binding.root.layoutParams.width = if (!DeviceUtils.isTablet() && ScreenUtils.isPortrait()) {
            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        } else {
            ScreenUtils.getScreenWidth() / 2
        }
    }

    fun setTitle(@StringRes textRes: Int) {
        binding.titleText.text = context.resources.getString(textRes)
    }

    fun setMessage(message: CharSequence) {
        binding.messageText.text = message
    }

    /** The dialog is dismissed before the listener runs. */
    fun setPositiveButton(@StringRes textRes: Int, listener: View.OnClickListener) {
        hasPositiveButton = true
        binding.leftButton.text = context.resources.getString(textRes)
        binding.leftButton.setTextColor(ContextCompat.getColor(context, R.color.dialog_btn_color))
        binding.leftButton.setOnClickListener { view ->
            dialog.dismiss()
            listener.onClick(view)
        }
    }

    fun setCheckBox(@StringRes textRes: Int, listener: (Boolean) -> Unit) {
        hasCheckBox = true
        binding.checkbox.text = context.resources.getString(textRes)
        binding.checkbox.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }

    fun show() {
        binding.leftButton.visibility = if (hasPositiveButton) View.VISIBLE else View.GONE
        binding.negativeButton.visibility = if (hasNegativeButton) View.VISIBLE else View.GONE
        // The divider shows only when both buttons do.
        binding.middleView.visibility = if (hasPositiveButton && hasNegativeButton) View.VISIBLE else View.GONE
        binding.checkbox.visibility = if (hasCheckBox) View.VISIBLE else View.GONE
        dialog.show()
    }
}

/*
 * Builds and shows a centered countdown dialog with a numeric input field, an optional message and
 * up to two buttons. setupViews must run first, because it inflates the binding and creates the
 * Dialog that every other method reaches through lateinit fields. The setters fill in text and
 * listeners and raise flags that show() reads to decide which views are visible. show() then
 * clears the input, restarts the progress view with its own formatter and finish callback, and
 * displays the dialog only if a message was set.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.obrora.uikit.R
import com.obrora.uikit.databinding.ProgressDialogBinding
import com.obrora.uikit.edittext.SeparatedEditText
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

class MessageDialog(val context: Context) {
    private val gravity = Gravity.CENTER
    lateinit var binding: ProgressDialogBinding
    lateinit var dialog: Dialog
    /**
     * These flags are raised by the setters and read only in show() to set visibility; nothing
     * resets them, so a reused instance keeps them.
     */
    private var hasMessage = false
    private var hasLeftButton = false
    private var hasRightButton = false

    fun setupViews() {
        binding =
            ProgressDialogBinding.bind(View.inflate(context, R.layout.progress_dialog, null))
        dialog = Dialog(context, R.style.CustomDialogStyle).apply {
            setContentView(binding.root)
            window?.setGravity(gravity)
            window?.setWindowAnimations(R.style.CustomDialogAnimStyle)
        }
        // 只能输入数字0-9
        binding.inputText.inputType = InputType.TYPE_CLASS_NUMBER
        // 按设备类型设置对话框宽度
        when {
            // Tablets and landscape phones get half the screen width, and portrait phones get the
            // full width minus 30dp, e.g. 1080px at density 3 gives 1080 - 90 = 990px.
            DeviceUtils.isTablet() -> binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
            ScreenUtils.isPortrait() -> binding.root.layoutParams.width =
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
            else -> binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
        }
        // 按 gravity 设置上下边距
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).let {
            // gravity is always CENTER here, so the else branch runs and neither margin is set.
            when (gravity) {
                Gravity.TOP -> {
                    it.topMargin = SizeUtils.dp2px(20f)
                }
                Gravity.BOTTOM -> {
                    it.bottomMargin = SizeUtils.dp2px(20f)
                }
                else -> {
                }
            }
        }
    }

    // region setter
    fun setMessage(@StringRes textRes: Int) {
        val content = context.resources.getString(textRes)
        // An empty string leaves hasMessage false, and show() will then log instead of displaying
        // the dialog.
        if (!TextUtils.isEmpty(content)) {
            hasMessage = true
            binding.messageText.text = content
        }
    }

    fun setPositiveButton(textRes: Int, listener: DialogCallback) {
        hasLeftButton = true
        binding.leftButton.text = context.resources.getString(textRes)
        // 密码为空时按钮灰色不可按
        binding.leftButton.isEnabled = false
        // On each edit the button is enabled only for non-empty input, and the text is forwarded
        // to the listener; textCompleted is ignored.
        binding.inputText.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun textChanged(text: CharSequence) {
                binding.leftButton.isEnabled = !TextUtils.isEmpty(text)
                listener.onContentChanged(text.toString())
            }

            override fun textCompleted(text: CharSequence) {}
        })
        binding.leftButton.setOnClickListener {
            // Does not close the dialog; the callback gets the dialog and the current input.
            listener.onConfirm(dialog, binding.inputText.text.toString())
        }
    }

    fun setNegativeButton(
        @StringRes textRes: Int,
        listener: View.OnClickListener
    ) {
        hasRightButton = true
        binding.rightButton.text = context.resources.getString(textRes)
        binding.rightButton.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed.
            dialog.dismiss()
            listener.onClick(it)
        }
    }
    // endregion

    fun startProgress(duration: Float) {
        // This sets the countdown length and the SecondsFormatter, and when the countdown finishes
        // it enables the left button even if the input is empty.
        binding.progressView.setMaxValue(duration)
        binding.progressView.setOnTextStatus(SecondsFormatter)
        // 倒计时结束时按钮可点击
        binding.progressView.setOnFinish {
            // 按钮设置可点击
            binding.leftButton.isEnabled = true
        }
        // A later show() replaces the formatter and finish callback set here and starts the
        // progress view again.
        binding.progressView.start()
    }

    fun show() {
        // 内部设置
        binding.inputText.setText("")
        // The right button stays disabled until the countdown started below finishes.
        binding.rightButton.isEnabled = false
        binding.progressView.setOnTextStatus(DurationFormatter)
        binding.progressView.setOnFinish {
            // 按钮设置可点击
            binding.rightButton.isEnabled = true
        }
        // 运行
        binding.progressView.start()
        // 关闭
        binding.iconImage.setOnClickListener {
            // 关闭前清除定时任务
            binding.progressView.setOnFinish(null)
            // The finish callback is cleared first so the countdown no longer changes a closed
            // dialog; cancel() also runs any cancel listener before dismissing.
            dialog.cancel()
        }
        // 是否显示
        if (hasMessage) {
            binding.messageText.visibility = View.VISIBLE
        } else {
            binding.messageText.visibility = View.GONE
        }

        if (hasLeftButton) {
            binding.leftButton.visibility = View.VISIBLE
        } else {
            binding.leftButton.visibility = View.GONE
        }
        if (hasRightButton) {
            binding.rightButton.visibility = View.VISIBLE
        } else {
            binding.rightButton.visibility = View.GONE
        }
        // The divider only separates two buttons, so it appears only when both were set.
        if (hasLeftButton && hasRightButton) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
        // Without a message the dialog is never shown; only an error is logged.
        if (hasMessage) dialog.show() else Log.e("MessageDialog", "Message is not null!!!")
    }
}

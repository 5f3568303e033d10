/*
 * Builds a dialog with up to three text buttons from an inflated button_dialog layout, sized to
 * the screen and centered. buildDialog must run first, since it creates the binding and Dialog
 * that the configure and show methods use; calling it again replaces both, dropping earlier texts
 * and listeners while the visibility flags stay set. Each configured button dismisses the dialog,
 * then calls its listener. showDialog shows only the buttons that were configured.
 */
package buttondialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obrora.uikit.R
import com.obrora.uikit.databinding.ButtonDialogBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

class ButtonDialog(private val context: Context) {

    /**
     * Set by buildDialog; any configureButton or showDialog call before it throws because this
     * lateinit is uninitialized.
     */
    private lateinit var binding: ButtonDialogBinding
    lateinit var dialog: Dialog
    /**
     * Fixed to CENTER in init; buildDialog applies it to the window.
     */
    private val gravity: Int
    /**
     * Set by the configureButton methods and never cleared; showDialog reads these to decide which
     * buttons are visible.
     */
    private var button1Visible = false
    private var button2Visible = false
    private var button3Visible = false

    init {
        gravity = Gravity.CENTER
    }

    fun configureButton1(stringRes: Int, listener: View.OnClickListener?) {
        button1Visible = true
        val info = context.resources.getString(stringRes)
        binding.button1.text = info
        binding.button1.setTextColor(ContextCompat.getColor(context, R.color.dialog_btn_color))
        // Dismisses before the listener runs; a null listener leaves the button as a plain close
        // button.
        binding.button1.setOnClickListener { view ->
            dialog.dismiss()
            listener?.onClick(view)
        }
    }

    fun configureButton2(stringRes: Int, listener: View.OnClickListener?) {
        button2Visible = true
        val info = context.resources.getString(stringRes)
        binding.button2.text = info
        binding.button2.setTextColor(ContextCompat.getColor(context, R.color.dialog_btn_color))
        binding.button2.setOnClickListener { view ->
            dialog.dismiss()
            listener?.onClick(view)
        }
    }

    fun configureButton3(stringRes: Int, listener: View.OnClickListener?) {
        button3Visible = true
        val info = context.resources.getString(stringRes)
        binding.button3.text = info
        binding.button3.setTextColor(ContextCompat.getColor(context, R.color.dialog_btn_color))
        binding.button3.setOnClickListener { view ->
            dialog.dismiss()
            listener?.onClick(view)
        }
    }

    fun buildDialog() {
        // Inflates with no parent, then creates the Dialog that holds it; both replace any earlier
        // instances.
        binding = ButtonDialogBinding.bind(View.inflate(context, R.layout.button_dialog, null))
        dialog = Dialog(context, R.style.CustomDialogStyle)
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(gravity)
        dialog.window?.setWindowAnimations(R.style.CustomDialogAnimStyle)
        // Width rule: tablets and landscape phones get half the screen width, e.g. 2400 px gives
        // 1200; portrait phones get the width minus 30 dp, e.g. 1080 px minus 90 px at density 3
        // gives 990.
        val devicesType = DeviceUtils.isTablet()
        if (devicesType) {
            binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
        } else {
            val sw = ScreenUtils.isPortrait()
            if (sw) {
                binding.root.layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
            } else {
                binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
            }
        }
        val params: ViewGroup.MarginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        when (gravity) {
            Gravity.TOP -> {
                params.topMargin = SizeUtils.dp2px(20f)
            }

            Gravity.BOTTOM -> {
                params.bottomMargin = SizeUtils.dp2px(20f)
            }
        }
    }

    // The names other click handlers use for building, filling and showing the sheet.
    fun setup() = buildDialog()

    fun create() = buildDialog()

    fun setFirstButton(stringRes: Int, listener: View.OnClickListener?) = configureButton1(stringRes, listener)

    fun setSecondButton(stringRes: Int, listener: View.OnClickListener?) = configureButton2(stringRes, listener)

    fun setCancelButton(stringRes: Int, listener: View.OnClickListener?) = configureButton3(stringRes, listener)

    fun show() = showDialog()

    /**
     * Applies the flags at show time, so configuration order doesn't matter; the first divider
     * follows button 2's visibility.
     */
    fun showDialog() {
        if (button1Visible) {
            binding.button1.visibility = View.VISIBLE
        } else {
            binding.button1.visibility = View.GONE
        }
        if (button2Visible) {
            binding.button2.visibility = View.VISIBLE
            binding.btnDivider1.visibility = View.VISIBLE
        } else {
            binding.button2.visibility = View.GONE
            binding.btnDivider1.visibility = View.GONE
        }
        if (button3Visible) {
            binding.button3.visibility = View.VISIBLE
        } else {
            binding.button3.visibility = View.GONE
        }
        dialog.show()
    }
}

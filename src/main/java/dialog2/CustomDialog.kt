/*
 * Builds a dialog that shows CustomDialogBinding's layout, widened to a share of the display
 * width, over a transparent window background.
 */
package dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.module.usermanager.databinding.CustomDialogBinding

class CustomDialog(context: Context) : Dialog(context) {

    /**
     * Initialized before the init block, since initializers and init blocks run in declaration
     * order, so setContentView can use binding.root.
     */
    @JvmField
    val binding: CustomDialogBinding =
        CustomDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        // 设置对话框宽度为屏幕宽度的 80%
        val decorView = window!!.decorView
        val windowManager = window!!.windowManager
        val layoutParams = window!!.attributes
        val display = windowManager.defaultDisplay
        // For example, a display 1080 wide gives 864, with toInt dropping any fraction.
        layoutParams.width = (display.width * 0.8).toInt()
        decorView.layoutParams = layoutParams

        // 设置对话框背景为透明
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

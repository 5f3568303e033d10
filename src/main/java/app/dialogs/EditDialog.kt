/*
 * Builds a custom-styled Dialog holding a single text field, a title and up to two buttons. Call
 * setupViews first: it inflates the layout, creates and sizes the window, and every later setter
 * writes into the binding it creates. The title and button setters record flags that show() reads
 * to hide any part never configured, so those setters must run before show().
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.obrora.uikit.R
import com.obrora.uikit.databinding.EditDialogBinding
import app.ui.listener.DialogActionClickListener
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

class EditDialog {
        /**
         * Set only by the matching setters; show() reads them to decide which views are visible.
         */
        private var titleSet = false
        private var positiveSet = false
        private var negativeSet = false

        private val context: Context
        private val gravity: Int
        /**
         * Both are lateinit and assigned in setupViews; touching them earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dialog: Dialog
        lateinit var binding: EditDialogBinding

        constructor(context: Context) {
            this.context = context
            gravity = Gravity.CENTER
        }

        fun setupViews() {
            val rootView = View.inflate(context, R.layout.edit_dialog, null)
            binding = EditDialogBinding.bind(rootView)
            binding.root.background = if (ScreenUtils.isPortrait()) {
                AppCompatResources.getDrawable(context, R.drawable.menu_dialog_bg)
            } else {
                AppCompatResources.getDrawable(context, R.drawable.menu_dialog_land_bg)
            }

            dialog = Dialog(context, R.style.CustomDialogStyle)
            dialog.setContentView(binding.root)
            val window = dialog.window
            window?.setGravity(gravity)
            window?.setWindowAnimations(R.style.CustomDialogAnimStyle)
            // Tablets and landscape get half the screen width, e.g. 1080 px gives 540; phones in
            // portrait get the full width minus 30dp. These params exist because setContentView
            // ran above.
            when (DeviceUtils.isTablet() || ScreenUtils.isLandscape()) {
                true -> {
                    binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
                }
                false -> {
                    binding.root.layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
                }
            }

            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Adds a 20dp margin on the screen edge the window gravity anchors to; other
                // gravities add none.
                when (gravity) {
                    Gravity.TOP -> {
                        topMargin = SizeUtils.dp2px(20f)
                    }
                    Gravity.BOTTOM -> {
                        bottomMargin = SizeUtils.dp2px(20f)
                    }
                }
            }

            // Text changes in the input field are reported to ChronometerTickListener, which is
            // given this dialog.
            binding.editContent.addTextChangedListener(ChronometerTickListener(this))
        }

        fun setPositiveButton(@StringRes textResId: Int, @ColorRes colorResId: Int, listener: View.OnClickListener?) {
            positiveSet = true
            var text = context.resources.getString(textResId)
            // The positive button is drawn on btnCancel; setNegativeButton uses btnConfirm.
            binding.btnCancel.text = text
            binding.btnCancel.setTextColor(ContextCompat.getColor(context, colorResId))
            // The dialog closes first, then the caller's listener runs, if any.
            binding.btnCancel.setOnClickListener {
                dialog.dismiss()
                listener?.onClick(it)
            }
        }

        fun setNegativeButton(@StringRes textResId: Int, @ColorRes colorResId: Int, listener: TextInputListener) {
            negativeSet = true
            var text = context.resources.getString(textResId)
            binding.btnConfirm.text = text
            binding.btnConfirm.setTextColor(ContextCompat.getColor(context, colorResId))
            // Clicks go to DialogActionClickListener together with this dialog and the caller's
            // TextInputListener.
            binding.btnConfirm.setOnClickListener(DialogActionClickListener(7, this, listener))
        }

        fun setInputHint(@StringRes hintResId: Int) {
            var hint = context.resources.getString(hintResId)
            // An empty string leaves the layout's existing hint in place.
            if (!TextUtils.isEmpty(hint)) {
                binding.editContent.hint = hint
            }
        }

        fun setTitle(@StringRes titleResId: Int) {
            var title = context.resources.getString(titleResId)
            // An empty title leaves titleSet false, so show() hides the message view.
            if (!TextUtils.isEmpty(title)) {
                titleSet = true
                binding.editMessage.text = title
            }
        }

        fun show() {
            binding.editMessage.visibility = if (titleSet) View.VISIBLE else View.GONE
            // The input tips view is always hidden; the divider below shows only when both buttons
            // are set.
            binding.editInputTips.visibility = View.GONE
            binding.btnCancel.visibility = if (positiveSet) View.VISIBLE else View.GONE
            binding.btnConfirm.visibility = if (negativeSet) View.VISIBLE else View.GONE
            binding.btnDivider.visibility = if (positiveSet && negativeSet) View.VISIBLE else View.GONE
            /** 隐藏添加按钮 **/
            binding.btnAdd.visibility = View.GONE
            dialog.show()
        }
    }

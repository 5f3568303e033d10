/*
 * Shows a modal loading indicator with an optional message in a transparent, square window sized
 * from the screen. The constructor fixes the message, whether the back key can cancel, and whether
 * system bars are hidden. onCreate, which the framework runs during the first show, inflates the
 * layout, checks for its required views and sizes the window; the overridden show then applies the
 * message once the binding exists.
 */
package com.obrora.uikit.dialog.loading

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.obrora.uikit.R
import com.obrora.uikit.databinding.LoadingDialogBinding
import com.blankj.utilcode.util.BarUtils

class LoadingDialog(
    context: Context,
    private val loadingDefaultText: String = "",
    private val cancelable: Boolean = true,
    private val immersive: Boolean = false
) : AppCompatDialog(context, R.style.dialog) {

    /**
     * Null until onCreate runs; show dereferences it only after super.show has triggered onCreate.
     */
    private var binding: LoadingDialogBinding? = null
    /**
     * Fixed at false, so touches outside the dialog never cancel it, even when cancelable is true.
     */
    private val canceledOnTouchOutside = false

    override fun dismiss() {
        // Skips the framework dismiss when the dialog is not on screen, so repeated or early
        // dismiss calls do nothing.
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.loading_dialog, null, false)

        // missingId holds the id of the view being looked up, for the error message
        var missingId = R.id.loading_progress
        binding = run {
            // The progress bar is only checked for presence; the binding keeps just the root and
            // the message text.
            ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run null
            missingId = R.id.loading_tv
            val messageText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            LoadingDialogBinding(view as ConstraintLayout, messageText)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(view)

        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)

        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)

            if (immersive) {
                BarUtils.setStatusBarVisibility(this, false)
                BarUtils.setNavBarVisibility(this, false)
            }

            // 视情况缩放，横屏时的高宽比例与竖屏时一样
            val screenWidth =
                context.resources.displayMetrics.widthPixels
            val screenHeight =
                context.resources.displayMetrics.heightPixels

            // Both sides take 30% of the shorter screen dimension, giving a square: 1080x1920
            // yields 324x324, and the same device in landscape, 1920x1080, also yields 324x324.
            if (screenWidth < screenHeight) {
                attributes?.width = (screenWidth * 0.3).toInt()
                attributes?.height = (screenWidth * 0.3).toInt()
            } else {
                attributes?.width = (screenHeight * 0.3).toInt()
                attributes?.height = (screenHeight * 0.3).toInt()
            }
        }
    }

    override fun show() {
        super.show()
        // An empty message sets the text view to GONE, so it takes no space.
        if (!TextUtils.isEmpty(loadingDefaultText)) {
            binding!!.messageText.text = loadingDefaultText
            binding!!.messageText.visibility = View.VISIBLE
        } else {
            binding!!.messageText.visibility = View.GONE
        }
    }
}

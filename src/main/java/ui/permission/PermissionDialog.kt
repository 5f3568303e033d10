/*
 * Shows a PermissionX rationale dialog that is centred and sized to the screen, with a message and
 * confirm and cancel buttons. onCreate inflates the binding and fills in the texts. The library
 * then reads the buttons and the permission list through the overridden getters.
 */
package ui.permission

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import com.permissionx.guolindev.dialog.RationaleDialog
import app.request.AppUtils
import com.module.base.R
import com.module.base.databinding.LayoutPermissionDialogBinding
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

@TargetApi(Build.VERSION_CODES.Q)
class PermissionDialog(
    context: Context,
    private val title: String?,
    private val permissions: List<String>,
    @StringRes private val confirmTextRes: Int = R.string.dialog_confirm_text,
    @StringRes private val cancelTextRes: Int = R.string.dialog_cancel_text
) : RationaleDialog(context, R.style.PermissionDialog) {
    /**
     * Set only in onCreate, so reading either button before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutPermissionDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutPermissionDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(com.obrora.uikit.R.style.CustomDialogAnimStyle)
        }
        // Tablets and portrait phones get half the screen width. Landscape phones get the full
        // width minus 32dp. For example, a 1080px portrait phone gives a width of 540px.
        val isFoldDevice = DeviceUtils.isTablet()
        binding.root.layoutParams.apply {
            if (isFoldDevice) {
                width = ScreenUtils.getScreenWidth() / 2
            } else {
                if (ScreenUtils.isLandscape()) {
                    width = ScreenUtils.getScreenWidth() - AppUtils.dipToPx(32)
                } else {
                    width = ScreenUtils.getScreenWidth() / 2
                }
            }
        }

        // The title fills the message text, since the layout has no separate heading here.
        binding.messageText.setText(title)
        binding.positiveButton.setText(confirmTextRes)
        binding.negativeButton.setText(cancelTextRes)
    }

    val cancelButton: View
        get() = binding.negativeButton

    val confirmButton: Button
        get() = binding.positiveButton

    /**
     * Both getters return the same views as the public button properties, so the library and
     * callers share them.
     */
    override fun getPositiveButton(): View = confirmButton

    override fun getNegativeButton(): View = cancelButton

    /**
     * Returns the list passed to the constructor unchanged, and the dialog does not display it.
     */
    override fun getPermissionsToRequest(): List<String> = permissions
}

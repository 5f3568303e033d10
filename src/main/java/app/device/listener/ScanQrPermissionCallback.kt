/*
 * Handles the permission request made from a ScanQrCodeFragment. When a reason must be shown, it
 * supplies a PermissionDialog. Once the request ends, it either opens the fragment's image picker
 * or logs the refusal.
 */
package app.device.listener

import android.os.Build
import util.ResourceUtils
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.module.device.R
import com.module.device.add.common.ScanQrCodeFragment
import com.tencent.mars.xlog.Log
import ui.permission.PermissionDialog

/**
 * callback for add device with qr code [ScanQrCodeFragment]
 */
class ScanQrPermissionCallback(
    private val fragment: ScanQrCodeFragment
) : ExplainReasonCallback, RequestCallback {

    override fun onExplainReason(scope: ExplainScope, permissions: List<String>) {
        val dialog = PermissionDialog(
            fragment.requireContext(),
            ResourceUtils.getString(R.string.add_device_request_camera_permission_explain),
            permissions
        )

        // Handing the dialog to the scope lets the permission library show it and act on the
        // user's choice.
        scope.showRequestReasonDialog(dialog)
    }

    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        val fragment = this.fragment

        if (allGranted) {
            fragment.openImagePicker()
        } else {
            // If any permission is denied, only an error log with the SDK level is written, and
            // the user sees nothing from this callback.
            Log.e("ScanQrCodeFragment", "request [READ_MEDIA_IMAGES] allGranted: false, SDK Version: ${Build.VERSION.SDK_INT}")
        }
    }

}

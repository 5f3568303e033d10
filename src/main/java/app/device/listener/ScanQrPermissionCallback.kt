package app.device.listener

import android.os.Build
import app.util.ResourceUtils
import bf.a_2
import bf.c_2
import com.module.device.R
import com.module.device.add.common.ScanQrCodeFragment
import com.tencent.mars.xlog.Log
import ui.permission.PermissionDialog
import app.messenger.w_2

/**
 * callback for add device with qr code [ScanQrCodeFragment]
 */
class ScanQrPermissionCallback(
    private val fragment: ScanQrCodeFragment
) : a_2, c_2 {

    /**
     * Builds the dialog that explains why the camera permission is needed, and hands it to the
     * scope.
     */
    override fun c(scope: w_2, permissions: List<String>) {
        val dialog = PermissionDialog(
            fragment.requireContext(),
            ResourceUtils.getString(R.string.add_device_request_camera_permission_explain),
            permissions
        )

        scope.a(dialog)
    }

    override fun d(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        val fragment = this.fragment

        // The image picker opens only when every requested permission is granted; a partial or
        // full denial is only logged, along with the SDK level.
        if (allGranted) {
            fragment.openImagePicker()
        } else {
            Log.e("ScanQrCodeFragment", "request [READ_MEDIA_IMAGES] allGranted: false, SDK Version: ${Build.VERSION.SDK_INT}")
        }
    }

}

/*
 * Builds the two PermissionX dialogs of a camera request from the same PermissionDialog type. The
 * explain path shows the camera reason, and the forward path shows the manual-settings text. Both
 * call requireContext, so the fragment must be attached whenever PermissionX calls them.
 */
package permission

import androidx.fragment.app.Fragment
import com.module.device.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import ui.permission.PermissionDialog
import util.ResourceUtils

/**
 * Explains why the QR scanner needs the camera, before asking and again when it was denied; a
 * permanent denial offers the app's settings page instead.
 */
class CameraPermissionReasonCallback(private val fragment: Fragment) : ExplainReasonCallback, ForwardToSettingsCallback {
    /**
     * deniedList goes into the dialog, so a confirm asks PermissionX again for exactly the
     * permissions still denied.
     */
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(
            PermissionDialog(
                fragment.requireContext(),
                ResourceUtils.getString(R.string.add_device_request_camera_permission_explain, null),
                deniedList
            )
        )
    }

    /**
     * PermissionX calls this for permissions denied for good; only this variant passes the extra
     * string resource to the dialog.
     */
    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            PermissionDialog(
                fragment.requireContext(),
                ResourceUtils.getString(com.module.base.R.string.permission_manually_setting, null),
                deniedList,
                com.module.base.R.string.permission_dialog_setting
            )
        )
    }
}

/*
 * One object, tagged by an integer kind and an untyped owner, stands in for several callback
 * interfaces at once, and each override casts owner to the type its branch expects before
 * forwarding to it. The then method turns a task's Bundle result into a token string or an
 * IOException. The permission callbacks build PermissionDialog instances or resume work on the
 * owning screen. A caller must pair kind and owner to match whichever callback will fire, or the
 * cast throws ClassCastException.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.permissionx.guolindev.callback.ForwardToSettingsCallback as PermissionForwardCallback
import com.permissionx.guolindev.callback.ExplainReasonCallback as PermissionRequestCallback
import com.permissionx.guolindev.callback.RequestCallback as PermissionResultListener
import com.client.doorbell.setting.QuickReplySettingFragment
import com.module.basicfunction.customrecord.widget.RecordViewModel
import com.module.core.talk.ITalkCallback
import com.module.device.R
import com.module.device.add.common.ScanQrCodeFragment
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.module.device.devicelist.DeviceListViewModel
import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log
import com.google.android.gms.tasks.Continuation
import app.sdk.ImageSelectListener as MessageCallback
import com.permissionx.guolindev.request.ForwardScope
import ui.permission.PermissionDialog
import util.ResourceUtils
import com.permissionx.guolindev.request.ExplainScope
import java.io.IOException

class CallbackAdapter(
    val kind: Int,
    val owner: Any
) : Continuation<Any?, Any?>,
    PermissionRequestCallback,
    PermissionResultListener,
    MessageCallback,
    PermissionForwardCallback {
    /**
     * 获取GCM推送的REGISTRATION_ID
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): String? {
        // A null result is reported the same way as a response with no recognised keys.
        val result = task.result ?: throw IOException("SERVICE_NOT_AVAILABLE")

        // A non-Bundle result fails here with ClassCastException rather than IOException.
        val bundle = result as Bundle

        var token: String? = bundle.getString("registration_id")

        // Keys are checked in a fixed order: registration_id, then unregistered, then error.
        if (token == null) {
            token = bundle.getString("unregistered")
            // unregistered
            if (token != null) {
                // The unregistered value is returned exactly like a registration id, so the caller
                // cannot tell the two apart.
                return token
            }

            val errorType = bundle.getString("error")

            // Calling equals on the literal keeps a null errorType safe here; any other non-null
            // error string becomes the exception message verbatim.
            if ("RST".equals(errorType)) {
                throw IOException("INSTANCE_ID_RESET")
            } else if (errorType != null) {
                throw IOException(errorType)
            } else {
                // The Throwable is created only so the log carries a stack trace beside the
                // unexpected bundle.
                android.util.Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }

        return token
    }

    override fun onExplainReason(scope: ExplainScope, permissions: List<String>) {
        // This callback ignores kind, so owner must always be this fragment, and requireContext
        // throws if it is detached.
        val setupFragment = owner as WifiConfigurationScanFragment
        val context = setupFragment.requireContext()
        val explainReason = PermissionDialog(
            context,
            ResourceUtils.getString(R.string.add_device_request_permission_explain, null),
            permissions
        )
        scope.showRequestReasonDialog(explainReason)
    }

    override fun onResult(
        isGrant: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Only kind 1 reaches the quick-reply branch; for example, kind 8 falls to else and needs
        // a ScanQrCodeFragment owner.
        when (kind) {
            1 -> {
                val setting = owner as QuickReplySettingFragment
                // Only isGrant decides; the granted and denied lists are ignored, and a denial
                // does nothing.
                if (isGrant) {
                    setting.recordViewModel.toggleRecording()
                }
            }

            else -> {
                val scanQr = owner as ScanQrCodeFragment
                if (isGrant) {
                    Log.i("ScanQrCodeFragment", "start to Preview and decode")
                    scanQr.resumeScan()
                }
            }
        }
    }

    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        // Only kind 8 takes the view-model branch; kind 1, for example, falls to else and needs a
        // FeedbackFragment owner.
        when (kind) {
            8 -> {
                val deviceList = owner as DeviceListViewModel

                Log.i(
                    "DeviceListViewModel",
                    "PermissionX request [Manifest.permission.POST_NOTIFICATIONS] onForwardToSettings"
                )

                // Strings come from the base module's resources, while the other branch uses the
                // personcenter module's same-named ids.
                scope.showForwardToSettingsDialog(
                    PermissionDialog(
                        deviceList.context,
                        ResourceUtils.getString(com.module.base.R.string.permission_manually_setting, null),
                        deniedList,
                        com.module.base.R.string.permission_dialog_setting
                    )
                )
            }

            else -> {
                val feedback = owner as FeedbackFragment
                scope.showForwardToSettingsDialog(
                    PermissionDialog(
                        feedback.requireContext(),
                        ResourceUtils.getString(com.module.personcenter.R.string.permission_manually_setting, null),
                        deniedList,
                        com.module.personcenter.R.string.permission_dialog_setting
                    )
                )
            }
        }
    }

    override fun dispatchCallback(param: String) {
        // Kind is ignored here; param is forwarded unchanged.
        val callback = owner as ITalkCallback
        callback.onCallback(param)
    }
}

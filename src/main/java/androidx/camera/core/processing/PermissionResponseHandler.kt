package androidx.camera.core.processing

import android.content.Context
import android.content.Intent
import android.os.Build


import com.permissionx.guolindev.callback.RequestCallback as ImagePickListener
import platform.PlatformVersion
import setup.SetupExecutor
import setup.SetupLauncher
import tasks.Continuation
import tasks.Task

import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log

/**
 * The casts depend on the method called. onPermissionResult takes FeedbackFragment plus listener,
 * and handleResponse takes Context plus Intent.
 */
class PermissionResponseHandler (
    @JvmField val primary: Any,
    @JvmField val secondary: Any?
) : Continuation, ImagePickListener {

    override fun onResult(allGranted: Boolean, grantedPermissions: List<String>, deniedPermissions: List<String>) {
        val fragment = primary as FeedbackFragment
        val listener = secondary as ImagePickListener?
        if (!allGranted) {
            Log.e(fragment.logTag, "request [READ_MEDIA_IMAGES] allGranted: false, SDK Version: " + Build.VERSION.SDK_INT)
        }
        listener?.onResult(allGranted, grantedPermissions, deniedPermissions)
    }

    override fun handleResponse(task: Task<*>): Any {
        val context = primary as Context
        val intent = secondary as Intent
        // Result code 402 falls back to launching through the service
        return if (PlatformVersion.isSupported() && task.getResult() as Int == 402)
            SetupLauncher.launch(context, intent).continueWith(SetupExecutor(0), android.support.v4.media.d_2())
        else task
    }
}

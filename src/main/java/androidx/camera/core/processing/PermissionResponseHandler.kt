package androidx.camera.core.processing

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Size

import androidx.concurrent.futures.CallbackToFutureAdapter

import permission.ImagePickListener
import platform.PlatformVersion
import setup.SetupExecutor
import setup.SetupLauncher
import tasks.Continuation
import tasks.Task

import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log

/**
 * The casts depend on the method called. onPermissionResult takes FeedbackFragment plus listener,
 * handleResponse takes Context plus Intent, and attachCompleter takes SettableSurface plus Size.
 */
class PermissionResponseHandler (
    @JvmField val primary: Any,
    @JvmField val secondary: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, Continuation, ImagePickListener {

    override fun onPermissionResult(allGranted: Boolean, deniedPermissions: List<String?>, grantedPermissions: List<String?>) {
        val fragment = primary as FeedbackFragment
        val listener = secondary as ImagePickListener?
        if (!allGranted) {
            Log.e(fragment.logTag, "request [READ_MEDIA_IMAGES] allGranted: false, SDK Version: " + Build.VERSION.SDK_INT)
        }
        listener?.onPermissionResult(allGranted, deniedPermissions, grantedPermissions)
    }

    override fun handleResponse(task: Task<*>): Any {
        val context = primary as Context
        val intent = secondary as Intent
        // Result code 402 falls back to launching through the service
        return if (PlatformVersion.isSupported() && task.getResult() as Int == 402)
            SetupLauncher.launch(context, intent).continueWith(SetupExecutor(0), android.support.v4.media.d_2())
        else task
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val surface = primary as SettableSurface
        // The arguments are reordered for f: surface, then size, then completer.
        return SettableSurface.f(surface, secondary as Size, completer)
    }
}

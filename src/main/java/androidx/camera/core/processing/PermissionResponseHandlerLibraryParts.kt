// Library internals that R8 merged into PermissionResponseHandler (androidx.camera.core.processing), moved here unchanged from PermissionResponseHandler.kt:
// firebase-messaging FcmBroadcastProcessor's 402 fallback continuation (handleResponse).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.core.processing

import platform.PlatformVersion
import setup.SetupExecutor
import setup.SetupLauncher
import tasks.Continuation
import tasks.Task

    override fun handleResponse(task: Task<*>): Any {
        val context = primary as Context
        val intent = secondary as Intent
        // Result code 402 falls back to launching through the service
        return if (PlatformVersion.isSupported() && task.getResult() as Int == 402)
            SetupLauncher.launch(context, intent).continueWith(SetupExecutor(0), android.support.v4.media.d_2())
        else task
    }

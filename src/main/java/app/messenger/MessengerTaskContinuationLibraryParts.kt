// Library internals that R8 merged into one class (app.messenger): Firebase Messaging's Rpc
// "google.messenger" continuation (onComplete) and PermissionX's PermissionBuilder dialog hand-off
// (deliverResult). Moved here unchanged from MessengerTaskContinuation.kt; nothing in the app
// constructs or calls it and the libraries are served, so this file is left out of the build.
package app.messenger

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import tasks.OnCompleteListener
import tasks.Task
import app.device.contract.DeviceClient
import app.device.contract.DeviceListView
import ui.permission.PermissionDialog
import java.util.concurrent.Executor

/**
 * Built by one of two constructors: onComplete needs the DeviceInfo2/Bundle pair and deliverResult
 * the DeviceClient/DeviceListView pair, or the casts throw.
 */
class MessengerTaskContinuation : OnCompleteListener {

    @JvmField
    val client: Any?

    @JvmField
    val chainedTask: Any?

    constructor(pb: DeviceClient, chainTask: DeviceListView) {
        client = pb
        chainedTask = chainTask
    }

    constructor(client: DeviceInfo2?, chainedTask: Bundle?) {
        this.client = client
        this.chainedTask = chainedTask
    }

    override fun onComplete(task: Task): Any {
        val buildTaskLogin = client as DeviceInfo2
        val buildTaskLogout = chainedTask as Bundle?
        if (task.isSuccessful()) {
            val taskResult = task.getResult() as Bundle?
            if (taskResult != null && taskResult.containsKey("google.messenger")) {
                // Resends the Bundle, and the executor runs the continuation inline on the thread
                // that completes it.
                return buildTaskLogin.sendRequest(buildTaskLogout).continueWithTask(Executor { obj ->
                    obj.run()
                }, z0_2.s)
            }
        }
        // Failures and results without "google.messenger" pass through unchanged.
        return task
    }

    fun deliverResult(dialog: PermissionDialog) {
        val deviceActivity = client as DeviceClient
        deviceActivity.showDialog(chainedTask as DeviceListView, true, dialog)
    }
}

// Library internals that R8 merged into MultiCallbackAdapter (androidx.camera.camera2.interop), moved here unchanged from MultiCallbackAdapter.kt:
// PermissionX InvisibleFragment's settings-return step (onActivityResult else) and CameraX Camera2CameraControl/DeferrableSurface completers (attachCompleter).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.camera2.interop

import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.permissionx.guolindev.request.InvisibleFragment

import app.device.contract.PermissionRequester

            else -> {
                var thiz = s as InvisibleFragment
                result as ActivityResult
                // The ActivityResult content is not read; returning from the launched screen is
                // what drives the next step.
                thiz.n(PermissionRequester(thiz))
            }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        return when (r) {
            // r 0 completes through Camera2CameraControl; every other value completes through
            // DeferrableSurface.
            0 -> {
                val thiz = s as Camera2CameraControl
                Camera2CameraControl.h(thiz, completer)
            }

            else -> {
                val thiz = s as DeferrableSurface
                DeferrableSurface.b(thiz, completer)
            }
        }
    }

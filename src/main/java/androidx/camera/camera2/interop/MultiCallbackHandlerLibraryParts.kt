// Library internals that R8 merged into MultiCallbackHandler (androidx.camera.camera2.interop), moved here unchanged from MultiCallbackHandler.kt:
// PermissionX InvisibleFragment's settings-return step (onActivityResult else) and CameraX Camera2CameraControl completer (attachCompleter).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.camera2.interop

import com.permissionx.guolindev.request.InvisibleFragment

            else -> {
                (target as InvisibleFragment).also {
                    it.n(df.k_2(it))
                }
            }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The value from Camera2CameraControl.f is returned as this resolver's result.
        return Camera2CameraControl.f(target as Camera2CameraControl, completer)
    }

// Library internals that R8 merged into MultiCallbackDispatcher (androidx.camera.camera2.interop), moved here unchanged from MultiCallbackDispatcher.kt:
// firebase-crashlytics native component (onAvailable) and report upload result (f), PermissionX InvisibleFragment's settings-return step (onActivityResult else).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.camera2.interop

import deferred.DeferredHolder
import deferred.DeferredValue

import nativecomponent.NativeComponent
import nativecomponent.NativeComponentHolder

import permissions.FragmentRequestCallback

import reports.FullScreenNvrItem
import reports.UploadResult

import com.permissionx.guolindev.request.InvisibleFragment

    /**
     * Runs once the deferred native component resolves, and stores it for readers of
     * nativeComponentRef.
     */
    override fun onAvailable(task: DeferredValue) {
        val target_ = target as NativeComponentHolder
        // Level 3 is android.util.Log.DEBUG, so this line is only written when debug logging is
        // enabled for the tag.
        if (android.util.Log.isLoggable("FirebaseCrashlytics", 3)) {
            android.util.Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        target_.nativeComponentRef.set(
            task.get() as NativeComponent?
        )
    }

    /**
     * Returns true only when the report was enqueued. The local report file is deleted only on
     * that path, and a failed delete is only logged.
     */
    override fun f(task: Task<*>): Any {
        val self = target as FullScreenNvrItem
        if (task.m()) {
            val result = task.i() as UploadResult
            val logger = AppUtils.logger
            logger.debug("Crashlytics report successfully enqueued to DataTransport: ${result.getReportId()}")
            val cacheFile = result.getReportFile()
            if (cacheFile.delete()) {
                logger.debug("Deleted report file: ${cacheFile.path}")
            } else {
                logger.warn("Crashlytics could not delete report file: ${cacheFile.path}", null)
            }
            return true
        } else {
            // On failure the report file is left in place.
            android.util.Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.h()
            )
            return false
        }
    }

            else -> {
                val fragment = target as InvisibleFragment
                fragment.n(
                    FragmentRequestCallback(fragment)
                )
                return
            }

/*
 * Logs an error with the fragment's tag and SDK level when the image permission is not fully
 * granted. It then passes the same result to the optional listener.
 */
package androidx.camera.core.processing

import android.content.Context
import android.content.Intent
import android.os.Build


import com.permissionx.guolindev.callback.RequestCallback as ImagePickListener

import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log

/**
 * onResult takes FeedbackFragment plus the listener it hands the result on to.
 */
class PermissionResponseHandler (
    @JvmField val primary: Any,
    @JvmField val secondary: Any?
) : ImagePickListener {

    /**
     * The listener gets the result whether or not everything was granted, and a null listener is
     * skipped.
     */
    override fun onResult(allGranted: Boolean, grantedPermissions: List<String>, deniedPermissions: List<String>) {
        val fragment = primary as FeedbackFragment
        val listener = secondary as ImagePickListener?
        if (!allGranted) {
            Log.e(fragment.logTag, "request [READ_MEDIA_IMAGES] allGranted: false, SDK Version: " + Build.VERSION.SDK_INT)
        }
        listener?.onResult(allGranted, grantedPermissions, deniedPermissions)
    }
}

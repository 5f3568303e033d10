/*
 * Implements three unrelated callback interfaces in one class. Each override casts the two held
 * objects to its own pair of types, so an instance must be built with the objects that match the
 * callback it is registered for, or the cast throws ClassCastException.
 */
package feedback2

import android.content.Intent
import android.provider.MediaStore
import android.widget.ImageView
import app.playback.model.StringCallback
import download.DownloadCallback
import app.download.FeedbackOwner
import com.permissionx.guolindev.callback.RequestCallback
import app.selection.ImageSelectListener
import app.upload.UploadResult
import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Shared callback: the meaning of the two held objects depends on which callback is invoked.
 */
class FeedbackCallbacks(private val o: Any?, private val e: Any?) : StringCallback, ImageSelectListener, RequestCallback {

    override fun onCallback(token: String) {
        val owner = o as FeedbackOwner
        val req = e as DownloadCallback
        Log.d(owner.tag, "onCallback: $token")
        req.onDownloadCallback(token)
    }

    /**
     * Fails the task with ex when one is given; otherwise completes it with the held result.
     */
    override fun onResult(ex: Exception?) {
        val tcs = o as TaskCompletionSource<UploadResult>
        val result = e as UploadResult
        if (ex != null) {
            tcs.setException(ex)
        } else {
            tcs.setResult(result)
        }
    }

    /**
     * When access is granted, stores imageView on the fragment before launching the gallery picker
     * for external images; denied access does nothing.
     */
    override fun onResult(canAccess: Boolean, list: List<String>, failedUrls: List<String>) {
        val fs = o as FeedbackFragment
        val imageView = e as ImageView
        if (canAccess) {
            fs.pendingImageView = imageView
            val pickIntent = Intent(Intent.ACTION_PICK)
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            fs.pickImageLauncher.launch(pickIntent)
        }
    }
}

/*
 * Serves as both a permission callback and an Rx source, and reads its two constructor values
 * differently in each role. As a permission callback it expects a FeedbackFragment and an
 * ImageView. On full grant it prepares a timestamped PNG file and launches the camera to write
 * into it. As an Observable source it expects a SnapshotManager and the capture SDK's JSON result
 * string. On success it downsamples the temp capture into the manager's output path, can split
 * that picture into top and bottom halves and repoint outputPath, then emits true.
 */
package app.capture

import android.content.Intent
import androidx.core.content.FileProvider
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import app.stream.SnapshotManager
import app.util.AppUtils
import app.video.BitUtils
import app.video.getSplitCoverPaths
import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject
import com.permissionx.guolindev.callback.RequestCallback
import util.RatioUtils

/**
 * Shared callback holding two captured values; which one each callback method
 * reads depends on the interface it is invoked through.
 */
class CaptureCallback(
    private val owner: Any,
    private val argument: Any
) : RequestCallback, ObservableOnSubscribe<Any> {

    /**
     * Only the all-granted case does anything; if any permission was denied, nothing is stored and
     * the camera is not launched. The casts throw ClassCastException unless owner is a
     * FeedbackFragment and argument is an ImageView.
     */
    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        val fragment = owner as FeedbackFragment
        val imageView = argument as ImageView
        if (allGranted) {
            // The target view and the file URI are stored on the fragment before the launch, so
            // both are set by the time the camera result comes back.
            fragment.pendingImageView = imageView
            val fileName = System.currentTimeMillis().toString() + ".png"
            val file = File(
                app.common.AppUtils.getSharePath(AppUtils.userId) + fileName
            )
            FileUtils.createOrExistsFile(file)
            val uri: Uri?
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    fragment.requireContext(),
                    com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider", file
                )
            } else {
                Uri.fromFile(file)
            }
            if (uri != null) {
                fragment.pictureUri = uri
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                intent.putExtra("output", uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.pickFileLauncher.launch(intent)
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val manager = owner as SnapshotManager
        val param = argument as String
        // All processing before the emit runs only when the JSON result field reports a successful
        // save; an empty string skips JSON parsing altogether.
        if (param.isNotEmpty() && "save picture success" == JSONObject(param).optString("result")) {
            val capturePath = manager.capturePath
            val outputFile = File(manager.outputPath)
            val options = BitmapFactory.Options()
            // The bounds-only decode fills outWidth and outHeight without allocating pixels; the
            // flag is cleared afterwards so the second decode returns a real bitmap.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(capturePath, options)
            options.inJustDecodeBounds = false
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // height that matches a width of 640 at the picture's aspect ratio
            val maxHeight = RatioUtils.safeDivide(
                RatioUtils.findNearestRatio(outWidth.toFloat() / outHeight, RatioUtils.RATIOS),
                640
            )
            // Picks an integer downsampling factor. A landscape picture wider than 640 uses
            // width/640, so 1920x1080 gives 3. A portrait picture taller than maxHeight uses
            // height/maxHeight. Square or already small pictures use 1.
            val sampleSize = if (outWidth > outHeight && outWidth > 640) {
                options.outWidth / 640
            } else if (outWidth < outHeight && outHeight > maxHeight) {
                options.outHeight / maxHeight
            } else {
                1
            }
            // A non-positive factor falls back to 1, meaning no downsampling.
            options.inSampleSize = if (sampleSize <= 0) 1 else sampleSize
            val sampledBitmap = BitmapFactory.decodeFile(capturePath, options)
            val stream = ByteArrayOutputStream()
            sampledBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)
            // A write failure is only logged, and cropping below is then skipped.
            var written = false
            try {
                FileOutputStream(outputFile).use { outputStream ->
                    outputStream.write(stream.toByteArray())
                    outputStream.flush()
                }
                written = true
            } catch (e: Exception) {
                val message = androidx.recyclerview.widget.LoadResults.errorText(e, StringBuilder("sampleCompress err: "))
                Log.e("CaptureUtil", message)
            }
            if (manager.cropEnabled && written) {
                // split the picture into an upper and a lower half
                val paths = BitUtils.getSplitCoverPaths(
                    manager.channelIndex,
                    manager.userId,
                    manager.deviceId
                )
                val sourcePath = manager.outputPath
                val topFile = File(paths[1])
                val bottomFile = File(paths[2])
                val fullFile = File(paths[0])
                // The halves are cut from the freshly written, downsampled output file, not from
                // the temp capture.
                val sourceBitmap = BitmapFactory.decodeFile(sourcePath)
                val width = sourceBitmap.width
                val height = sourceBitmap.height
                val point = Point(0, 0)
                // Top height truncates: 360 rows give 180 top and 180 bottom, while 361 rows give
                // 180 top and 181 bottom, so no row is lost.
                val topHeight = (height * 0.5).toInt()
                val point1 = Point(0, topHeight)
                val topBitmap = Bitmap.createBitmap(sourceBitmap, point.x, point.y, width, topHeight)
                val bottomBitmap =
                    Bitmap.createBitmap(sourceBitmap, point1.x, point1.y, width, height - topHeight)
                try {
                    FileOutputStream(topFile).use { topStream ->
                        topBitmap.compress(Bitmap.CompressFormat.JPEG, 100, topStream)
                        topStream.flush()
                    }
                    FileOutputStream(bottomFile).use { bottomStream ->
                        bottomBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bottomStream)
                        bottomStream.flush()
                    }
                    val sourceFile = File(sourcePath)
                    // Any existing full-size file at paths[0] is deleted before the output is
                    // copied there.
                    if (fullFile.exists()) {
                        fullFile.delete()
                    }
                    FileUtils.copy(sourceFile, fullFile)
                    val player = manager.player
                    // Repoints outputPath to the chosen half; a null player or an unselected lower
                    // half means the top half. SnapshotManager.stopCoverCapture posts whatever
                    // outputPath holds when it runs.
                    manager.outputPath = if (player?.lowerHalfSelected ?: false) paths[2] else paths[1]
                } catch (e: Exception) {
                    val message = androidx.recyclerview.widget.LoadResults.errorText(e, StringBuilder("crop err: "))
                    Log.e("CaptureUtil", message)
                }
            }
        }
        // Emits true whether the picture was processed, skipped or failed, so subscribers learn
        // only that processing ended.
        emitter.onNext(true)
    }
}

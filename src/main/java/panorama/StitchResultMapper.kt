/*
 * Handles one parsed device reply during stitching. On success it decodes the channel's base64
 * image into stitching_<index>.jpg under the stitch path, writes a PNG copy beside it and logs
 * timings. It then emits a "Not Finished" error until the index reaches the last picture, when it
 * passes the result on. On failure it logs the exception and emits it as an error.
 */
package panorama

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.request.AppUtils
import app.result2.Resource
import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.module.core.bean.PanoramaResponseBody
import com.tencent.mars.xlog.Log
import java.io.File
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.FileUtils

class StitchResultMapper(
    private val pictureCount: Int,
    private val viewModel: PanoramaViewModel,
    private val stitchPath: String,
    private val pictureIndex: Ref.IntRef
) : Function<Any, ObservableSource<*>> {

    override fun apply(o: Any): ObservableSource<*> {
        val stitchResult = o as Resource<*>

        // Success is judged by AppUtils.hasValue, and the result is then cast to Resource.Success
        // or Resource.Error; a result that fails its cast throws ClassCastException.
        if (AppUtils.hasValue(stitchResult)) {
            val dir = if (TextUtils.isEmpty(stitchPath)) null else File(stitchPath)
            if (dir != null) {
                // Missing directories are created, and an existing path that is not a directory is
                // left as it is.
                if (dir.exists()) dir.isDirectory else dir.mkdirs()
            }
            // The index names the file, so index 2 under /x gives /x/stitching_2.jpg, and a
            // repeated index overwrites the earlier file.
            val filename = "${stitchPath}/stitching_${pictureIndex.element}.jpg"
            val resource = stitchResult as Resource.Success<*>
            val channelInfo = (resource.data as PanoramaResponseBody).channelInfo
            val timeBegin = System.currentTimeMillis()
            // The frame arrives base64 encoded and is written as it is decoded.
            channelInfo[viewModel.channelId]?.imageData?.let {
                java.io.File(filename).writeBytes(android.util.Base64.decode(it, android.util.Base64.DEFAULT))
            }
            val timeEnd = System.currentTimeMillis()
            Log.d(
                "PanoramaViewModel",
                "process, decodeToFile halt time: ${timeEnd - timeBegin} ms"
            )

            val file = File(filename)
            // Conversion runs only if the JPEG was written. The image type is only logged.
            if (file.exists()) {
                val imageType = ImageUtils.getImageType(file)
                Log.d(
                    "PanoramaViewModel",
                    "ImageType: $imageType"
                )

                // Example: stitching_2.jpg becomes stitching_2.png.
                val newFileName = filename.replace(
                    file.name.substringAfterLast('.', ""), "png"
                )
                // BitmapFactory.decodeFile returns null for data it cannot decode, and reading
                // allocationByteCount then throws.
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                Log.d(
                    "PanoramaViewModel", "allocationByteCount: ${bitmap.allocationByteCount}"
                )
                ImageUtils.save(
                    bitmap, FileUtils.getFileByPath(newFileName), Bitmap.CompressFormat.PNG
                )
            }
            val timeJpg2Png = System.currentTimeMillis()
            Log.d(
                "PanoramaViewModel",
                "process, convertJpg2Png halt time: ${timeJpg2Png - timeEnd} ms"
            )
            // Example: with 5 pictures, indices 0–3 yield the "Not Finished" error and index 4
            // passes the result on; the index is not changed here.
            return if (pictureIndex.element < pictureCount - 1) {
                Observable.error<Any>(Throwable("Not Finished"))
            } else {
                Observable.just(stitchResult)
            }
        } else {
            // The error's exception is logged with its stack trace and also emitted downstream.
            val error = stitchResult as Resource.Error
            val exception = error.exception
            Log.printErrStackTrace(
                "PanoramaViewModel",
                exception,
                "process error: ${exception.message}",
                *arrayOfNulls<Any>(0)
            )
            return Observable.error<Any>(error.exception)
        }
    }
}

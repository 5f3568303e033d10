/*
 * Builds and uploads a zip of the feedback pictures. Each picture is copied to a .jpg in the
 * user's feedback folder, downscaled and re-encoded. All files are then zipped and sent as a
 * single multipart part to uploadParts with the cloudId. Temporary files and the zip are deleted
 * on success and on every failure path. Every failure is rethrown as RequestFailedException, so
 * FeedbackUploadCoroutine shows its failure toast.
 */
package feedback

import account.UserSession
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import upload.MultipartUploadApi
import app.common.AppUtils
import com.blankj.utilcode.util.ZipUtils
import com.module.data.error.RequestFailedException
import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log
import java.io.ByteArrayInputStream
import java.io.File
import java.util.UUID
import kotlin.math.max
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import util.BitmapUtils
import util.FileStreamUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import util.PictureStreams

class ZipPicturesUpload(private val fragment: FeedbackFragment, private val cloudId: String) {
    suspend operator fun invoke() {
        val file = File(AppUtils.getFeedbackPath(UserSession.userId) + fragment.picturesZipName)
        // Any zip left from an earlier attempt is replaced before new files are added.
        FileUtils.createFileByDeleteOldFile(file)
        val files = arrayListOf<File>()
        fragment.viewModel.pictures.forEach {
            val saveFile =
                File(AppUtils.getFeedbackPath(UserSession.userId) + it.key + ".jpg")
            val input = PictureStreams.openInputStream(it.value)
            FileIOUtils.writeFileFromIS(saveFile, input)
            val bitmap = BitmapFactory.decodeFile(saveFile.absolutePath)
            // The undecodable file is added to the list first so that deleteFiles removes it along
            // with the ones already processed.
            if (BitmapUtils.isEmpty(bitmap)) {
                files.add(saveFile)
                Log.e(fragment.logTag, "========uploadPicture decode fail")
                fragment.deleteFiles(files, file)
                throw RequestFailedException("uploadPicture fail")
            }
            val width = bitmap.width
            val height = bitmap.height
            // Only the longer side is capped at 1024, and the aspect ratio is kept, e.g. 4000x3000
            // gives scale 0.256 and 1024x768. Images within 1024 keep scale 1 but are still
            // re-encoded.
            val scale = if (width > 1024 || height > 1024) {
                1024 * 1.0f / max(width, height)
            } else 1.0f
            val scaledWidth = (width * scale).toInt()
            val scaledHeight = (height * scale).toInt()
            val waterBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
            var bytes: ByteArray? = null
            if (!BitmapUtils.isEmpty(waterBitmap)) {
                val baos = java.io.ByteArrayOutputStream()
                waterBitmap.compress(
                    Bitmap.CompressFormat.JPEG, 90, baos
                )
                bytes = baos.toByteArray()
            }
            // If scaling or compression yields nothing, the copied original is kept as is and
            // still zipped.
            if (bytes != null) {
                FileStreamUtils.writeStream(saveFile, ByteArrayInputStream(bytes))
            }
            files.add(saveFile)
        }
        if (ZipUtils.zipFiles(files, file)){
                try {
                    val body: RequestBody =
                        file.asRequestBody()
                    // A random boundary keeps the multipart delimiter from clashing with bytes in
                    // the zip body.
                    val boundaryString = UUID.randomUUID().toString()
                    val requestBody: MultipartBody =
                        MultipartBody.Builder(boundaryString).setType(MultipartBody.FORM)
                            .addPart(body).build()
                    // A fresh Retrofit instance is built for each upload against the base URL of
                    // the fragment's api client.
                    val retrofitBuilder = Retrofit.Builder().baseUrl(fragment.apiClientLazy.value.baseUrl)
                    val service = retrofitBuilder.build().create(
                            MultipartUploadApi::class.java
                    )
                    service.uploadParts(cloudId, requestBody.parts)
                    fragment.deleteFiles(files, file)
                } catch (e: Exception) {
                    Log.e(fragment.logTag, "========uploadPicture fail $e")
                    fragment.deleteFiles(files, file)
                    throw RequestFailedException("uploadPicture fail")
                }
            } else {
                Log.e(fragment.logTag, "========uploadPicture zip fail")
                fragment.deleteFiles(files, file)
                throw RequestFailedException("uploadPicture fail")
            }
    }
}

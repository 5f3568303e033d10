/*
 * Writes the feedback description as JSON to a local file and uploads it as one multipart part
 * under uploadName. The description holds the platform, the app and OS versions, the device model,
 * the three text inputs, and the cloudId and productCode of each checked row in the fragment's
 * device log adapter. Any exception from building the client or from making the call is logged and
 * rethrown as RequestFailedException.
 */
package feedback

import android.os.Build
import app.json.JsonUtils
import session.userId
import app.common.AppUtils
import com.module.base.app.BaseApplication
import com.module.core.bean.FeedbackDesJsonBody
import com.module.data.error.RequestFailedException
import com.module.personcenter.ui.FeedbackFragment
import network.RetrofitBuilder
import com.tencent.mars.xlog.Log
import endpoint.S3Endpoint
import upload.MultipartUploadApi
import java.io.File
import java.util.UUID
import okhttp3.ResponseBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils

class UploadDesJsonCoroutine(private val fragment: FeedbackFragment, private val uploadName: String) {

    suspend operator fun invoke(): ResponseBody = upload()

    suspend fun upload(): ResponseBody {
        val devices: MutableList<FeedbackDesJsonBody.Devices> = mutableListOf()

        // Requires devicesLogAdapter to be set, which DeviceLogSubscriber does; a checked row with
        // a null productCode throws here.
        fragment.devicesLogAdapter!!.data.forEach {
            if (it.isChecked) {
                devices.add(FeedbackDesJsonBody.Devices(it.cloudId, it.productCode!!))
            }
        }

        val feedbackDesBody = FeedbackDesJsonBody(
            "Android",
            BaseApplication.instance.appVersion,
            Build.VERSION.RELEASE,
            Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: "",
            fragment.binding.contactInput.text.toString(),
            fragment.binding.contentInput.text.toString(),
            fragment.binding.phoneInput.text.toString(),
            devices
        )

        val path =
            "${AppUtils.getFeedbackPath(userId)}${fragment.desFileName}"
        // Passing false overwrites the file instead of appending, so each upload sends only the
        // current description.
        FileIOUtils.writeFileFromString(FileUtils.getFileByPath(path), JsonUtils.toJson(feedbackDesBody), false)
        val file = File(path)
        val desFileBody: RequestBody = file.asRequestBody()
        val uploadData = MultipartBody.Builder(UUID.randomUUID().toString()).apply {
            addPart(desFileBody)
        }.build()
        return try {
            // The cast sits inside the try, so a client that is not an S3Endpoint also ends in
            // RequestFailedException.
            val apiClient = fragment.apiClientLazy.value as S3Endpoint
            val retrofit = RetrofitBuilder()
                .apply { baseUrl(apiClient.baseUrl) }
                .build()
                .create(MultipartUploadApi::class.java)
            retrofit.uploadParts(uploadName, uploadData.parts)
        } catch (e: Exception) {
            Log.e(
                fragment.logTag,
                "========uploadDesJson fail ".plus(e.message)
            )
            throw RequestFailedException("uploadDesJson fail!")
        }
    }
}

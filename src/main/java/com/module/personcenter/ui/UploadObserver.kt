/*
 * Handles the server's reply to a feedback request. onSubscribe shows loading, and onNext parses
 * the JSON into upload URLs for the description, pictures and logs, saves the entered nickname and
 * email, then starts the upload coroutine in the fragment's lifecycle scope. onError logs the
 * failure, shows a toast for request failures and hides the loading indicator.
 */
package com.module.personcenter.ui

import account.AccountRepository
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.FeedbackResponseBody
import com.module.data.error.RequestFailedException
import com.module.personcenter.R
import com.tencent.mars.xlog.Log
import feedback.FeedbackUploadCoroutine
import io.reactivex.rxjava3.disposables.Disposable
import app.json.JsonUtils
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Observer
import org.json.JSONException
import org.json.JSONObject

internal class UploadObserver(private val fragment: FeedbackFragment) : Observer<String> {

    override fun onSubscribe(d: Disposable) {
        fragment.showLoading(false)
    }

    override fun onNext(ret: String) {
        val body = JsonUtils.fromJson(ret, object : TypeToken<FeedbackResponseBody>() {

        }.type) as FeedbackResponseBody

        // The description URL is required: when no descFiles entry contains desFileName, the reply
        // is handled as a failure through onError, which also hides loading.
        val desJsonUrl = body.descFiles.find { it.contains(fragment.desFileName) }
        if (desJsonUrl.isNullOrEmpty()) {
            onError(RequestFailedException("desJsonUrl is Empty!"))
            return
        }
        // This stays null when no descFiles entry names the pictures zip.
        val picturesZipUrl = body.descFiles.find { it.contains(fragment.picturesZipName) }
        var appLogsUrl = ""
        var deviceLogsUrls: MutableList<String> = mutableListOf()
        val logFiles = body.logFiles
        if (!logFiles.isNullOrEmpty()) {
            // The app log URL is the first entry containing "android", the prefix of the
            // fragment's appLogZipName; device log URLs are all entries naming deviceLogsFileName.
            appLogsUrl = logFiles.find { it.contains("android") } ?: ""
            deviceLogsUrls = logFiles.filter { it.contains(fragment.deviceLogsFileName) } as MutableList<String>
        }

        // 保存昵称和邮箱
        AccountRepository.instance?.apply {
            put("feedbackNickname", fragment.binding.ceNickname.text.toString())
            put("feedbackContactEmail", fragment.binding.ceContactEmail.text.toString())
        }

        Log.i(fragment.logTag, "uploadFeedback, desJsonUrl: $desJsonUrl, picturesZipUrl: $picturesZipUrl, appLogsUrl: $appLogsUrl, deviceLogsUrls: $deviceLogsUrls")

        // Runs in the fragment's lifecycleScope, so the uploads are cancelled if the fragment is
        // destroyed: the description, then the pictures, then the app and device logs.
        fragment.lifecycleScope.launch {
            FeedbackUploadCoroutine(fragment, desJsonUrl, picturesZipUrl, appLogsUrl, deviceLogsUrls)()
        }
    }

    override fun onError(e: Throwable) {
        Log.printErrStackTrace(fragment.logTag, e, "feedback request failed: $e")

        // Only a RequestFailedException shows a toast; any other error is just logged before
        // loading is hidden.
        if (e is RequestFailedException) {
            if ("e_limit_frequency".contentEquals(e.code)) {
                val body = e.body
                // It stays -1 when the body is empty, is not JSON or lacks retry_after_secs.
                var waitTime = -1
                if (body != null && body.isNotEmpty()) {
                    try {
                        val `object` = JSONObject(body)
                        // 重试间隔（秒）
                        try {
                            waitTime = `object`.getInt("retry_after_secs")
                        } catch (jsonException: JSONException) {
                            jsonException.printStackTrace()
                        }
                    } catch (jsonException: JSONException) {
                        jsonException.printStackTrace()
                    }

                }
                // Seconds round up to whole minutes: 125 gives 2 with remainder 5, so 3; 120 gives
                // 2; the default -1 gives 0.
                val minutes = waitTime / 60
                val time = if (waitTime % 60 > 0) minutes + 1 else minutes
                val message = StringUtils.getString(R.string.person_center_feedback_try_again, time)
                ToastUtils.showLong(message)
            } else {
                ToastUtils.showLong(R.string.person_center_feedback_failed)
            }
        }

        fragment.hideLoading()
    }

    override fun onComplete() {

    }
}

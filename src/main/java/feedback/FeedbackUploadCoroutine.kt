/*
 * Submits a feedback form in steps and reports the outcome on the fragment. The description goes
 * first on the IO dispatcher. The picture zip follows if a cloudId exists. Only after both succeed
 * does the fragment dismiss loading, show the success toast and navigate up. Contact text and
 * device logs are then sent by UploadFeedbackLauncher without being awaited. Any exception from
 * the two awaited steps lands in one catch, which logs it and shows the failure toast instead of
 * navigating.
 */
package feedback

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.module.base.app.BaseApplication
import com.module.core.bean.UploadDeviceLogsRequestBody
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.data.error.RequestFailedException
import com.module.personcenter.R
import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log
import app.connection.DataApiManager
import app.response.ResponseMapper
import app.response.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description : invoke 为挂起函数
 */
class FeedbackUploadCoroutine(private val fragment: FeedbackFragment, private val text: String, private val cloudId: String?, private val contact: String, private val names: List<String>) {
    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO){
                UploadDesJsonCoroutine(fragment,text).invoke()
            }
            // Pictures need a cloudId to upload to. With none, a non-empty picture list counts as
            // a failure and jumps to the catch, while an empty list simply skips the picture step.
            if (cloudId.isNullOrEmpty()) {
                if (fragment.viewModel.pictures.isNotEmpty())
                    throw RequestFailedException("")
            } else {
                withContext(Dispatchers.IO){
                    ZipPicturesUpload(fragment,cloudId).invoke()
                }
            }
            fragment.dismissLoading()
            ToastUtils.showLong(R.string.person_center_feedback_success)
            //并发
            BaseApplication.instance.scope.launch {
                UploadFeedbackLauncher(contact, fragment,names)(this)
            }
            fragment.navigateUp()
        } catch (e: Exception) {
            Log.printErrStackTrace(fragment.logTag,e,"feedback failed: $e")
            fragment.dismissLoading()
            ToastUtils.showLong(R.string.person_center_feedback_failed)
        }
    }

    /**
     * Starts the two follow-up uploads as sibling coroutines in the given scope and returns
     * without waiting for either to finish.
     */
    class UploadFeedbackLauncher(
        private val contact: String,
        private val fragment: FeedbackFragment,
        private val names: List<String>
    ) {

        suspend operator fun invoke(scope: CoroutineScope) {
            scope.launch(Dispatchers.IO) {
                SendFeedbackText(fragment, contact).invoke()
            }
            scope.launch(Dispatchers.IO) {
                UploadDeviceLogs(fragment, names).invoke()
            }
        }


        class SendFeedbackText(
            private val fragment: FeedbackFragment,
            private val text: String,
        ) {
            /**
             * Receives the contact string and sends nothing when it is empty.
             */
            suspend operator fun invoke() {
                if (!TextUtils.isEmpty(text)) {
                    fragment.uploadAppLogs(text)
                }
            }
        }

        class UploadDeviceLogs(
            private val fragment: FeedbackFragment,
            private val names: List<String>,
        ) {
            /**
             * For each picture entry, the log name is the first of names that contains the entry's
             * cloudId as a substring, e.g. cloudId "123" matches "dev_123.log". Entries with no
             * matching name or no selected dates are skipped.
             */
            suspend operator fun invoke() {
                fragment.pictures.forEach {
                    val name = names.firstOrNull { name -> name.contains(it.cloudId) }
                    if (!name.isNullOrEmpty()) {
                        val selectedLogs =
                            it.dateButtonList.filter { date -> date.isSelected }
                                .map { bean -> bean.dateText }
                        if (selectedLogs.isNotEmpty()) {
                            val deviceId = it.did
                            val uploadLogParams = UploadDeviceLogsRequestBody(name, selectedLogs)
                            Log.e(
                                fragment.logTag,
                                "UploadDeviceLogsRequestBody: ${JsonUtils.toJson(uploadLogParams)}"
                            )
                            // The RxJava chain is subscribed and left running, so invoke returns
                            // before any response arrives. Results go to UploadLogResultCallback
                            // on the main thread and errors to EmptyThrowableCallback.
                            createDeviceParamRequest(
                                "/API/UploadLog/Set",
                                DeviceParamRequestBody(data = uploadLogParams)
                            ).let { request ->
                                DataApiManager.apiManager.deviceService.setDeviceParam(deviceId, JsonUtils.toJson(request))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(ResponseParser)
                                    .map(ResponseMapper)
                                    .subscribe(
                                        UploadLogResultCallback(fragment),
                                        EmptyThrowableCallback
                                    )
                            }
                        }
                    }
                }
            }

        }

    }

}

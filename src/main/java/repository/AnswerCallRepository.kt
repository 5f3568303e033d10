/*
 * Sends one request that sets whether the doorbell call on channel CH1 is answered, and reports
 * its progress through answerResult. It is set to Loading at once. It then becomes Success with
 * the returned data when the reply's result is "success". Otherwise it becomes Error carrying
 * hangup and the reply's reason or the exception message.
 */
package repository

import androidx.lifecycle.MutableLiveData
import app.connection.DataApiManager
import app.json.JsonUtils
import app.result2.Resource
import com.client.doorbell.function.AnswerCallException
import com.module.core.api.live.AnswerDoorbellCallTypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.AnswerDoorbellCallData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Answers or hangs up a ringing doorbell: answer_call of channel CH1 set to !hangup.
 */
class AnswerCallRepository {
    val answerResult = MutableLiveData<Resource<AnswerDoorbellCallData>>()
    var answerRequest: Disposable? = null

    fun answerCall(did: String, hangup: Boolean) {
        // Disposing the previous request first means a late reply to an earlier call cannot
        // overwrite the result of this one.
        answerRequest?.dispose()
        answerResult.value = Resource.Loading
        val data = AnswerDoorbellCallData(
            hashMapOf("CH1" to AnswerDoorbellCallData.AnswerCallChannelInfo(!hangup))
        )
        val json = JsonUtils.toJson(createDeviceParamRequest("/API/Preview/AnswerDoorbellCall/Set", DeviceParamRequestBody(data = data)))
        // The device call runs on the io scheduler and its JSON is parsed there; answerResult is
        // set only on the main thread, as the LiveData value setter requires.
        answerRequest = DataApiManager.apiManager.deviceService.setDeviceParam(did, json)
            .subscribeOn(Schedulers.io())
            .map { JsonUtils.fromJson<BaseDeviceParamResponse<AnswerDoorbellCallData>>(it, AnswerDoorbellCallTypeToken().type) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                answerResult.value = if (rsp.body.result == "success") Resource.Success(rsp.body.data!!)
                else Resource.Error(AnswerCallException(hangup, rsp.body.reason))
            }, { e ->
                answerResult.value = Resource.Error(AnswerCallException(hangup, e.message))
            })
    }
}

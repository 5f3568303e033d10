/*
 * Sends PTZ commands to a device as parameter-set requests. sendControl posts a move to
 * /API/Preview/PtzControl/Set, and sendKeepWatch posts a position command to
 * /API/Preview/PtzKeepWatch/Set. Each one writes into a reused channel object, stores it under
 * rsChannel, serializes the request to JSON, subscribes on the io scheduler and delivers on the
 * main thread. The response then passes through a parser and a session-aware mapper before
 * reaching a LambdaObserver. rsChannel and did must be set first, and every observer is disposed
 * when the ViewModel is cleared.
 */
package com.module.basicfunction.fragment.ptz

import app.result2.Resource
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.functions.Functions
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.PtzControlData
import com.module.core.bean.param.preview.PtzControlResponseData
import com.module.core.bean.param.preview.PtzControlResponseDataChannel
import com.module.core.bean.param.preview.PtzKeepWatchData
import com.tencent.mars.xlog.Log
import app.json.JsonUtils
import app.connection.CoreManager
import app.connection.DataApiManager
import app.ptz.PtzControlErrorLogger
import app.ptz.PtzControlResultObserver
import app.ptz.PtzKeepWatchErrorLogger
import app.ptz.PtzKeepWatchResultObserver
import app.device.param.ConfigCodeMapper
import app.device.param.ConfigReasonMapper
import app.device.param.PtzControlSetParser
import app.device.param.PtzKeepWatchSetParser

class PTZCtrlViewModel(application: Application) : AndroidViewModel(application) {
    /** The device's answer to the last PTZ control request. */
    lateinit var controlResponse: com.module.core.bean.param.preview.PtzControlResponseData

    /**
     * Holds only the observer from the most recent send; earlier ones are tracked by subscriptions
     * alone.
     */
    var disposable: LambdaObserver<*>? = null
    private val subscriptions = CompositeDisposable()
    lateinit var rsChannel: String
    var did: String = ""
    /**
     * A single channel object per command type is changed in place on every send, so the map entry
     * always points at the latest values.
     */
    val mPtzControlChannel = PtzControlData.Channel("", 0, 0)
    val mPtzKeepWatchChannel = PtzKeepWatchData.Channel("", 0)
    /**
     * Keyed by channel name, so repeated sends on one rsChannel replace that channel's entry
     * rather than adding a new one.
     */
    val mPtzControlChannels: LinkedHashMap<String, PtzControlData.Channel> =
        LinkedHashMap<String, PtzControlData.Channel>()
    val mPtzKeepWatchChannels: LinkedHashMap<String, PtzKeepWatchData.Channel> =
        LinkedHashMap<String, PtzKeepWatchData.Channel>()
    val mPtzControlParam = PtzControlData(mPtzControlChannels)
    val mPtzKeepWatchParam = PtzKeepWatchData(mPtzKeepWatchChannels)

    var mPtzControlResponse = PtzControlResponseData(LinkedHashMap<String, PtzControlResponseDataChannel>())

    override fun onCleared() {
        super.onCleared()
        Log.i("PTZCtrlViewModel", "onCleared")
        // All subscriptions from earlier sends are released when the ViewModel is cleared.
        subscriptions.dispose()
        // Also disposes the latest observer directly if it is still live.
        if (disposable != null) {
            if (!disposable!!.isDisposed()) {
                DisposableHelper.dispose(disposable)
            }
        }
    }

    /**
     * Sends a PTZ move command for the current channel.
     */
    fun sendPtzCommand(horizontalStep: Int, verticalStep: Int, cmd: String?) = sendControl(horizontalStep, verticalStep, cmd)

    /** A position command ("set_position", "go_to_position") goes out as a keep-watch request. */
    fun sendPtzCommand(cmd: String) = sendKeepWatch(cmd)

    /**
     * For example, sendControl(3, 0, null) on rsChannel "CH1" sends controlCommand "",
     * horizontalstep 3 and verticalStep 0 under the "CH1" key. Reading rsChannel before the
     * fragment sets it throws UninitializedPropertyAccessException.
     */
    fun sendControl(horizontalStep: Int, verticalStep: Int, cmd: String?) {
        val logMessage =
            "rsChannel: " + rsChannel + ", cmd: " + cmd + "， horizontalStep: " + horizontalStep + ", verticalStep: " + verticalStep + "."
        Log.d("PTZCtrlViewModel", logMessage)
        mPtzControlChannel.controlCommand = cmd.orEmpty()
        mPtzControlChannel.horizontalstep = horizontalStep
        mPtzControlChannel.verticalStep = verticalStep
        mPtzControlChannels.put(rsChannel, mPtzControlChannel)
        // The session store is handed to the mapper that turns the response code into the final
        // result.
        val successStatus = CoreManager.instance!!.sessionStore
        val request = createDeviceParamRequest("/API/Preview/PtzControl/Set", DeviceParamRequestBody(data = mPtzControlParam))
        val observable = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // PtzControlSetParser runs first, and ConfigCodeMapper then maps its output. sendKeepWatch
        // uses ConfigReasonMapper at this step instead.
        val mapped = ObservableMap(ObservableMap(observable, PtzControlSetParser), ConfigCodeMapper(successStatus))
        // onNext casts each item to Resource<PtzControlResponseData> and passes it, with this
        // ViewModel, to PtzControlResultObserver. Errors are logged, and completion and
        // subscription are ignored.
        val observer = LambdaObserver<Any?>(
            { PtzControlResultObserver(this)(it as Resource<PtzControlResponseData>) },
            { PtzControlErrorLogger(it) },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // The observer is added before subscribing, so onCleared can dispose a request that is
        // still in flight.
        subscriptions.add(observer)
        mapped.subscribe(observer)
        disposable = observer
    }

    fun sendKeepWatch(keepWatchCmd: String?) {
        // A null command is sent as an empty string.
        mPtzKeepWatchChannel.command = keepWatchCmd.orEmpty()
        // The index is always sent as 0.
        mPtzKeepWatchChannel.index = 0
        mPtzKeepWatchChannels.put(rsChannel, mPtzKeepWatchChannel)
        val successStatus = CoreManager.instance!!.sessionStore
        val request = createDeviceParamRequest("/API/Preview/PtzKeepWatch/Set", DeviceParamRequestBody(data = mPtzKeepWatchParam))
        val observable = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val mapped = ObservableMap(ObservableMap(observable, PtzKeepWatchSetParser), ConfigReasonMapper(successStatus))
        // onNext casts each item to Resource<*> for PtzKeepWatchResultObserver, and errors go to
        // PtzKeepWatchErrorLogger.
        val observer = LambdaObserver<Any?>(
            { PtzKeepWatchResultObserver(it as Resource<*>) },
            { PtzKeepWatchErrorLogger(it) },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        subscriptions.add(observer)
        mapped.subscribe(observer)
        disposable = observer
    }

}

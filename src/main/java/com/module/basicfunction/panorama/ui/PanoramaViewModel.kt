/*
 * Holds the panorama screen's state for one device: visibility LiveData for the preview, control,
 * zoom and progress panels, the run status and angle, and the path of the stitched image. On
 * creation it checks for the device's stitched file and, through a permanent observer on the
 * file-exists value, switches between showing the controls when the file is present and the
 * preview panel when it is not. start() marks a run as begun, the fragment's request chain later
 * refreshes the file state and resets status, and stopPanorama sends the end request only while
 * status is not -1.
 */
package com.module.basicfunction.panorama.ui

import account.UserSession
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.connection.DataApiManager
import com.module.core.bean.PanoramaRequestBody
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.tencent.mars.xlog.Log
import java.io.File
import app.json.JsonUtils
import app.panorama.parse.PanoramaEndParser
import app.panorama.parse.PanoramaEndResultMapper
import app.result2.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import app.common.AppUtils.Companion.getPanoramaPath
import io.reactivex.rxjava3.disposables.Disposable

class PanoramaViewModel(application: Application, val did: String) : AndroidViewModel(application) {
    private val context: Context = application.applicationContext
    //生成的全景图路径
    var stitchingPath:String?=null
    /** How many pictures one panorama takes, once the device has said so (its snap_num, in stateCode during a run). */
    val pictureCount: Int? get() = stateCode
    val channelId = "CH1"
    /**
     * The current start-run subscription, set by the fragment; start() disposes the previous one
     * before a new run begins.
     */
    var streamDisposable: Disposable? = null
    val angleLiveData = MutableLiveData<Int>()
    val angleDataSource: LiveData<Int>
        get() = angleLiveData
    val previewModeLiveData = MutableLiveData(View.GONE)
    val previewModeSource: LiveData<Int>
        get() = previewModeLiveData
    val previewStateLiveData = MutableLiveData(View.GONE)
    val previewStateSource: LiveData<Int>
        get() = previewStateLiveData
    /**
     * postValue lets this be called from any thread; observers get the value later on the main
     * thread, and rapid calls can collapse into the last one.
     */
    fun setAngle(angle: Int) {
        angleLiveData.postValue(angle)
    }

    //console状态
    private val visibilityMediator = MediatorLiveData<Int>()
    //-------控制台
    private val controlLiveData = MutableLiveData(View.GONE)
    val controlSource:LiveData<Int>
    get() = controlLiveData
    //预览
    val zoomLiveData= MutableLiveData(View.GONE)
    val zoomSource:LiveData<Int>
    get() = zoomLiveData
    //进度条
    val progressLiveData = MutableLiveData(View.GONE)
    val progressSource:LiveData<Int>
     get() = progressLiveData
    // The start-panorama clicks hide the controls and show the progress under these names.
    val controlVisibility: MutableLiveData<Int> get() = controlLiveData
    /**
     * Each alias returns the same LiveData object, so a write through visibilityLive or hdIconLive
     * changes the controls, and a write through panoramaVisibility, progressLive or angleLive
     * changes the progress bar.
     */
    val visibilityLive: MutableLiveData<Int> get() = controlLiveData
    val hdIconLive: MutableLiveData<Int> get() = controlLiveData
    val panoramaVisibility: MutableLiveData<Int> get() = progressLiveData
    val progressLive: MutableLiveData<Int> get() = progressLiveData
    val angleLive: MutableLiveData<Int> get() = progressLiveData
    //文件是否存在
    val fileExistsLiveData = MutableLiveData<Boolean>()
    val fileExistsSource:LiveData<Boolean>
    get() = fileExistsLiveData
    init {
        // The mediator is VISIBLE when any of preview mode, preview state or zoom is VISIBLE and
        // GONE only when none is; each of the three sources runs the same check, so a change to
        // any one re-evaluates all three.
        visibilityMediator.addSource(previewModeSource) {
            if (previewModeSource.value == View.VISIBLE || previewStateSource.value == View.VISIBLE|| zoomSource.value==View.VISIBLE) {
                visibilityMediator.postValue(View.VISIBLE)
            } else {
                visibilityMediator.postValue(View.GONE)
            }
        }
        visibilityMediator.addSource(previewStateSource) {
            if (previewModeSource.value == View.VISIBLE || previewStateSource.value == View.VISIBLE|| zoomSource.value==View.VISIBLE) {
                visibilityMediator.postValue(View.VISIBLE)
            } else {
                visibilityMediator.postValue(View.GONE)
            }
        }
        visibilityMediator.addSource(zoomSource) {
            if (previewModeSource.value == View.VISIBLE || previewStateSource.value == View.VISIBLE|| zoomSource.value==View.VISIBLE) {
                visibilityMediator.postValue(View.VISIBLE)
            } else {
                visibilityMediator.postValue(View.GONE)
            }
        }
        // Observed forever, so it runs without any UI attached. Example: stitching.png present
        // hides preview, state and zoom and shows the controls; absent shows preview mode and
        // hides the rest.
        fileExistsSource.observeForever {
            if (it){
                previewModeLiveData.postValue(View.GONE)
                previewStateLiveData.postValue(View.GONE)
                zoomLiveData.postValue(View.GONE)
                controlLiveData.postValue(View.VISIBLE)
            }else{
                //显示预览页
                previewModeLiveData.postValue(View.VISIBLE)
                previewStateLiveData.postValue(View.GONE)
                zoomLiveData.postValue(View.GONE)
                controlLiveData.postValue(View.GONE)
            }
        }
        // Runs last in init, so the observer above is registered before the first file-exists
        // value is posted.
        updateStitchingState()
    }

    //是否存在旋转的文件
    fun updateStitchingState() {
        // The path is the user's panorama folder, then the device id, then stitching.png; nothing
        // is inserted between the folder and the id.
        val file = File("${getPanoramaPath(UserSession.userId)}$did/stitching.png")
        if (file.exists()) {
            // postValue delivers later while stitchingPath is set at once, so the path can already
            // hold its new value before observers of fileExistsSource run.
            fileExistsLiveData.postValue(true)
            stitchingPath=file.path
        } else {
            fileExistsLiveData.postValue(false)
            // The empty string, not null, marks a missing file; the fragment passes it on as it
            // is.
            stitchingPath=""
        }
    }


    var stateCode: Int? = 0
    /**
     * -1 means no run: stopPanorama skips its request and finishedSource hides the progress;
     * start() sets 1.
     */
    val statusLiveData = MutableLiveData(-1)
    val statusSource: LiveData<Int>
        get() = statusLiveData

    // The layout's other panels: the start panel shows throughout (its label tells the start, or a
    // run's progress), the init tips while the device starts its run (status 1), the progress bar
    // (finishedSource) until the run has finished, and the failure panel with the failed run's
    // preview (zoom, which GeneratePanoramaFailure shows).
    val uploadSource: LiveData<Int> = statusLiveData.map { View.VISIBLE }
    val initTipsSource: LiveData<Int> = statusLiveData.map { if (it == 1) View.VISIBLE else View.GONE }
    val finishedSource: LiveData<Int> = statusLiveData.map { if (it == -1) View.GONE else View.VISIBLE }
    val failedSource: LiveData<Int> get() = zoomSource

    @SuppressLint("CheckResult")
    fun stopPanorama() {
        // With status -1 there is no run to end, so no request is sent.
        if (statusSource.value == -1) {
            return
        }
        Log.d("PanoramaViewModel", "stop")
        val channels = LinkedHashMap<String, PanoramaRequestBody.ChannelInfo>()
        channels[channelId] = PanoramaRequestBody.ChannelInfo("end", 60, null)
        val request = createDeviceParamRequest(
            "/API/Preview/Panorama/Set",
            DeviceParamRequestBody(data = PanoramaRequestBody(channels))
        )
        // The result is only logged and the subscription is not kept, so this call cannot be
        // cancelled and is not tied to the view model's lifetime.
        DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .map(PanoramaEndParser)
            .map(PanoramaEndResultMapper)
            .subscribeOn(Schedulers.io())
            .subscribe(OnNextLogger, OnErrorLogger) {
                Log.d("PanoramaViewModel", "complete")
            }
    }

    /**
     * Uses setValue, so it must be called on the main thread; observers see status 1 immediately,
     * after any earlier stream has been disposed.
     */
    fun start() {
        streamDisposable?.dispose()
        Log.d("PanoramaViewModel", "start")
        statusLiveData.value = 1
    }

    /**
     * Function objects handed to subscribe in stopPanorama; they only log.
     */
    object OnNextLogger : (Resource<*>) -> Unit {
        override fun invoke(result: Resource<*>) {
            Log.i("PanoramaViewModel", "onNext")
        }
    }

    object OnErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // Wraps the error in a new Throwable, so the logged stack starts here and carries the
            // original as its cause.
            Log.printErrStackTrace("PanoramaViewModel", Throwable(error), "test error: $error")
        }
    }
}
